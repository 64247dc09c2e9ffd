/*
 * Gson row model for a commission payment record: account and description, agent code and name,
 * location code and text, join date, account number, SALARIED, STATUS, GL code, DEBIT, CREDIT and
 * FILER values, all strings. Instances come either from parsing JSON or from the 13-argument
 * constructor, and every field has a getter and setter.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionC1Model {

    /**
     * Fields are public as well as having accessors, so code may assign them directly and bypass
     * the setters.
     */
    @SerializedName("PCA_ACCOUNT")
    @Expose
    public String PCA_ACCOUNT = "";

    @SerializedName("PCA_DESCR")
    @Expose
    public String PCA_DESCR = "";

    @SerializedName("AAG_AGCODE")
    @Expose
    public String AAG_AGCODE = "";

    @SerializedName("AAG_NAME")
    @Expose
    public String AAG_NAME = "";

    @SerializedName("PCL_LOCATCODE")
    @Expose
    public String PCL_LOCATCODE = "";

    @SerializedName("PCL_LOCATDESC")
    @Expose
    public String PCL_LOCATDESC = "";

    @SerializedName("JOIN_DATE")
    @Expose
    public String JOIN_DATE = "";

    @SerializedName("AAG_ACNTNO")
    @Expose
    public String AAG_ACNTNO = "";

    @SerializedName("SALARIED")
    @Expose
    public String SALARIED = "";

    @SerializedName("STATUS")
    @Expose
    public String STATUS = "";

    @SerializedName("GL_CODE")
    @Expose
    public String GL_CODE = "";

    /**
     * DEBIT and CREDIT are held as text; any arithmetic needs parsing first.
     */
    @SerializedName("DEBIT")
    @Expose
    public String DEBIT = "";

    /**
     * The JSON key is CREDIT but the field is CREDI; getCREDI and setCREDI read and write it, and
     * the key must stay CREDIT for parsing to fill it.
     */
    @SerializedName("CREDIT")
    @Expose
    public String CREDI = "";

    /**
     * Filled only from the FILER key or setFiler; the constructor leaves it at its empty default.
     */
    @SerializedName("FILER")
    @Expose
    public String filer = "";

    /**
     * Copies its 13 arguments in order into the matching fields, passing nulls through unchanged.
     * With no no-argument constructor, Gson cannot run the field initializers when parsing, so a
     * key missing from the JSON leaves its field null rather than "". All parameters are Strings,
     * so a swapped argument still compiles.
     */
    public CommissionC1Model(String PCA_ACCOUNT, String PCA_DESCR, String AAG_AGCODE, String AAG_NAME, String PCL_LOCATCODE, String PCL_LOCATDESC, String JOIN_DATE, String AAG_ACNTNO, String SALARIED, String STATUS, String GL_CODE, String DEBIT, String CREDI) {
        this.PCA_ACCOUNT = PCA_ACCOUNT;
        this.PCA_DESCR = PCA_DESCR;
        this.AAG_AGCODE = AAG_AGCODE;
        this.AAG_NAME = AAG_NAME;
        this.PCL_LOCATCODE = PCL_LOCATCODE;
        this.PCL_LOCATDESC = PCL_LOCATDESC;
        this.JOIN_DATE = JOIN_DATE;
        this.AAG_ACNTNO = AAG_ACNTNO;
        this.SALARIED = SALARIED;
        this.STATUS = STATUS;
        this.GL_CODE = GL_CODE;
        this.DEBIT = DEBIT;
        this.CREDI = CREDI;
    }

    public String getFiler() {
        return filer;
    }

    public void setFiler(String filer) {
        this.filer = filer;
    }

    public String getPCA_ACCOUNT() {
        return PCA_ACCOUNT;
    }

    public void setPCA_ACCOUNT(String PCA_ACCOUNT) {
        this.PCA_ACCOUNT = PCA_ACCOUNT;
    }

    public String getPCA_DESCR() {
        return PCA_DESCR;
    }

    public void setPCA_DESCR(String PCA_DESCR) {
        this.PCA_DESCR = PCA_DESCR;
    }

    public String getAAG_AGCODE() {
        return AAG_AGCODE;
    }

    public void setAAG_AGCODE(String AAG_AGCODE) {
        this.AAG_AGCODE = AAG_AGCODE;
    }

    public String getAAG_NAME() {
        return AAG_NAME;
    }

    public void setAAG_NAME(String AAG_NAME) {
        this.AAG_NAME = AAG_NAME;
    }

    public String getPCL_LOCATCODE() {
        return PCL_LOCATCODE;
    }

    public void setPCL_LOCATCODE(String PCL_LOCATCODE) {
        this.PCL_LOCATCODE = PCL_LOCATCODE;
    }

    public String getPCL_LOCATDESC() {
        return PCL_LOCATDESC;
    }

    public void setPCL_LOCATDESC(String PCL_LOCATDESC) {
        this.PCL_LOCATDESC = PCL_LOCATDESC;
    }

    public String getJOIN_DATE() {
        return JOIN_DATE;
    }

    public void setJOIN_DATE(String JOIN_DATE) {
        this.JOIN_DATE = JOIN_DATE;
    }

    public String getAAG_ACNTNO() {
        return AAG_ACNTNO;
    }

    public void setAAG_ACNTNO(String AAG_ACNTNO) {
        this.AAG_ACNTNO = AAG_ACNTNO;
    }

    public String getSALARIED() {
        return SALARIED;
    }

    public void setSALARIED(String SALARIED) {
        this.SALARIED = SALARIED;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getGL_CODE() {
        return GL_CODE;
    }

    public void setGL_CODE(String GL_CODE) {
        this.GL_CODE = GL_CODE;
    }

    public String getDEBIT() {
        return DEBIT;
    }

    public void setDEBIT(String DEBIT) {
        this.DEBIT = DEBIT;
    }

    public String getCREDI() {
        return CREDI;
    }

    public void setCREDI(String CREDI) {
        this.CREDI = CREDI;
    }
}
