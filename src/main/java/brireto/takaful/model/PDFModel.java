/*
 * Holds the text values of one record whose fields include codes, names, dates, totals and tax
 * values. Every field is public, starts as an empty string and has a getter and setter, so a
 * caller can fill the record piecemeal and read any field without getting null unless null was set
 * explicitly. No value is computed from another; NetPayable, for instance, is never worked out
 * from TotalDebit and TotalCredit here.
 */
package brireto.takaful.model;

public class PDFModel {
    /**
     * The empty-string defaults mean a field that was never assigned reads as "" rather than null,
     * so concatenation or length checks on unset fields do not throw.
     */
    public String AgentCode = "";
    public String AgentName = "";
    public String DateFrom = "";
    public String DateTo = "";
    public String Branch = "";
    public String JoiningDate = "";
    public String AccountNo = "";
    public String Email = "";
    public String Province = "";
    public String Filer = "";
    public String TotalDebit = "";
    public String TotalCredit = "";
    public String NetPayable = "";
    public String TotalCMSN = "";
    /**
     * INSTALLMENT, TAX and the other amount-like fields are text, so any separators or decimals
     * are exactly what the caller put in.
     */
    public String INSTALLMENT = "";
    public String PaymentDetailsTotalCMSN = "";
    public String TAX = "";
    public String Month = "";
    /**
     * Salaired and Filer are plain text, not booleans, so the accepted values are whatever the
     * writer and reader of this object agree on.
     */
    public String Salaired = "";
    public String SalesTaxValues = "";

    public String getAgentCode() {
        return AgentCode;
    }

    public void setAgentCode(String agentCode) {
        // The field and the parameter differ only in case, which Java treats as different names,
        // so this. is optional here; setSalesTaxValues relies on the same rule and omits it.
        this.AgentCode = agentCode;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        this.AgentName = agentName;
    }

    public String getDateFrom() {
        return DateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.DateFrom = dateFrom;
    }

    public String getDateTo() {
        return DateTo;
    }

    public void setDateTo(String dateTo) {
        this.DateTo = dateTo;
    }

    public String getBranch() {
        return Branch;
    }

    public void setBranch(String branch) {
        this.Branch = branch;
    }

    public String getJoiningDate() {
        return JoiningDate;
    }

    public void setJoiningDate(String joiningDate) {
        this.JoiningDate = joiningDate;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        this.AccountNo = accountNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        this.Province = province;
    }

    public String getFiler() {
        return Filer;
    }

    public void setFiler(String filer) {
        this.Filer = filer;
    }

    public String getTotalDebit() {
        return TotalDebit;
    }

    public void setTotalDebit(String totalDebit) {
        this.TotalDebit = totalDebit;
    }

    public String getTotalCredit() {
        return TotalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        this.TotalCredit = totalCredit;
    }

    public String getNetPayable() {
        return NetPayable;
    }

    public void setNetPayable(String netPayable) {
        this.NetPayable = netPayable;
    }

    public String getINSTALLMENT() {
        return INSTALLMENT;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it the field
     * would keep its old value.
     */
    public void setINSTALLMENT(String INSTALLMENT) {
        this.INSTALLMENT = INSTALLMENT;
    }

    public String getPaymentDetailsTotalCMSN() {
        return PaymentDetailsTotalCMSN;
    }

    public void setPaymentDetailsTotalCMSN(String paymentDetailsTotalCMSN) {
        this.PaymentDetailsTotalCMSN = paymentDetailsTotalCMSN;
    }

    public String getTotalCMSN() {
        return TotalCMSN;
    }

    public void setTotalCMSN(String totalCMSN) {
        this.TotalCMSN = totalCMSN;
    }

    public String getTAX() {
        return TAX;
    }

    public void setTAX(String TAX) {
        this.TAX = TAX;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        this.Month = month;
    }

    public String getSalaired() {
        return Salaired;
    }

    public void setSalaired(String salaired) {
        this.Salaired = salaired;
    }

    public String getSalesTaxValues() {
        return SalesTaxValues;
    }

    public void setSalesTaxValues(String salesTaxValues) {
        SalesTaxValues = salesTaxValues;
    }
}
