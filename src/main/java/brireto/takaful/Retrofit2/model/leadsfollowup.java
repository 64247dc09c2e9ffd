/*
 * Holds one lead follow-up row read from JSON: every field is a private string bound to its key by
 * @SerializedName and marked @Expose, and each has a plain getter and setter with no checks. No
 * field has an initializer, so a key absent from the response leaves null, and Gson ignores keys
 * that match no field. Accessors and fields are interleaved throughout; neither Java nor Gson
 * depends on member order, so the layout has no effect on mapping. Many keys match those in leads,
 * which lets one JSON object fill either class.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class leadsfollowup {


    /**
     * Details such as dependents, marital status and children arrive as text, so a count sent as
     * the JSON number 2 is stored as "2" and must be parsed before use in arithmetic.
     */
    public java.lang.String getDEPENDENTS() {
        return DEPENDENTS;
    }

    public void setDEPENDENTS(java.lang.String DEPENDENTS) {
        this.DEPENDENTS = DEPENDENTS;
    }

    public java.lang.String getMARITALSTATUS() {
        return MARITALSTATUS;
    }

    public void setMARITALSTATUS(java.lang.String MARITALSTATUS) {
        this.MARITALSTATUS = MARITALSTATUS;
    }

    public java.lang.String getPROFESSION() {
        return PROFESSION;
    }

    public void setPROFESSION(java.lang.String PROFESSION) {
        this.PROFESSION = PROFESSION;
    }

    public java.lang.String getCHILDREN() {
        return CHILDREN;
    }

    public void setCHILDREN(java.lang.String CHILDREN) {
        this.CHILDREN = CHILDREN;
    }

    @SerializedName("AGENTINDEX")

    @Expose
    private java.lang.String AGENTINDEX;

    @SerializedName("PRODUCTPREFIX")
    @Expose
    private java.lang.String PRODUCTPREFIX;

    @SerializedName("DEPENDENTS")
    @Expose
    private java.lang.String DEPENDENTS;

    @SerializedName("MARITALSTATUS")
    @Expose
    private java.lang.String MARITALSTATUS;

    @SerializedName("CHILDREN")
    @Expose
    private java.lang.String CHILDREN;

    @SerializedName("PROFESSION")
    @Expose
    private java.lang.String PROFESSION;

    @SerializedName("CUSTOMERNAME")
    @Expose
    private java.lang.String CUSTOMERNAME;

    /**
     * STATUS_APP is a separate key from STATUS declared further down; the two are filled
     * independently and neither getter falls back to the other.
     */
    public java.lang.String getSTATUS_APP() {
        return STATUS_APP;
    }

    public void setSTATUS_APP(java.lang.String STATUS_APP) {
        this.STATUS_APP = STATUS_APP;
    }

    @SerializedName("STATUS_APP")
    @Expose
    private java.lang.String STATUS_APP;


    public java.lang.String getAGENTINDEX() {
        return AGENTINDEX;
    }

    /**
     * The setter for CUSTOMERNAME comes before its getter, unlike most pairs here; the order has
     * no effect.
     */
    public void setCUSTOMERNAME(java.lang.String CUSTOMERNAME) {
        this.CUSTOMERNAME = CUSTOMERNAME;
    }

    public java.lang.String getCUSTOMERNAME() {
        return CUSTOMERNAME;
    }

    public void setAGENTINDEX(java.lang.String AGENTINDEX) {
        this.AGENTINDEX = AGENTINDEX;
    }

    /**
     * Index-named fields such as CAMPAIGNINDEX hold their values as strings, so an index sent as 7
     * reads back as "7" and must be converted before use as a number.
     */
    @SerializedName("CAMPAIGNINDEX")

    @Expose
    private java.lang.String CAMPAIGNINDEX;

    public java.lang.String getCAMPAIGNINDEX() {
        return CAMPAIGNINDEX;
    }

    public void setCAMPAIGNINDEX(java.lang.String CAMPAIGNINDEX) {
        this.CAMPAIGNINDEX = CAMPAIGNINDEX;
    }

    public java.lang.String getCCIDENTITY() {
        return CCIDENTITY;
    }

    public void setCCIDENTITY(java.lang.String CCIDENTITY) {
        this.CCIDENTITY = CCIDENTITY;
    }

    @SerializedName("CCIDENTITY")

    @Expose
    private java.lang.String CCIDENTITY;


    public java.lang.String getPRODUCTPREFIX() {
        return PRODUCTPREFIX;
    }

    public void setPRODUCTPREFIX(java.lang.String PRODUCTPREFIX) {
        this.PRODUCTPREFIX = PRODUCTPREFIX;
    }


    /**
     * ASSIGNTYPE, ENTRYFROM and ASSIGNBY are free text as far as this class goes; no set of
     * allowed values is enforced.
     */
    @SerializedName("ASSIGNTYPE")

    @Expose
    private java.lang.String ASSIGNTYPE;

    public java.lang.String getASSIGNTYPE() {
        return ASSIGNTYPE;
    }

    public void setASSIGNTYPE(java.lang.String ASSIGNTYPE) {
        this.ASSIGNTYPE = ASSIGNTYPE;
    }

    @SerializedName("ENTRYFROM")

    @Expose
    private java.lang.String ENTRYFROM;

    public java.lang.String getENTRYFROM() {
        return ENTRYFROM;
    }

    public void setENTRYFROM(java.lang.String ENTRYFROM) {
        this.ENTRYFROM = ENTRYFROM;
    }


    /**
     * The fields from here to SUBSOURCE are declared without accessors beside them; their getters
     * and setters all follow the last field declaration.
     */
    @SerializedName("CNIC")
    @Expose
    private java.lang.String CNIC;


    @SerializedName("CONTACTNO")
    @Expose
    private java.lang.String CONTACTNO;
    @SerializedName("EMAIL")
    @Expose
    private java.lang.String EMAIL;


    @SerializedName("ADDRESS")

    @Expose
    private java.lang.String ADDRESS;


    /**
     * CITYINDEX and CITYINDEXCS are distinct keys; a response may fill either, both or neither,
     * and each getter returns only its own field.
     */
    @SerializedName("CITYINDEX")

    @Expose
    private java.lang.String CITYINDEX;

    @SerializedName("STATUS")

    @Expose
    private java.lang.String STATUS;


    @SerializedName("GENERATEBY")

    @Expose
    private java.lang.String GENERATEBY;

    @SerializedName("GENERATEDATE")

    @Expose
    private java.lang.String GENERATEDATE;


    @SerializedName("ASSIGNBY")

    @Expose
    private java.lang.String ASSIGNBY;

    @SerializedName("ASSIGNDATE")

    @Expose
    private java.lang.String ASSIGNDATE;

    @SerializedName("ASSIGNTO")

    @Expose
    private java.lang.String ASSIGNTO;
    /**
     * LASTFOLLOWUPDATE, like the other date fields, keeps the server's text unchanged, so
     * comparing two dates as strings only orders them correctly if the server's format puts the
     * year first.
     */
    @SerializedName("LASTFOLLOWUPDATE")

    @Expose
    private java.lang.String LASTFOLLOWUPDATE;


    @SerializedName("SOURCEINDEX")

    @Expose
    private java.lang.String SOURCEINDEX;


    @SerializedName("PRIORITY")

    @Expose
    private java.lang.String PRIORITY;


    @SerializedName("COMMENTS")

    @Expose
    private java.lang.String COMMENTS;

    /**
     * AMOUNT and PERIOD use the same keys as in addLeads, and both are still text here, so a value
     * such as "50000" needs parsing before any calculation.
     */
    @SerializedName("AMOUNT")

    @Expose
    private java.lang.String AMOUNT;

    @SerializedName("PERIOD")

    @Expose
    private java.lang.String PERIOD;

    @SerializedName("PCOMMUNICATION")

    @Expose
    private java.lang.String PCOMMUNICATION;

    @SerializedName("PDATE")

    @Expose
    private java.lang.String PDATE;

    @SerializedName("MEDIUMINDEX")

    @Expose
    private java.lang.String MEDIUMINDEX;
    /**
     * ISCOMPLETE is text rather than a boolean; a JSON true arrives as "true" and a JSON 1 as "1",
     * so any test must compare strings and know which form the server uses.
     */
    @SerializedName("ISCOMPLETE")

    @Expose
    private java.lang.String ISCOMPLETE;
    @SerializedName("GENERATEDLEADCC")

    @Expose
    private java.lang.String GENERATEDLEADCC;

    @SerializedName("LEADCHECK")

    @Expose
    private java.lang.String LEADCHECK;

    @SerializedName("CITYINDEXCS")

    @Expose
    private java.lang.String CITYINDEXCS;

    /**
     * SUBSOURCE is separate from SOURCEINDEX; each key fills only its own field.
     */
    @SerializedName("SUBSOURCE")

    @Expose
    private java.lang.String SUBSOURCE;


    /**
     * Getters and setters from here down pass values through unchanged; a setter given null stores
     * null, the same state as a key missing from the JSON.
     */
    public java.lang.String getCNIC() {
        return CNIC;
    }

    public void setCNIC(java.lang.String CNIC) {
        this.CNIC = CNIC;
    }

    public java.lang.String getCONTACTNO() {
        return CONTACTNO;
    }

    public void setCONTACTNO(java.lang.String CONTACTNO) {
        this.CONTACTNO = CONTACTNO;
    }

    public java.lang.String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(java.lang.String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public java.lang.String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(java.lang.String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public java.lang.String getCITYINDEX() {
        return CITYINDEX;
    }

    public void setCITYINDEX(java.lang.String CITYINDEX) {
        this.CITYINDEX = CITYINDEX;
    }

    public java.lang.String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(java.lang.String STATUS) {
        this.STATUS = STATUS;
    }

    public java.lang.String getGENERATEBY() {
        return GENERATEBY;
    }

    public void setGENERATEBY(java.lang.String GENERATEBY) {
        this.GENERATEBY = GENERATEBY;
    }

    public java.lang.String getGENERATEDATE() {
        return GENERATEDATE;
    }

    public void setGENERATEDATE(java.lang.String GENERATEDATE) {
        this.GENERATEDATE = GENERATEDATE;
    }

    public java.lang.String getASSIGNBY() {
        return ASSIGNBY;
    }

    public void setASSIGNBY(java.lang.String ASSIGNBY) {
        this.ASSIGNBY = ASSIGNBY;
    }

    public java.lang.String getASSIGNDATE() {
        return ASSIGNDATE;
    }

    public void setASSIGNDATE(java.lang.String ASSIGNDATE) {
        this.ASSIGNDATE = ASSIGNDATE;
    }

    public java.lang.String getASSIGNTO() {
        return ASSIGNTO;
    }

    public void setASSIGNTO(java.lang.String ASSIGNTO) {
        this.ASSIGNTO = ASSIGNTO;
    }

    public java.lang.String getLASTFOLLOWUPDATE() {
        return LASTFOLLOWUPDATE;
    }

    public void setLASTFOLLOWUPDATE(java.lang.String LASTFOLLOWUPDATE) {
        this.LASTFOLLOWUPDATE = LASTFOLLOWUPDATE;
    }

    public java.lang.String getSOURCEINDEX() {
        return SOURCEINDEX;
    }

    public void setSOURCEINDEX(java.lang.String SOURCEINDEX) {
        this.SOURCEINDEX = SOURCEINDEX;
    }

    public java.lang.String getPRIORITY() {
        return PRIORITY;
    }

    public void setPRIORITY(java.lang.String PRIORITY) {
        this.PRIORITY = PRIORITY;
    }

    public java.lang.String getCOMMENTS() {
        return COMMENTS;
    }

    public void setCOMMENTS(java.lang.String COMMENTS) {
        this.COMMENTS = COMMENTS;
    }

    public java.lang.String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(java.lang.String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public java.lang.String getPERIOD() {
        return PERIOD;
    }

    public void setPERIOD(java.lang.String PERIOD) {
        this.PERIOD = PERIOD;
    }

    public java.lang.String getPCOMMUNICATION() {
        return PCOMMUNICATION;
    }

    public void setPCOMMUNICATION(java.lang.String PCOMMUNICATION) {
        this.PCOMMUNICATION = PCOMMUNICATION;
    }

    public java.lang.String getPDATE() {
        return PDATE;
    }

    public void setPDATE(java.lang.String PDATE) {
        this.PDATE = PDATE;
    }

    public java.lang.String getMEDIUMINDEX() {
        return MEDIUMINDEX;
    }

    public void setMEDIUMINDEX(java.lang.String MEDIUMINDEX) {
        this.MEDIUMINDEX = MEDIUMINDEX;
    }

    public java.lang.String getISCOMPLETE() {
        return ISCOMPLETE;
    }

    public void setISCOMPLETE(java.lang.String ISCOMPLETE) {
        this.ISCOMPLETE = ISCOMPLETE;
    }

    public java.lang.String getGENERATEDLEADCC() {
        return GENERATEDLEADCC;
    }

    public void setGENERATEDLEADCC(java.lang.String GENERATEDLEADCC) {
        this.GENERATEDLEADCC = GENERATEDLEADCC;
    }

    public java.lang.String getLEADCHECK() {
        return LEADCHECK;
    }

    public void setLEADCHECK(java.lang.String LEADCHECK) {
        this.LEADCHECK = LEADCHECK;
    }

    public java.lang.String getCITYINDEXCS() {
        return CITYINDEXCS;
    }

    public void setCITYINDEXCS(java.lang.String CITYINDEXCS) {
        this.CITYINDEXCS = CITYINDEXCS;
    }

    public java.lang.String getSUBSOURCE() {
        return SUBSOURCE;
    }

    public void setSUBSOURCE(java.lang.String SUBSOURCE) {
        this.SUBSOURCE = SUBSOURCE;
    }

}
