/*
 * Gson model for one wide row shape spanning policy and proposal keys, client identity and contact
 * keys, medical, premium and balance figures, consignment and letter keys, city and province
 * codes, DR details and requirement requests. A response fills only the keys it sends, and every
 * field starts null, so callers must null-check whatever they read. Values are read through
 * getters; only CNIC, STATUS and CATEGORY can be overwritten after parsing.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Csd {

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
    @SerializedName("NP1_PROPOSAL")
    @Expose
    private String nP1PROPOSAL;
    @SerializedName("POLICYNO")
    @Expose
    private String pOLICYNO;
    @SerializedName("FULLNAME")
    @Expose
    private String fULLNAME;
    @SerializedName("NPH_CODE")
    @Expose
    private String nPHCODE;
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a string, a Double for any number,
     * a list, a map or null. Code reading NPH_CODE1, MIDICALLIMIT or ADDESSS2 must check the
     * runtime type before casting.
     */
    @SerializedName("NPH_CODE1")
    @Expose
    private Object nPHCODE1;
    @SerializedName("CLIENT_NAME")
    @Expose
    private String cLIENTNAME;
    @SerializedName("COMMENCEDATE")
    @Expose
    private String cOMMENCEDATE;
    @SerializedName("NP1_INDEX")
    @Expose
    private String nP1INDEX;
    /**
     * Declared Object, unlike the String REMAINING_MEDLIMIT below, so the two can't be compared
     * without conversion.
     */
    @SerializedName("MIDICALLIMIT")
    @Expose
    private Object mIDICALLIMIT;
    @SerializedName("BIRTHDATE")
    @Expose
    private String bIRTHDATE;
    /**
     * TOTALSAR, HEIGHT, WEIGHT and AGE are strings; parsing is left to callers, who must handle
     * null as well as non-numeric text.
     */
    @SerializedName("TOTALSAR")
    @Expose
    private String tOTALSAR;
    @SerializedName("CNIC")
    @Expose
    private String cNIC;
    /**
     * ADDESSS1 and ADDESSS2 are different keys from ADDRESS1 to ADDRESS3 below; getADDESSS1 and
     * getADDRESS1 each read only their own key, so a row carrying one spelling leaves the other
     * null.
     */
    @SerializedName("ADDESSS1")
    @Expose
    private String aDDESSS1;
    @SerializedName("ADDESSS2")
    @Expose
    private Object aDDESSS2;
    @SerializedName("CITY")
    @Expose
    private String cITY;
    @SerializedName("REMAINING_MEDLIMIT")
    @Expose
    private String rEMAININGMEDLIMIT;
    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("MOBILENO")
    @Expose
    private String mOBILENO;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * PROPOSAL is a separate key from NP1_PROPOSAL; getNP1PROPOSAL reads only the latter.
     */
    @SerializedName("PROPOSAL")
    @Expose
    private String pROPOSAL;
    @SerializedName("NEXTDUE")
    @Expose
    private String nEXTDUE;
    @SerializedName("PROCESS")
    @Expose
    private String pROCESS;
    @SerializedName("UPLOAD_DATE")
    @Expose
    private String uPLOADDATE;
    @SerializedName("CATEGORY")
    @Expose
    private String cATEGORY;
    @SerializedName("SPROCESS")
    @Expose
    private String spROCESS;
    @SerializedName("SCATEGORY")
    @Expose
    private String sCATEGORY;
    @SerializedName("NEXTDUEDATE")
    @Expose
    private String nEXTDUEDATE;
    @SerializedName("HEIGHT")
    @Expose
    private String hEIGHT;
    @SerializedName("WEIGHT")
    @Expose
    private String wEIGHT;
    @SerializedName("CMO_DESC")
    @Expose
    private String cMODESC;
    @SerializedName("AGE")
    @Expose
    private String aGE;
    @SerializedName("CTRCODE")
    @Expose
    private String cTRCODE;
    @SerializedName("CTRNAME")
    @Expose
    private String cTRNAME;
    /**
     * Final with a null initializer and no setter, so only Gson's reflective parsing gives it a
     * value, from UPLOADDOCUMENTPIC.
     */
    @SerializedName("UPLOADDOCUMENTPIC")
    @Expose
    private final String click = null;
    /**
     * Same pattern for UPLOADDOCUMENTPIC1, whose parsed value getPIC returns.
     */
    @SerializedName("UPLOADDOCUMENTPIC1")
    @Expose
    private final String pIC = null;
    @SerializedName("CONSIGNMENT_NO")
    @Expose
    private String cONSIGNMENTNO;
    /**
     * The key contains a space, which Gson matches literally, so the server must send PAYABLE
     * AMOUNT exactly.
     */
    @SerializedName("PAYABLE AMOUNT")
    @Expose
    private String pAYABLEAMOUNT;
    /**
     * TOTAL_PREMIUM and CREDIT_BALANCE are text too; arithmetic on them needs parsing first.
     */
    @SerializedName("TOTAL_PREMIUM")
    @Expose
    private String tOTALPREMIUM;
    @SerializedName("CREDIT_BALANCE")
    @Expose
    private String cREDITBALANCE;
    /**
     * City and province values arrive as code, name and description under separate keys.
     */
    @SerializedName("CITYCODE")
    @Expose
    private String cITYCODE;
    @SerializedName("CITYNAME")
    @Expose
    private String cITYNAME;
    @SerializedName("CITYDESC")
    @Expose
    private String cITYDESC;
    @SerializedName("PROVCODE")
    @Expose
    private String pROVCODE;
    @SerializedName("PROVNAME")
    @Expose
    private String pROVNAME;
    @SerializedName("PROVDESC")
    @Expose
    private String pROVDESC;
    @SerializedName("BOOKING_DATE")
    @Expose
    private String bOOKINGDATE;
    @SerializedName("DELIVERY_THROUGH")
    @Expose
    private String dELIVERYTHROUGH;
    @SerializedName("LETTER_TYPE")
    @Expose
    private String lETTERTYPE;
    @SerializedName("DRCODE")
    @Expose
    private String dRCODE;
    @SerializedName("DRNAME")
    @Expose
    private String dRNAME;
    @SerializedName("DRPHONE")
    @Expose
    private String dRPHONE;
    @SerializedName("ADDRESS1")
    @Expose
    private String aDDRESS1;
    @SerializedName("ADDRESS2")
    @Expose
    private String aDDRESS2;
    @SerializedName("ADDRESS3")
    @Expose
    private String aDDRESS3;
    @SerializedName("REQUIREMENT")
    @Expose
    private String rEQUIREMENT;
    @SerializedName("REQUESTDATE")
    @Expose
    private String rEQUESTDATE;
    @SerializedName("ACTIVITY")
    @Expose
    private String aCTIVITY;

    public String getNP1PROPOSAL() {
        return nP1PROPOSAL;
    }

    public String getFULLNAME() {
        return fULLNAME;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }


    public String getBIRTHDATE() {
        return bIRTHDATE;
    }

    public String getNEXTDUEDATE() {
        return nEXTDUEDATE;
    }

    public String getCNIC() {
        return cNIC;
    }

    /**
     * Replaces the parsed value with no format check; null is accepted.
     */
    public void setCNIC(String CNIC) {
        this.cNIC = CNIC;
    }

    public String getADDESSS1() {
        return aDDESSS1;
    }

    public Object getADDESSS2() {
        return aDDESSS2;
    }

    public String getCITY() {
        return cITY;
    }

    public String getEMAIL() {
        return eMAIL;
    }

    public String getHEIGHT() {
        return hEIGHT;
    }
    public String getWEIGHT() {
        return wEIGHT;
    }

    public String getTOTALPREMIUM() {
        return tOTALPREMIUM;
    }

    public String getCREDITBALANCE() {
        return cREDITBALANCE;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String STATUS) {
        this.sTATUS = STATUS;
    }


    public String getCMODESC() {
        return cMODESC;
    }

    public String getCOMMENCEDATE() {
        return cOMMENCEDATE;
    }

    public String getTOTALSAR() {
        return tOTALSAR;
    }

    public String getAGE() {
        return aGE;
    }

    public String getREMAININGMEDLIMIT() {
        return rEMAININGMEDLIMIT;
    }

    public String getBOOKINGDATE() {
        return bOOKINGDATE;
    }

    public String getCLIENTNAME() {
        return cLIENTNAME;
    }

    public String getCONSIGNMENTNO() {
        return cONSIGNMENTNO;
    }

    public String getLETTERTYPE() {
        return lETTERTYPE;
    }

    public String getDELIVERYTHROUGH() {
        return dELIVERYTHROUGH;
    }

    public String getNEXTDUE() {
        return nEXTDUE;
    }

    public String getPAYABLEAMOUNT() {
        return pAYABLEAMOUNT;
    }

    public String getPROVDESC() {
        return pROVDESC;
    }

    public String getPROVCODE() {
        return pROVCODE;
    }

    public String getCITYDESC() {
        return cITYDESC;
    }

    public String getCITYCODE() {
        return cITYCODE;
    }

    public String getDRNAME() {
        return dRNAME;
    }

    public String getADDRESS1() {
        return aDDRESS1;
    }

    public String getDRPHONE() {
        return dRPHONE;
    }

    public String getSHORTCODE() {
        return sHORTCODE;
    }

    public String getCATEGORYNAME() {
        return cATEGORYNAME;
    }

    public String getSUBCATSHORTCODE() {
        return sUBCATSHORTCODE;
    }

    public String getSUBCATNAME() {
        return sUBCATNAME;
    }

    public String getPOLICYNO() {
        return pOLICYNO;
    }

    public String getUPLOADDATE() {
        return uPLOADDATE;
    }

    public String getPROCESS() {
        return pROCESS;
    }

    public String getCATEGORY() {
        return cATEGORY;
    }

    /**
     * Overwrites CATEGORY only; SCATEGORY, read by getSCATEGORY, is a separate key and keeps its
     * parsed value.
     */
    public void setCATEGORY(String category) {
        cATEGORY = category;
    }

    public String getSPROCESS() {
        return spROCESS;
    }

    public String getSCATEGORY() {
        return sCATEGORY;
    }

    /**
     * Returns the value parsed from UPLOADDOCUMENTPIC1, or null when the row lacked it.
     */
    public String getPIC() {
        return pIC;
    }

    /**
     * Returns the ACTIVITY value; the lower-case getters below read REQUIREMENT and REQUESTDATE
     * the same way.
     */
    public String getavtivity()
    {
        return aCTIVITY;
    }
    public String getrequirement()
    {
        return rEQUIREMENT;
    }
    public String getrequestdate()
    {
        return rEQUESTDATE;
    }
}
