/*
 * Holds one record from a JSON response. Gson's @SerializedName binds each upper-case key to a
 * private field, and every field has a plain getter and setter pair. Keys from several kinds of
 * record sit side by side here, so a response fills only the fields whose keys it carries. No
 * field has an initializer, so the rest stay null. Values are kept as Gson hands them over: three
 * fields are typed Object and all the others are String. Nothing is parsed, checked or derived
 * here, so callers convert dates, amounts and counts themselves.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson uses to create the instance before it
 * assigns the fields found in the JSON.
 */
public class Nbd1 {

    @SerializedName("FULLNAME")
    @Expose
    private String fULLNAME;
    @SerializedName("MOBILENO")
    @Expose
    private String mOBILENO;
    @SerializedName("BIRTHDATE")
    @Expose
    private String bIRTHDATE;
    @SerializedName("NEXTDUEDATE")
    @Expose
    private String nEXTDUEDATE;
    /**
     * The field is lower-case cnic while its accessors are getCNIC and setCNIC; only the
     * annotation ties it to the CNIC key.
     */
    @SerializedName("CNIC")
    @Expose
    private String cnic;
    @SerializedName("NP1_PROPOSAL")
    @Expose
    private String nP1PROPOSAL;
    /**
     * ADDESSS1 and ADDESSS2 are separate keys from ADDRESS1 to ADDRESS3 further down, each with
     * its own field, so a response using one set of keys leaves the other set of fields null.
     */
    @SerializedName("ADDESSS1")
    @Expose
    private String aDDESSS1;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives: a String for text, a Double for a
     * number, a map or list for nested JSON, or null. Callers of getADDESSS2 must check the type
     * before casting.
     */
    @SerializedName("ADDESSS2")
    @Expose
    private Object aDDESSS2;
    @SerializedName("CITY")
    @Expose
    private String city;
    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("HEIGHT")
    @Expose
    private String hEIGHT;
    @SerializedName("WEIGHT")
    @Expose
    private String wEIGHT;
    @SerializedName("TOTAL_PREMIUM")
    @Expose
    private String tOTALPREMIUM;
    @SerializedName("CREDIT_BALANCE")
    @Expose
    private String cREDITBALANCE;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("NP1_INDEX")
    @Expose
    private String nP1INDEX;
    @SerializedName("CMO_DESC")
    @Expose
    private String cMODESC;
    @SerializedName("COMMENCEDATE")
    @Expose
    private String cOMMENCEDATE;
    /**
     * Typed Object, unlike the String field under NPH_CODE below; the two keys are distinct and
     * filled independently.
     */
    @SerializedName("NPH_CODE1")
    @Expose
    private Object nPHCODE1;
    @SerializedName("TOTALSAR")
    @Expose
    private String tOTALSAR;
    @SerializedName("AGE")
    @Expose
    private String age;
    @SerializedName("NPH_CODE")
    @Expose
    private String nPHCODE;
    @SerializedName("REMAINING_MEDLIMIT")
    @Expose
    private String rEMAININGMEDLIMIT;
    @SerializedName("BOOKING_DATE")
    @Expose
    private String bOOKINGDATE;
    @SerializedName("CLIENT_NAME")
    @Expose
    private String cLIENTNAME;
    @SerializedName("CONSIGNMENT_NO")
    @Expose
    private String cONSIGNMENTNO;
    @SerializedName("LETTER_TYPE")
    @Expose
    private String lETTERTYPE;
    @SerializedName("DELIVERY_THROUGH")
    @Expose
    private String dELIVERYTHROUGH;
    @SerializedName("PROPOSAL")
    @Expose
    private String pROPOSAL;
    @SerializedName("NEXTDUE")
    @Expose
    private String nEXTDUE;
    /**
     * The key contains a space, and Gson matches it character for character, so the response must
     * send PAYABLE AMOUNT with the space for this field to be filled.
     */
    @SerializedName("PAYABLE AMOUNT")
    @Expose
    private String pAYABLEAMOUNT;
    @SerializedName("PROVDESC")
    @Expose
    private String pROVDESC;
    @SerializedName("PROVCODE")
    @Expose
    private String pROVCODE;
    @SerializedName("CITYDESC")
    @Expose
    private String cITYDESC;
    @SerializedName("CITYCODE")
    @Expose
    private String cITYCODE;
    @SerializedName("DRCODE")
    @Expose
    private String dRCODE;
    @SerializedName("DRNAME")
    @Expose
    private String dRNAME;
    /**
     * Typed Object like ADDESSS2, so a numeric value in the JSON arrives as a Double rather than
     * as text.
     */
    @SerializedName("MIDICALLIMIT")
    @Expose
    private Object mIDICALLIMIT;
    @SerializedName("CTRCODE")
    @Expose
    private String cTRCODE;
    @SerializedName("CTRNAME")
    @Expose
    private String cTRNAME;
    @SerializedName("PROVNAME")
    @Expose
    private String pROVNAME;
    @SerializedName("CITYNAME")
    @Expose
    private String cITYNAME;
    @SerializedName("ADDRESS1")
    @Expose
    private String aDDRESS1;
    @SerializedName("ADDRESS2")
    @Expose
    private String aDDRESS2;
    @SerializedName("ADDRESS3")
    @Expose
    private String aDDRESS3;
    @SerializedName("DRPHONE")
    @Expose
    private String dRPHONE;
    @SerializedName("SHORTCODE")
    @Expose
    private String sHORTCODE;
    @SerializedName("CATEGORYNAME")
    @Expose
    private String cATEGORYNAME;
    @SerializedName("SUBCATSHORTCODE")
    @Expose
    private String sUBCATSHORTCODE;
    @SerializedName("SUBCATNAME")
    @Expose
    private String sUBCATNAME;
    @SerializedName("POLICYNO")
    @Expose
    private String pOLICYNO;
    /**
     * Like the other date fields, kept as the string sent; no date type or format is applied.
     */
    @SerializedName("UPLOAD_DATE")
    @Expose
    private String uPLOADDATE;
    @SerializedName("PROCESS")
    @Expose
    private String pROCESS;
    @SerializedName("CATEGORY")
    @Expose
    private String cATEGORY;

    /**
     * Accessor names are the JSON key with underscores dropped, e.g. NP1_PROPOSAL becomes
     * getNP1PROPOSAL; each getter returns null when the response did not carry its key.
     */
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

    public String getMOBILENO() {
        return mOBILENO;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    public String getBIRTHDATE() {
        return bIRTHDATE;
    }

    public void setBIRTHDATE(String bIRTHDATE) {
        this.bIRTHDATE = bIRTHDATE;
    }

    public String getNEXTDUEDATE() {
        return nEXTDUEDATE;
    }

    public void setNEXTDUEDATE(String nEXTDUEDATE) {
        this.nEXTDUEDATE = nEXTDUEDATE;
    }

    public String getCNIC() {
        return cnic;
    }

    public void setCNIC(String cnic) {
        this.cnic = cnic;
    }

    public String getADDESSS1() {
        return aDDESSS1;
    }

    public void setADDESSS1(String aDDESSS1) {
        this.aDDESSS1 = aDDESSS1;
    }

    /**
     * Returns the raw Object Gson produced; no conversion to String happens here.
     */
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

    /**
     * Returns the STATUS text as sent; no set of allowed values is enforced here.
     */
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
     * Returns the raw Object, as getADDESSS2 does.
     */
    public Object getNPHCODE1() {
        return nPHCODE1;
    }

    public void setNPHCODE1(Object nPHCODE1) {
        this.nPHCODE1 = nPHCODE1;
    }

    public String getTOTALSAR() {
        return tOTALSAR;
    }

    public void setTOTALSAR(String tOTALSAR) {
        this.tOTALSAR = tOTALSAR;
    }

    public String getAGE() {
        return age;
    }

    public void setAGE(String age) {
        this.age = age;
    }

    public String getNPHCODE() {
        return nPHCODE;
    }

    public void setNPHCODE(String nPHCODE) {
        this.nPHCODE = nPHCODE;
    }

    public String getREMAININGMEDLIMIT() {
        return rEMAININGMEDLIMIT;
    }

    public void setREMAININGMEDLIMIT(String rEMAININGMEDLIMIT) {
        this.rEMAININGMEDLIMIT = rEMAININGMEDLIMIT;
    }

    public String getBOOKINGDATE() {
        return bOOKINGDATE;
    }

    public void setBOOKINGDATE(String bOOKINGDATE) {
        this.bOOKINGDATE = bOOKINGDATE;
    }

    public String getCLIENTNAME() {
        return cLIENTNAME;
    }

    public void setCLIENTNAME(String cLIENTNAME) {
        this.cLIENTNAME = cLIENTNAME;
    }

    public String getCONSIGNMENTNO() {
        return cONSIGNMENTNO;
    }

    public void setCONSIGNMENTNO(String cONSIGNMENTNO) {
        this.cONSIGNMENTNO = cONSIGNMENTNO;
    }

    public String getLETTERTYPE() {
        return lETTERTYPE;
    }

    public void setLETTERTYPE(String lETTERTYPE) {
        this.lETTERTYPE = lETTERTYPE;
    }

    public String getDELIVERYTHROUGH() {
        return dELIVERYTHROUGH;
    }

    public void setDELIVERYTHROUGH(String dELIVERYTHROUGH) {
        this.dELIVERYTHROUGH = dELIVERYTHROUGH;
    }

    public String getPROPOSAL() {
        return pROPOSAL;
    }

    public void setPROPOSAL(String pROPOSAL) {
        this.pROPOSAL = pROPOSAL;
    }

    public String getNEXTDUE() {
        return nEXTDUE;
    }

    public void setNEXTDUE(String nEXTDUE) {
        this.nEXTDUE = nEXTDUE;
    }

    /**
     * Returns the text sent under the PAYABLE AMOUNT key unchanged; any arithmetic on it needs a
     * parse by the caller, which must also allow for null.
     */
    public String getPAYABLEAMOUNT() {
        return pAYABLEAMOUNT;
    }

    public void setPAYABLEAMOUNT(String pAYABLEAMOUNT) {
        this.pAYABLEAMOUNT = pAYABLEAMOUNT;
    }

    public String getPROVDESC() {
        return pROVDESC;
    }

    public void setPROVDESC(String pROVDESC) {
        this.pROVDESC = pROVDESC;
    }

    public String getPROVCODE() {
        return pROVCODE;
    }

    public void setPROVCODE(String pROVCODE) {
        this.pROVCODE = pROVCODE;
    }

    public String getCITYDESC() {
        return cITYDESC;
    }

    public void setCITYDESC(String cITYDESC) {
        this.cITYDESC = cITYDESC;
    }

    public String getCITYCODE() {
        return cITYCODE;
    }

    public void setCITYCODE(String cITYCODE) {
        this.cITYCODE = cITYCODE;
    }

    public String getDRCODE() {
        return dRCODE;
    }

    public void setDRCODE(String dRCODE) {
        this.dRCODE = dRCODE;
    }

    public String getDRNAME() {
        return dRNAME;
    }

    public void setDRNAME(String dRNAME) {
        this.dRNAME = dRNAME;
    }

    /**
     * Same raw Object contract as getADDESSS2: check the runtime type before casting.
     */
    public Object getMIDICALLIMIT() {
        return mIDICALLIMIT;
    }

    public void setMIDICALLIMIT(Object mIDICALLIMIT) {
        this.mIDICALLIMIT = mIDICALLIMIT;
    }

    public String getCTRCODE() {
        return cTRCODE;
    }

    public void setCTRCODE(String cTRCODE) {
        this.cTRCODE = cTRCODE;
    }

    public String getCTRNAME() {
        return cTRNAME;
    }

    public void setCTRNAME(String cTRNAME) {
        this.cTRNAME = cTRNAME;
    }

    public String getPROVNAME() {
        return pROVNAME;
    }

    public void setPROVNAME(String pROVNAME) {
        this.pROVNAME = pROVNAME;
    }

    public String getCITYNAME() {
        return cITYNAME;
    }

    public void setCITYNAME(String cITYNAME) {
        this.cITYNAME = cITYNAME;
    }

    /**
     * ADDRESS1 to ADDRESS3 are all String, whereas ADDESSS2 is Object, so values from the two sets
     * of address fields cannot be swapped without a cast.
     */
    public String getADDRESS1() {
        return aDDRESS1;
    }

    public void setADDRESS1(String aDDRESS1) {
        this.aDDRESS1 = aDDRESS1;
    }

    public String getADDRESS2() {
        return aDDRESS2;
    }

    public void setADDRESS2(String aDDRESS2) {
        this.aDDRESS2 = aDDRESS2;
    }

    public String getADDRESS3() {
        return aDDRESS3;
    }

    public void setADDRESS3(String aDDRESS3) {
        this.aDDRESS3 = aDDRESS3;
    }

    public String getDRPHONE() {
        return dRPHONE;
    }

    public void setDRPHONE(String dRPHONE) {
        this.dRPHONE = dRPHONE;
    }

    public String getSHORTCODE() {
        return sHORTCODE;
    }

    public void setSHORTCODE(String sHORTCODE) {
        this.sHORTCODE = sHORTCODE;
    }

    public String getCATEGORYNAME() {
        return cATEGORYNAME;
    }

    public void setCATEGORYNAME(String cATEGORYNAME) {
        this.cATEGORYNAME = cATEGORYNAME;
    }

    public String getSUBCATSHORTCODE() {
        return sUBCATSHORTCODE;
    }

    public void setSUBCATSHORTCODE(String sUBCATSHORTCODE) {
        this.sUBCATSHORTCODE = sUBCATSHORTCODE;
    }

    public String getSUBCATNAME() {
        return sUBCATNAME;
    }

    public void setSUBCATNAME(String sUBCATNAME) {
        this.sUBCATNAME = sUBCATNAME;
    }

    public String getPOLICYNO() {
        return pOLICYNO;
    }

    public void setPOLICYNO(String pOLICYNO) {
        this.pOLICYNO = pOLICYNO;
    }

    public String getUPLOADDATE() {
        return uPLOADDATE;
    }

    public void setUPLOADDATE(String uPLOADDATE) {
        this.uPLOADDATE = uPLOADDATE;
    }

    public String getPROCESS() {
        return pROCESS;
    }

    public void setPROCESS(String pROCESS) {
        this.pROCESS = pROCESS;
    }

    public String getCATEGORY() {
        return cATEGORY;
    }

    /**
     * Setters assign without checks, so null or empty values are stored as given; a Gson instance
     * with default settings leaves null fields out when it serializes this object.
     */
    public void setCATEGORY(String cATEGORY) {
        this.cATEGORY = cATEGORY;
    }

}
