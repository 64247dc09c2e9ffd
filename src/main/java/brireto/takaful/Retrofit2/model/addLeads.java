/*
 * Carries the values of one lead as strings under the JSON keys named in each @SerializedName, for
 * Gson to write or read. No field has an initializer, so any value not set stays null, and a Gson
 * instance without serializeNulls leaves null fields out of the JSON it writes, so an object
 * filled through only a few setters yields only those keys. Each field has a plain getter and
 * setter with no checks or conversion.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.SerializedName;

public class addLeads {

    @SerializedName("uid")

    private java.lang.String uid;

    @SerializedName("numb")

    private java.lang.String numb;

    @SerializedName("name")

    private java.lang.String name;

    @SerializedName("prod")

    private java.lang.String prod;

    @SerializedName("city")

    private java.lang.String city;

    @SerializedName("cnic")

    private java.lang.String cnic;

    @SerializedName("email")

    private java.lang.String email;

    @SerializedName("genby")

    private java.lang.String genby;

    /**
     * genon and the other values are strings, so a date or time must already be formatted as text
     * before it is set.
     */
    @SerializedName("genon")

    private java.lang.String genon;

    @SerializedName("asson")

    private java.lang.String asson;
    /**
     * From here on the Java field names start with a capital letter and match their JSON keys
     * exactly, including the spelling of DeatilDes; renaming a field leaves the JSON key unchanged
     * as long as the annotation stays.
     */
    @SerializedName("SpinnerProductS")

    private java.lang.String SpinnerProductS;

    @SerializedName("SpinnerSourceS")

    private java.lang.String SpinnerSourceS;

    @SerializedName("SpinnerPriorityS")

    private java.lang.String SpinnerPriorityS;

    @SerializedName("SpinnerSalesS")

    private java.lang.String SpinnerSalesS;
    @SerializedName("LeadCloseS")

    private java.lang.String LeadCloseS;

    @SerializedName("Address")

    private java.lang.String Address;

    @SerializedName("BriefDes")

    private java.lang.String BriefDes;

    @SerializedName("PERIOD")

    private java.lang.String PERIOD;

    /**
     * AMOUNT is a string like the rest, so Gson writes it as quoted text, for example "50000"
     * rather than the number 50000.
     */
    @SerializedName("AMOUNT")
    private java.lang.String AMOUNT;

    @SerializedName("Comments")

    private java.lang.String Comments;

    @SerializedName("DeatilDes")

    private java.lang.String DeatilDes;

    @SerializedName("Meeting")
    private java.lang.String Meeting;

    public java.lang.String getSpinnerProductS() {
        return SpinnerProductS;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, and Java names
     * are case-sensitive, so the bare assignment writes the field without needing this.
     */
    public void setSpinnerProductS(java.lang.String spinnerProductS) {
        SpinnerProductS = spinnerProductS;
    }

    public java.lang.String getSpinnerSourceS() {
        return SpinnerSourceS;
    }

    public void setSpinnerSourceS(java.lang.String spinnerSourceS) {
        SpinnerSourceS = spinnerSourceS;
    }

    public java.lang.String getSpinnerPriorityS() {
        return SpinnerPriorityS;
    }

    public void setSpinnerPriorityS(java.lang.String spinnerPriorityS) {
        SpinnerPriorityS = spinnerPriorityS;
    }

    public java.lang.String getSpinnerSalesS() {
        return SpinnerSalesS;
    }

    public void setSpinnerSalesS(java.lang.String spinnerSalesS) {
        SpinnerSalesS = spinnerSalesS;
    }

    public java.lang.String getLeadCloseS() {
        return LeadCloseS;
    }

    public void setLeadCloseS(java.lang.String leadCloseS) {
        LeadCloseS = leadCloseS;
    }

    public java.lang.String getAddress() {
        return Address;
    }

    public void setAddress(java.lang.String address) {
        Address = address;
    }

    public java.lang.String getBriefDes() {
        return BriefDes;
    }

    public void setBriefDes(java.lang.String briefDes) {
        BriefDes = briefDes;
    }

    public java.lang.String getPERIOD() {
        return PERIOD;
    }

    public void setPERIOD(java.lang.String PERIOD) {
        this.PERIOD = PERIOD;
    }

    public java.lang.String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(java.lang.String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public java.lang.String getComments() {
        return Comments;
    }

    public void setComments(java.lang.String comments) {
        Comments = comments;
    }

    public java.lang.String getDeatilDes() {
        return DeatilDes;
    }

    public void setDeatilDes(java.lang.String deatilDes) {
        DeatilDes = deatilDes;
    }

    public java.lang.String getMeeting() {
        return Meeting;
    }

    public void setMeeting(java.lang.String meeting) {
        Meeting = meeting;
    }

    /**
     * The lowercase-keyed fields declared first have their accessors at the end of the class;
     * declaration order does not affect how Gson maps them.
     */
    public java.lang.String getUid() {
        return uid;
    }

    public void setUid(java.lang.String uid) {
        this.uid = uid;
    }

    public java.lang.String getNumb() {
        return numb;
    }

    public void setNumb(java.lang.String numb) {
        this.numb = numb;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getProd() {
        return prod;
    }

    public void setProd(java.lang.String prod) {
        this.prod = prod;
    }

    public java.lang.String getCity() {
        return city;
    }

    public void setCity(java.lang.String city) {
        this.city = city;
    }

    public java.lang.String getCnic() {
        return cnic;
    }

    public void setCnic(java.lang.String cnic) {
        this.cnic = cnic;
    }

    public java.lang.String getEmail() {
        return email;
    }

    public void setEmail(java.lang.String email) {
        this.email = email;
    }

    public java.lang.String getGenby() {
        return genby;
    }

    public void setGenby(java.lang.String genby) {
        this.genby = genby;
    }

    public java.lang.String getGenon() {
        return genon;
    }

    public void setGenon(java.lang.String genon) {
        this.genon = genon;
    }

    public java.lang.String getAsson() {
        return asson;
    }

    public void setAsson(java.lang.String asson) {
        this.asson = asson;
    }



}
