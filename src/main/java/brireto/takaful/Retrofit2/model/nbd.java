/*
 * Holds one record decoded by Gson from a JSON object whose keys match the @SerializedName values,
 * with a getter for every field and a setter for all but one. Gson picks each field by its
 * annotation, not by its Java name, so odd field names such as cnic or city still map to
 * upper-case keys. Every field carries @Expose, so each one takes part even when Gson is built to
 * honour only exposed fields. Most values arrive as strings; the few typed Object keep whatever
 * JSON shape the server sends. No method does more than read or write one field.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class nbd {

    /**
     * Filled from the key "Ref#", which is separate from the "REFNO" key below; it is read through
     * getREFN and has no setter.
     */
    @SerializedName("Ref#")
    @Expose
    private String refNoo;
    @SerializedName("COMMENCEDATE")
    @Expose
    private String cOMMENCEDATE;
    @SerializedName("DATETIME")
    @Expose
    private String dATETIME;
    @SerializedName("AAG_AGCODE")
    @Expose
    private String aAGAGCODE;
    @SerializedName("AAM_USERID")
    @Expose
    private String aAMUSERID;
    @SerializedName("AAM_PASSWORD")
    @Expose
    private String aAMPASSWORD;
    /**
     * Typed Object so Gson accepts any JSON value here: a string becomes String, a number Double,
     * an object a map, and JSON null stays null.
     */
    @SerializedName("AAM_SWIPERID")
    @Expose
    private Object aAMSWIPERID;
    @SerializedName("AAM_IMEI_NO")
    @Expose
    private String aAMIMEINO;
    @SerializedName("CMO_DESC")
    @Expose
    private String cMODESC;
    @SerializedName("NP1_INDEX")
    @Expose
    private String nP1INDEX;
    @SerializedName("REFNO")
    @Expose
    private String refNo;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * Amounts are kept as text, so callers must parse them before doing any arithmetic.
     */
    @SerializedName("CREDIT_BALANCE")
    @Expose
    private String cREDITBALANCE;
    @SerializedName("TOTAL_PREMIUM")
    @Expose
    private String tOTALPREMIUM;
    /**
     * Typed Object like the swiper id, so callers must check the runtime type before casting.
     */
    @SerializedName("NEXTDUEDATE")
    @Expose
    private Object nEXTDUEDATE;
    @SerializedName("WEIGHT")
    @Expose
    private String wEIGHT;
    @SerializedName("HEIGHT")
    @Expose
    private String hEIGHT;
    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("MOBILENO")
    @Expose
    private String mOBILENO;
    @SerializedName("CITY")
    @Expose
    private String city;
    /**
     * The key strings must match the server exactly; changing one leaves the field null after
     * decoding, with no error.
     */
    @SerializedName("ADDESSS2")
    @Expose
    private Object aDDESSS2;
    @SerializedName("ADDESSS1")
    @Expose
    private Object aDDESSS1;
    /**
     * The lower-case field name does not matter to Gson, which uses the "CNIC" key; the accessors
     * keep the upper-case naming.
     */
    @SerializedName("CNIC")
    @Expose
    private String cnic;
    @SerializedName("FULLNAME")
    @Expose
    private String fULLNAME;
    @SerializedName("NP1_PROPOSAL")
    @Expose
    private String nP1PROPOSAL;

    public String getNP1PROPOSAL() {
        return nP1PROPOSAL;
    }

    public void setNP1PROPOSAL(String nP1PROPOSAL) {
        this.nP1PROPOSAL = nP1PROPOSAL;
    }

    public String getFULLNAME() {
        return fULLNAME;
    }

    public void setFULLNAME(String fULLNAME) {
        this.fULLNAME = fULLNAME;
    }

    public String getCNIC() {
        return cnic;
    }

    public void setCNIC(String cnic) {
        this.cnic = cnic;
    }

    public Object getADDESSS1() {
        return aDDESSS1;
    }

    public void setADDESSS1(Object aDDESSS1) {
        this.aDDESSS1 = aDDESSS1;
    }

    public Object getADDESSS2() {
        return aDDESSS2;
    }

    public void setADDESSS2(Object aDDESSS2) {
        this.aDDESSS2 = aDDESSS2;
    }

    public String getCITY() {
        return city;
    }

    public void setCITY(String city) {
        this.city = city;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    public String getEMAIL() {
        return eMAIL;
    }

    public void setEMAIL(String eMAIL) {
        this.eMAIL = eMAIL;
    }

    public String getHEIGHT() {
        return hEIGHT;
    }

    public void setHEIGHT(String hEIGHT) {
        this.hEIGHT = hEIGHT;
    }

    public String getWEIGHT() {
        return wEIGHT;
    }

    public void setWEIGHT(String wEIGHT) {
        this.wEIGHT = wEIGHT;
    }

    public Object getNEXTDUEDATE() {
        return nEXTDUEDATE;
    }

    public void setNEXTDUEDATE(Object nEXTDUEDATE) {
        this.nEXTDUEDATE = nEXTDUEDATE;
    }

    public String getTOTALPREMIUM() {
        return tOTALPREMIUM;
    }

    public void setTOTALPREMIUM(String tOTALPREMIUM) {
        this.tOTALPREMIUM = tOTALPREMIUM;
    }

    public String getCREDITBALANCE() {
        return cREDITBALANCE;
    }

    public void setCREDITBALANCE(String cREDITBALANCE) {
        this.cREDITBALANCE = cREDITBALANCE;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getNP1INDEX() {
        return nP1INDEX;
    }

    public void setNP1INDEX(String nP1INDEX) {
        this.nP1INDEX = nP1INDEX;
    }

    public String getCMODESC() {
        return cMODESC;
    }

    public void setCMODESC(String cMODESC) {
        this.cMODESC = cMODESC;
    }

    public String getCOMMENCEDATE() {
        return cOMMENCEDATE;
    }

    public void setCOMMENCEDATE(String cOMMENCEDATE) {
        this.cOMMENCEDATE = cOMMENCEDATE;
    }

    /**
     * Returns the value of the "REFNO" key, not "Ref#"; the two can differ.
     */
    public String getREFNO() {
        return refNo;
    }

    /**
     * The only accessor for the "Ref#" value.
     */
    public String getREFN() {
        return refNoo;
    }

    /**
     * Writes only the "REFNO" value; the "Ref#" value can change only through decoding.
     */
    public void setREFNO(String refNo) {
        this.refNo = refNo;
    }

    public String getDATETIME() {
        return dATETIME;
    }

    public void setDATETIME(String dATETIME) {
        this.dATETIME = dATETIME;
    }

    public String getAAGAGCODE() {
        return aAGAGCODE;
    }

    public void setAAGAGCODE(String aAGAGCODE) {
        this.aAGAGCODE = aAGAGCODE;
    }

    public String getAAMUSERID() {
        return aAMUSERID;
    }

    public void setAAMUSERID(String aAMUSERID) {
        this.aAMUSERID = aAMUSERID;
    }

    public String getAAMPASSWORD() {
        return aAMPASSWORD;
    }

    public void setAAMPASSWORD(String aAMPASSWORD) {
        this.aAMPASSWORD = aAMPASSWORD;
    }

    public Object getAAMSWIPERID() {
        return aAMSWIPERID;
    }

    public void setAAMSWIPERID(Object aAMSWIPERID) {
        this.aAMSWIPERID = aAMSWIPERID;
    }

    public String getAAMIMEINO() {
        return aAMIMEINO;
    }

    public void setAAMIMEINO(String aAMIMEINO) {
        this.aAMIMEINO = aAMIMEINO;
    }

}
