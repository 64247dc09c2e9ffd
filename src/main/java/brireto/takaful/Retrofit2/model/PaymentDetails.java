/*
 * Holds one payment record parsed by Gson, with fifteen public String fields named after their
 * JSON keys and a getter and setter for each. Every field starts as an empty string, so a key the
 * response leaves out reads as "" rather than null. Amounts, rates, terms and dates all stay as
 * text for the caller to parse.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails {
    /**
     * The empty-string default comes from the field initializer, which runs because Gson builds
     * the object through the implicit no-argument constructor; an explicit JSON null still
     * overwrites it with null.
     */
    @SerializedName("TRANS_DATE")
    @Expose
    public String TRANS_DATE = "";

    @SerializedName("GCA_ACCOUNT")
    @Expose
    public String GCA_ACCOUNT = "";

    @SerializedName("LCQ_PRINTDATE")
    @Expose
    public String LCQ_PRINTDATE = "";

    /**
     * This key is lower-case policyno, unlike the upper-case keys around it, and must match the
     * response exactly.
     */
    @SerializedName("policyno")
    @Expose
    public String policyno = "";

    @SerializedName("GSC_TYPE")
    @Expose
    public String GSC_TYPE = "";

    @SerializedName("CLIENT_CODE")
    @Expose
    public String CLIENT_CODE = "";

    @SerializedName("CLIENT_NAME")
    @Expose
    public String CLIENT_NAME = "";

    @SerializedName("ISSUE_DATE")
    @Expose
    public String ISSUE_DATE = "";

    @SerializedName("COMM_DATE")
    @Expose
    public String COMM_DATE = "";

    @SerializedName("PAY_MODE")
    @Expose
    public String PAY_MODE = "";

    /**
     * PREMIUM, RATE and CMSN are held as String, so the "" default must be handled before parsing,
     * e.g. Double.parseDouble("") throws NumberFormatException.
     */
    @SerializedName("PREMIUM")
    @Expose
    public String PREMIUM = "";

    @SerializedName("SALARIED")
    @Expose
    public String SALARIED = "";

    @SerializedName("TERM")
    @Expose
    public String TERM = "";

    @SerializedName("RATE")
    @Expose
    public String RATE = "";

    @SerializedName("CMSN")
    @Expose
    public String CMSN = "";

    /**
     * Fields are public, so code may read or write them directly; the getters and setters add no
     * checks over that.
     */
    public String getTRANS_DATE() {
        return TRANS_DATE;
    }

    public void setTRANS_DATE(String TRANS_DATE) {
        this.TRANS_DATE = TRANS_DATE;
    }

    public String getGCA_ACCOUNT() {
        return GCA_ACCOUNT;
    }

    public void setGCA_ACCOUNT(String GCA_ACCOUNT) {
        this.GCA_ACCOUNT = GCA_ACCOUNT;
    }

    public String getLCQ_PRINTDATE() {
        return LCQ_PRINTDATE;
    }

    public void setLCQ_PRINTDATE(String LCQ_PRINTDATE) {
        this.LCQ_PRINTDATE = LCQ_PRINTDATE;
    }

    public String getPolicyno() {
        return policyno;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    public String getGSC_TYPE() {
        return GSC_TYPE;
    }

    public void setGSC_TYPE(String GSC_TYPE) {
        this.GSC_TYPE = GSC_TYPE;
    }

    public String getCLIENT_CODE() {
        return CLIENT_CODE;
    }

    public void setCLIENT_CODE(String CLIENT_CODE) {
        this.CLIENT_CODE = CLIENT_CODE;
    }

    public String getCLIENT_NAME() {
        return CLIENT_NAME;
    }

    public void setCLIENT_NAME(String CLIENT_NAME) {
        this.CLIENT_NAME = CLIENT_NAME;
    }

    public String getISSUE_DATE() {
        return ISSUE_DATE;
    }

    public void setISSUE_DATE(String ISSUE_DATE) {
        this.ISSUE_DATE = ISSUE_DATE;
    }

    public String getCOMM_DATE() {
        return COMM_DATE;
    }

    public void setCOMM_DATE(String COMM_DATE) {
        this.COMM_DATE = COMM_DATE;
    }

    public String getPAY_MODE() {
        return PAY_MODE;
    }

    public void setPAY_MODE(String PAY_MODE) {
        this.PAY_MODE = PAY_MODE;
    }

    public String getPREMIUM() {
        return PREMIUM;
    }

    public void setPREMIUM(String PREMIUM) {
        this.PREMIUM = PREMIUM;
    }

    public String getSALARIED() {
        return SALARIED;
    }

    public void setSALARIED(String SALARIED) {
        this.SALARIED = SALARIED;
    }

    public String getTERM() {
        return TERM;
    }

    public void setTERM(String TERM) {
        this.TERM = TERM;
    }

    public String getRATE() {
        return RATE;
    }

    public void setRATE(String RATE) {
        this.RATE = RATE;
    }

    public String getCMSN() {
        return CMSN;
    }

    /**
     * Accepts null or any text; the setter does not restore the empty-string default.
     */
    public void setCMSN(String CMSN) {
        this.CMSN = CMSN;
    }
}
