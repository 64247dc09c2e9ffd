/*
 * Holds one row of JSON data as plain strings that Gson fills by matching each JSON key to the
 * @SerializedName on a field. Every field starts as an empty string, so a key missing from the
 * JSON leaves "" rather than null, while a key sent as JSON null still overwrites it with null.
 * The fields are public and each also has a plain getter and setter, so callers may read or write
 * either way with the same effect. No method converts or checks a value.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnclearedChequeModel {


    /**
     * Dates such as this one stay as whatever text the server sends; nothing here parses them, so
     * any format check belongs to the reader.
     */
    @SerializedName("TRANS_DATE")
    @Expose
    public java.lang.String TRANS_DATE = "";
    @SerializedName("GCA_ACCOUNT")
    @Expose
    public java.lang.String GCA_ACCOUNT = "";
    @SerializedName("POLICYNO")
    @Expose
    public java.lang.String POLICYNO = "";

    @SerializedName("GSC_TYPE")
    @Expose
    public java.lang.String GSC_TYPE = "";

    @SerializedName("CLIENT_CODE")
    @Expose
    public java.lang.String CLIENT_CODE = "";

    @SerializedName("CLIENT_NAME")
    @Expose
    public java.lang.String CLIENT_NAME = "";

    @SerializedName("ISSUE_DATE")
    @Expose
    public java.lang.String ISSUE_DATE = "";

    @SerializedName("COMM_DATE")
    @Expose
    public java.lang.String COMM_DATE = "";
    @SerializedName("PAY_MODE")
    @Expose
    public java.lang.String PAY_MODE = "";

    /**
     * Numeric-looking values are still strings: Gson's string adapter turns a JSON number into its
     * text, so a premium sent as 2500 arrives as "2500", and a caller must parse it before doing
     * arithmetic.
     */
    @SerializedName("PREMIUM")
    @Expose
    public java.lang.String PREMIUM = "";
    @SerializedName("SALARIED")
    @Expose
    public java.lang.String SALARIED = "";
    @SerializedName("TERM")
    @Expose
    public java.lang.String TERM = "";
    @SerializedName("RATE")
    @Expose
    public java.lang.String RATE = "";
    @SerializedName("CMSN")
    @Expose
    public java.lang.String CMSN = "";
    @SerializedName("LCQ_PRINTDATE")
    @Expose
    public java.lang.String LCQ_PRINTDATE = "";

    public java.lang.String getTRANS_DATE() {
        return TRANS_DATE;
    }

    /**
     * Setters accept null and store it as is, which replaces the empty-string default.
     */
    public void setTRANS_DATE(java.lang.String TRANS_DATE) {
        this.TRANS_DATE = TRANS_DATE;
    }

    public java.lang.String getGCA_ACCOUNT() {
        return GCA_ACCOUNT;
    }

    public void setGCA_ACCOUNT(java.lang.String GCA_ACCOUNT) {
        this.GCA_ACCOUNT = GCA_ACCOUNT;
    }

    /**
     * This accessor pair uses mixed-case names unlike the others; Gson ignores method names and
     * binds POLICYNO only through its SerializedName key.
     */
    public java.lang.String getPolicyno() {
        return POLICYNO;
    }

    public void setPolicyno(java.lang.String POLICYNO) {
        this.POLICYNO = POLICYNO;
    }

    public java.lang.String getGSC_TYPE() {
        return GSC_TYPE;
    }

    public void setGSC_TYPE(java.lang.String GSC_TYPE) {
        this.GSC_TYPE = GSC_TYPE;
    }

    public java.lang.String getCLIENT_CODE() {
        return CLIENT_CODE;
    }

    public void setCLIENT_CODE(java.lang.String CLIENT_CODE) {
        this.CLIENT_CODE = CLIENT_CODE;
    }

    public java.lang.String getCLIENT_NAME() {
        return CLIENT_NAME;
    }

    public void setCLIENT_NAME(java.lang.String CLIENT_NAME) {
        this.CLIENT_NAME = CLIENT_NAME;
    }

    public java.lang.String getISSUE_DATE() {
        return ISSUE_DATE;
    }

    public void setISSUE_DATE(java.lang.String ISSUE_DATE) {
        this.ISSUE_DATE = ISSUE_DATE;
    }

    public java.lang.String getCOMM_DATE() {
        return COMM_DATE;
    }

    public void setCOMM_DATE(java.lang.String COMM_DATE) {
        this.COMM_DATE = COMM_DATE;
    }

    public java.lang.String getPAY_MODE() {
        return PAY_MODE;
    }

    public void setPAY_MODE(java.lang.String PAY_MODE) {
        this.PAY_MODE = PAY_MODE;
    }

    public java.lang.String getPREMIUM() {
        return PREMIUM;
    }

    public void setPREMIUM(java.lang.String PREMIUM) {
        this.PREMIUM = PREMIUM;
    }

    public java.lang.String getSALARIED() {
        return SALARIED;
    }

    public void setSALARIED(java.lang.String SALARIED) {
        this.SALARIED = SALARIED;
    }

    public java.lang.String getTERM() {
        return TERM;
    }

    public void setTERM(java.lang.String TERM) {
        this.TERM = TERM;
    }

    public java.lang.String getRATE() {
        return RATE;
    }

    public void setRATE(java.lang.String RATE) {
        this.RATE = RATE;
    }

    public java.lang.String getCMSN() {
        return CMSN;
    }

    public void setCMSN(java.lang.String CMSN) {
        this.CMSN = CMSN;
    }

    public java.lang.String getLCQ_PRINTDATE() {
        return LCQ_PRINTDATE;
    }

    public void setLCQ_PRINTDATE(java.lang.String LCQ_PRINTDATE) {
        this.LCQ_PRINTDATE = LCQ_PRINTDATE;
    }
}
