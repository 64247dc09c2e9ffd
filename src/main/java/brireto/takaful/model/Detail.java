/*
 * Maps one detail record from JSON onto Gson-annotated String fields: holder name, CNIC, address,
 * contact details, height, weight, due and commencement dates, premium totals, credit balance,
 * status and codes. Each field is tied to an exact upper-case JSON key by @SerializedName and
 * marked @Expose. Getters and setters pass values through unchanged, so numbers and dates arrive
 * and stay as text.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("FULLNAME")
    @Expose
    private String fullname;
    @SerializedName("CNIC")
    @Expose
    private String cnic;
    /**
     * The keys ADDESSS1 and ADDESSS2 are spelled as they stand and must match the incoming JSON.
     * Changing the spelling here alone would leave both fields null.
     */
    @SerializedName("ADDESSS1")
    @Expose
    private String addesss1;
    @SerializedName("ADDESSS2")
    @Expose
    private String addesss2;
    @SerializedName("CITY")
    @Expose
    private String city;
    @SerializedName("MOBILENO")
    @Expose
    private String mobileno;
    @SerializedName("EMAIL")
    @Expose
    private String email;

    /**
     * This getter and setter precede the field they use, which is fine because declaration order
     * in a Java class body does not matter.
     */
    public String getNp1Proposal() {
        return np1Proposal;
    }

    public void setNp1Proposal(String np1Proposal) {
        this.np1Proposal = np1Proposal;
    }

    @SerializedName("NP1_PROPOSAL")
    @Expose
    private String np1Proposal;
    @SerializedName("HEIGHT")
    @Expose
    private String height;
    @SerializedName("WEIGHT")
    @Expose
    private String weight;
    /**
     * NEXTDUEDATE and COMMENCEDATE are held as raw strings, so comparing or formatting them
     * requires parsing first.
     */
    @SerializedName("NEXTDUEDATE")
    @Expose
    private String nextduedate;
    /**
     * TOTAL_PREMIUM, CREDIT_BALANCE and TOTAL_PREMIUM_PAID are separate values. Nothing here
     * derives one from another or checks that they agree.
     */
    @SerializedName("TOTAL_PREMIUM")
    @Expose
    private String totalPremium;
    @SerializedName("CREDIT_BALANCE")
    @Expose
    private String creditBalance;
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("NP1_INDEX")
    @Expose
    private String np1Index;
    @SerializedName("CMO_DESC")
    @Expose
    private String cmoDesc;
    @SerializedName("COMMENCEDATE")
    @Expose
    private String commencedate;
    @SerializedName("NPH_CODE")
    @Expose
    private String nphCode;
    /**
     * The Java name totalpremiumpaid differs in case from its neighbours, and its accessors follow
     * it, so callers use getTotalpremiumpaid.
     */
    @SerializedName("TOTAL_PREMIUM_PAID")
    @Expose
    private String totalpremiumpaid;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getAddesss1() {
        return addesss1;
    }

    public void setAddesss1(String addesss1) {
        this.addesss1 = addesss1;
    }

    public String getAddesss2() {
        return addesss2;
    }

    public void setAddesss2(String addesss2) {
        this.addesss2 = addesss2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNextduedate() {
        return nextduedate;
    }

    public void setNextduedate(String nextduedate) {
        this.nextduedate = nextduedate;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNp1Index() {
        return np1Index;
    }

    public void setNp1Index(String np1Index) {
        this.np1Index = np1Index;
    }

    public String getCmoDesc() {
        return cmoDesc;
    }

    public void setCmoDesc(String cmoDesc) {
        this.cmoDesc = cmoDesc;
    }

    public String getCommencedate() {
        return commencedate;
    }

    public void setCommencedate(String commencedate) {
        this.commencedate = commencedate;
    }

    public String getNphCode() {
        return nphCode;
    }

    public void setNphCode(String nphCode) {
        this.nphCode = nphCode;
    }

    public String getTotalpremiumpaid() {
        return totalpremiumpaid;
    }

    public void setTotalpremiumpaid(String totalpremiumpaid) {
        this.totalpremiumpaid = totalpremiumpaid;
    }

}
