/*
 * Holds one record decoded from a JSON response by Gson, with each private field bound to an
 * upper-case JSON key through @SerializedName and reached by other classes through its paired
 * getter and setter. Nearly every value is kept as a String, so amounts, counts and dates arrive
 * as text, and any arithmetic, comparison or date handling is left to the caller. Three fields are
 * typed Object and take whatever JSON shape their key holds. A key absent from the response leaves
 * its field null, so any getter can return null, and no field is derived from another.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {


    @SerializedName("TTARGET_AMOUNT")
    private String T_AMOUNT;
    @Expose
    @SerializedName("DESIGNATION")
    private String dESIGNATION;
    @Expose
    @SerializedName("CDG_DESIGCODE")
    private String cDGDESIGCODE;
    @SerializedName("TAGENTCODE")
    private String TAGENTCODE;
    @Expose
    @SerializedName("PROVINCE")
    private String PROVINCE;
    @Expose
    @SerializedName("AAC_EMAIL1")
    private String AAC_EMAIL1;
    @Expose
    @SerializedName("AAC_EMAIL2")
    private String AAC_EMAIL2;
    @Expose
    @SerializedName("PERSISQUATER")
    private String PERSISQUATER;
    @Expose
    @SerializedName("PERSISYEAR")
    private String PERSISYEAR;
    @SerializedName("TSTATUS")
    private String TSTATUS;
    @Expose
    @SerializedName("MISSUEDAPI")
    private String Missuedapi;
    /**
     * The key is MYSUBMITAPI, not MSUBMITAPI, so getMsubmitapi returns the MYSUBMITAPI value and a
     * response that sends MSUBMITAPI leaves this null.
     */
    @Expose
    @SerializedName("MYSUBMITAPI")
    private String Msubmitapi;
    /**
     * The current-month and YTD figures for issue and submit come from four separate keys; nothing
     * here computes one from another, so ISSUE_API_YTD is never a sum of month values.
     */
    @Expose
    @SerializedName("ISSUE_API_CUR_MONTH")
    private String ISSUE_API_CUR_MONTH;
    @Expose
    @SerializedName("ISSUE_API_YTD")
    private String ISSUE_API_YTD;
    @Expose
    @SerializedName("SUB_API_CUR_MONTH")
    private String SUB_API_CUR_MONTH;
    @Expose
    @SerializedName("SUB_API_YTD")
    private String SUB_API_YTD;
    @Expose
    @SerializedName("YTARGET")
    private String YTARGET;
    /**
     * Bound to YISSUEDAPI, so getIssuedapi and getMissuedapi read two different keys; the same
     * split holds for getSubmitapi (YSUBMITAPI) and getMsubmitapi (MYSUBMITAPI).
     */
    @Expose
    @SerializedName("YISSUEDAPI")
    private String issuedapi;
    @Expose
    @SerializedName("YSUBMITAPI")
    private String submitapi;
    @SerializedName("TSCS")
    @Expose
    private String TSCS;
    @SerializedName("ASCS")
    @Expose
    private String ASCS;
    @Expose
    @SerializedName("PRODNEW")
    private String PRODNEW;

    @Expose
    @SerializedName("YTARGETACH")
    private String YTARGETACH;
    @Expose
    @SerializedName("CODE")
    private String code;
    /**
     * Reached through gettotal and settotal rather than a name built from TOTALREC. Gson's String
     * adapter accepts a JSON number here, so a value of 25 is stored as the text "25".
     */
    @Expose
    @SerializedName("TOTALREC")
    private String tOTALREC;
    @Expose
    @SerializedName("AAG_NAME")
    private String aAGNAME;

    @Expose
    @SerializedName("AAG_JOINDAT")
    private String aAGJOINDAT;
    @Expose
    @SerializedName("AAG_BRTHDAT")
    private String aAGBRTHDAT;
    @Expose
    @SerializedName("AAC_EMAIL")
    private String aACEMAIL;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON token: a number such as 42 becomes
     * the Double 42.0, a string stays a String, an object becomes a map and an array a list, and
     * null or a missing key gives null. Callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("AAC_TELRES")
    private Object aACTELRES;
    /**
     * Declared String, unlike aACTELRES just above, so a JSON object or array under AAC_TELOFC
     * makes Gson throw JsonSyntaxException and the whole parse fails instead of storing it.
     */
    @Expose
    @SerializedName("AAC_TELOFC")
    private String aACTELOFC;
    @Expose
    @SerializedName("AAG_IDNO")
    private String aAGIDNO;
    @Expose
    @SerializedName("PCL_LOCATCODE")
    private String pCLLOCATCODE;
    @Expose
    @SerializedName("PCL_LOCATDESC")
    private String pCLLOCATDESC;

    @Expose
    @SerializedName("CENTRE_NAME")
    private String cENTRENAME;

    @Expose
    @SerializedName("AGENTNAME")
    private String aGENTNAME;

    @Expose
    @SerializedName("RENEWAL_TO_DUE")
    private String rENEWALTODUE;

    @Expose
    @SerializedName("TARGET")
    private String tARGET;
    @Expose
    @SerializedName("ACHIEVED")
    private String aCHIEVED;
    /**
     * Object-typed like aACTELRES; a JSON 3 arrives as Double 3.0, so casting the result of
     * getMANPOWER to Integer throws ClassCastException.
     */
    @Expose
    @SerializedName("MANPOWER")
    private Object mANPOWER;
    @Expose
    @SerializedName("PRODUCTIVITY")
    private Object pRODUCTIVITY;
    @Expose
    @SerializedName("ACT_CATDESC")
    private String aCTCATDESC;
    /**
     * The shortfall and target amount are separate keys; the class keeps no relation between them
     * or with ACHIEVED, so a caller that needs one from the others must parse both strings itself.
     */
    @Expose
    @SerializedName("ATA_SHORT_FALL")
    private String aTASHORTFALL;
    @Expose
    @SerializedName("ATA_TARGET_AMOUNT")
    private String aTATARGETAMOUNT;

    @Expose
    @SerializedName("ABT_BUSINESS_AMOUNT")
    private String aBTBUSINESSAMOUNT;
    /**
     * Dates are kept in whatever text format the server sends; comparing two of them with
     * String.compareTo orders by characters, which matches date order only when the format lists
     * year, month and day in fixed-width fields.
     */
    @Expose
    @SerializedName("ABT_TO_DATE")
    private String aBTTODATE;
    @Expose
    @SerializedName("ABT_FROM_DATE")
    private String aBTFROMDATE;
    @Expose
    @SerializedName("AAG_AGCODE")
    private String aAGAGCODE;

    @Expose
    @SerializedName("SCHEDULE_STARTDATE")
    private String sCHEDULESTARTDATE;

    @Expose
    @SerializedName("EVENT")
    private String eVENT;
    @Expose
    @SerializedName("PLD_MANAGERNAME")
    private String pLDMANAGERNAME;
    @Expose
    @SerializedName("PLD_EMAIL")
    private String pLDEMAIL;
    @Expose
    @SerializedName("PLD_ADDRESS3")
    private String pLDADDRESS3;
    @Expose
    @SerializedName("PLD_ADDRESS2")
    private String pLDADDRESS2;
    @Expose
    @SerializedName("PLD_ADDRESS1")
    private String pLDADDRESS1;
    @Expose
    @SerializedName("CDG_DESCRIPTION")
    private String cDGDESCRIPTION;

    @Expose
    @SerializedName("RENAPI")
    private String rENAPI;

    @Expose
    @SerializedName("TYPE")
    private String tYPE;
    @Expose
    @SerializedName("APC_TO_DATE")
    private String aPCTODATE;
    /**
     * APC_COMMPAYABLE, APC_TAXDEDUCTION and APC_NETPAYABLE are stored independently; nothing here
     * checks that they agree, so derived or displayed totals must parse each with, for example,
     * new BigDecimal(value), after checking for null or non-numeric text.
     */
    @Expose
    @SerializedName("APC_COMMPAYABLE")
    private String aPCCOMMPAYABLE;
    @Expose
    @SerializedName("APC_TAXDEDUCTION")
    private String aPCTAXDEDUCTION;
    @Expose
    @SerializedName("APC_NETPAYABLE")
    private String aPCNETPAYABLE;
    @Expose
    @SerializedName("APC_FROM_DATE")
    private String aPCFROMDATE;

    /**
     * Returns the stored reference unchanged, which is null when PROVINCE was absent from the
     * response or sent as JSON null.
     */
    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getAAC_EMAIL2() {
        return AAC_EMAIL2;
    }

    public void setAAC_EMAIL2(String AAC_EMAIL2) {
        this.AAC_EMAIL2 = AAC_EMAIL2;
    }

    public String getAAC_EMAIL1() {
        return AAC_EMAIL1;
    }

    public void setAAC_EMAIL1(String AAC_EMAIL1) {
        this.AAC_EMAIL1 = AAC_EMAIL1;
    }

    public String getPRODNEW() {
        return PRODNEW;
    }

    public void setPRODNEW(String PRODNEW) {
        this.PRODNEW = PRODNEW;
    }

    /**
     * Despite the name, this reads the MYSUBMITAPI key.
     */
    public String getMsubmitapi() {
        return Msubmitapi;
    }

    public void setMsubmitapi(String msubmitapi) {
        Msubmitapi = msubmitapi;
    }

    public String getMissuedapi() {
        return Missuedapi;
    }

    public void setMissuedapi(String missuedapi) {
        Missuedapi = missuedapi;
    }

    public String getYTARGET() {
        return YTARGET;
    }

    public void setYTARGET(String YTARGET) {
        this.YTARGET = YTARGET;
    }

    public String getYTARGETACH() {
        return YTARGETACH;
    }

    public void setYTARGETACH(String YTARGETACH) {
        this.YTARGETACH = YTARGETACH;
    }

    public String getPERSISQUATER() {
        return PERSISQUATER;
    }

    public void setPERSISQUATER(String PERSISQUATER) {
        this.PERSISQUATER = PERSISQUATER;
    }

    public String getPERSISYEAR() {
        return PERSISYEAR;
    }

    public void setPERSISYEAR(String PERSISYEAR) {
        this.PERSISYEAR = PERSISYEAR;
    }

    public String getTSCS() {
        return TSCS;
    }

    public void setTSCS(String TSCS) {
        this.TSCS = TSCS;
    }

    public String getASCS() {
        return ASCS;
    }

    public void setASCS(String ASCS) {
        this.ASCS = ASCS;
    }

    public String getTAGENTCODE() { return TAGENTCODE; }

    public void setTAGENTCODE(String TAGENTCODE) { this.TAGENTCODE = TAGENTCODE; }

    /**
     * Returns the TTARGET_AMOUNT value; the accessor name follows the field, not the JSON key.
     */
    public String getT_AMOUNT() {
        return T_AMOUNT;
    }

    public void setT_AMOUNT(String t_AMOUNT) {
        T_AMOUNT = t_AMOUNT;
    }

    public String getTSTATUS() { return TSTATUS; }

    public void setTSTATUS(String TSTATUS) { this.TSTATUS = TSTATUS; }

    public String getSubmitapi() {
        return submitapi;
    }

    public void setSubmitapi(String submitapi) {
        this.submitapi = submitapi;
    }

    public String getIssuedapi() {
        return issuedapi;
    }

    public void setIssuedapi(String issuedapi) {
        this.issuedapi = issuedapi;
    }

    public String getcode() {
        return code;
    }

    public void setcode(String code) {
        this.code = code;
    }

    /**
     * Returns the TOTALREC value; as a String, a caller needing a count must parse it, for example
     * Integer.parseInt("25") gives 25 and a null here would throw NumberFormatException.
     */
    public String gettotal() {
        return tOTALREC;
    }

    public void settotal(String tOTALREC) {
        this.tOTALREC = tOTALREC;
    }

    public String getAAGNAME() {
        return aAGNAME;
    }

    public void setAAGNAME(String aAGNAME) {
        this.aAGNAME = aAGNAME;
    }

    public String getCDGDESIGCODE() {
        return cDGDESIGCODE;
    }

    public void setCDGDESIGCODE(String cDGDESIGCODE) {
        this.cDGDESIGCODE = cDGDESIGCODE;
    }

    public String getAAGJOINDAT() {
        return aAGJOINDAT;
    }

    public void setAAGJOINDAT(String aAGJOINDAT) {
        this.aAGJOINDAT = aAGJOINDAT;
    }

    public String getAAGBRTHDAT() {
        return aAGBRTHDAT;
    }

    public void setAAGBRTHDAT(String aAGBRTHDAT) {
        this.aAGBRTHDAT = aAGBRTHDAT;
    }

    public String getAACEMAIL() {
        return aACEMAIL;
    }

    public void setAACEMAIL(String aACEMAIL) {
        this.aACEMAIL = aACEMAIL;
    }

    /**
     * Returns Object, so the result may be a Double, String, map, list or null depending on what
     * AAC_TELRES held.
     */
    public Object getAACTELRES() {
        return aACTELRES;
    }

    public void setAACTELRES(Object aACTELRES) {
        this.aACTELRES = aACTELRES;
    }

    public String getAACTELOFC() {
        return aACTELOFC;
    }

    public void setAACTELOFC(String aACTELOFC) {
        this.aACTELOFC = aACTELOFC;
    }

    public String getAAGIDNO() {
        return aAGIDNO;
    }

    public void setAAGIDNO(String aAGIDNO) {
        this.aAGIDNO = aAGIDNO;
    }

    public String getPCLLOCATCODE() {
        return pCLLOCATCODE;
    }

    public void setPCLLOCATCODE(String pCLLOCATCODE) {
        this.pCLLOCATCODE = pCLLOCATCODE;
    }

    public String getPCLLOCATDESC() {
        return pCLLOCATDESC;
    }

    public void setPCLLOCATDESC(String pCLLOCATDESC) {
        this.pCLLOCATDESC = pCLLOCATDESC;
    }

    public String getPLDADDRESS1() {
        return pLDADDRESS1;
    }

    public void setPLDADDRESS1(String pLDADDRESS1) {
        this.pLDADDRESS1 = pLDADDRESS1;
    }

    public String getPLDADDRESS2() {
        return pLDADDRESS2;
    }

    public void setPLDADDRESS2(String pLDADDRESS2) {
        this.pLDADDRESS2 = pLDADDRESS2;
    }

    public String getPLDADDRESS3() {
        return pLDADDRESS3;
    }

    public void setPLDADDRESS3(String pLDADDRESS3) {
        this.pLDADDRESS3 = pLDADDRESS3;
    }

    public String getPLDEMAIL() {
        return pLDEMAIL;
    }

    public void setPLDEMAIL(String pLDEMAIL) {
        this.pLDEMAIL = pLDEMAIL;
    }

    public String getCDGDESCRIPTION() {
        return cDGDESCRIPTION;
    }

    public void setCDGDESCRIPTION(String cDGDESCRIPTION) {
        this.cDGDESCRIPTION = cDGDESCRIPTION;
    }

    public String getPLDMANAGERNAME() {
        return pLDMANAGERNAME;
    }

    public void setPLDMANAGERNAME(String pLDMANAGERNAME) {
        this.pLDMANAGERNAME = pLDMANAGERNAME;
    }

    public String getSCHEDULESTARTDATE() {
        return sCHEDULESTARTDATE;
    }

    public void setSCHEDULESTARTDATE(String sCHEDULESTARTDATE) {
        this.sCHEDULESTARTDATE = sCHEDULESTARTDATE;
    }

    public String getEVENT() {
        return eVENT;
    }

    public void setEVENT(String eVENT) {
        this.eVENT = eVENT;
    }

    public String getCENTRENAME() {
        return cENTRENAME;
    }

    public void setCENTRENAME(String cENTRENAME) {
        this.cENTRENAME = cENTRENAME;
    }

    public String getAGENTNAME() {
        return aGENTNAME;
    }

    public void setAGENTNAME(String aGENTNAME) {
        this.aGENTNAME = aGENTNAME;
    }

    public String getDESIGNATION() {
        return dESIGNATION;
    }

    public void setDESIGNATION(String dESIGNATION) {
        this.dESIGNATION = dESIGNATION;
    }

    public String getTARGET() {
        return tARGET;
    }

    public void setTARGET(String tARGET) {
        this.tARGET = tARGET;
    }

    public String getACHIEVED() {
        return aCHIEVED;
    }

    public void setACHIEVED(String aCHIEVED) {
        this.aCHIEVED = aCHIEVED;
    }

    public Object getMANPOWER() {
        return mANPOWER;
    }

    public void setMANPOWER(Object mANPOWER) {
        this.mANPOWER = mANPOWER;
    }

    /**
     * Same rule as getMANPOWER: a JSON 0.75 comes back as Double 0.75, a quoted "0.75" as a
     * String.
     */
    public Object getPRODUCTIVITY() {
        return pRODUCTIVITY;
    }

    public void setPRODUCTIVITY(Object pRODUCTIVITY) {
        this.pRODUCTIVITY = pRODUCTIVITY;
    }

    public String getACTCATDESC() {
        return aCTCATDESC;
    }

    public void setACTCATDESC(String aCTCATDESC) {
        this.aCTCATDESC = aCTCATDESC;
    }

    public String getATATARGETAMOUNT() {
        return aTATARGETAMOUNT;
    }

    public void setATATARGETAMOUNT(String aTATARGETAMOUNT) {
        this.aTATARGETAMOUNT = aTATARGETAMOUNT;
    }

    public String getATASHORTFALL() {
        return aTASHORTFALL;
    }

    public void setATASHORTFALL(String aTASHORTFALL) {
        this.aTASHORTFALL = aTASHORTFALL;
    }

    public String getABTBUSINESSAMOUNT() {
        return aBTBUSINESSAMOUNT;
    }

    public void setABTBUSINESSAMOUNT(String aBTBUSINESSAMOUNT) {
        this.aBTBUSINESSAMOUNT = aBTBUSINESSAMOUNT;
    }

    public String getABTTODATE() {
        return aBTTODATE;
    }

    public void setABTTODATE(String aBTTODATE) {
        this.aBTTODATE = aBTTODATE;
    }

    public String getABTFROMDATE() {
        return aBTFROMDATE;
    }

    public void setABTFROMDATE(String aBTFROMDATE) {
        this.aBTFROMDATE = aBTFROMDATE;
    }

    public String getRENEWALTODUE() {
        return rENEWALTODUE;
    }

    public void setRENEWALTODUE(String rENEWALTODUE) {
        this.rENEWALTODUE = rENEWALTODUE;
    }

    public String getAAGAGCODE() {
        return aAGAGCODE;
    }

    public void setAAGAGCODE(String aAGAGCODE) {
        this.aAGAGCODE = aAGAGCODE;
    }

    public String getRENAPI() {
        return rENAPI;
    }

    public void setRENAPI(String rENAPI) {
        this.rENAPI = rENAPI;
    }

    public String getTYPE() {
        return tYPE;
    }

    public void setTYPE(String tYPE) {
        this.tYPE = tYPE;
    }

    public String getAPCTODATE() {
        return aPCTODATE;
    }

    public void setAPCTODATE(String aPCTODATE) {
        this.aPCTODATE = aPCTODATE;
    }

    public String getAPCCOMMPAYABLE() {
        return aPCCOMMPAYABLE;
    }

    public void setAPCCOMMPAYABLE(String aPCCOMMPAYABLE) {
        this.aPCCOMMPAYABLE = aPCCOMMPAYABLE;
    }

    public String getAPCTAXDEDUCTION() {
        return aPCTAXDEDUCTION;
    }

    public void setAPCTAXDEDUCTION(String aPCTAXDEDUCTION) {
        this.aPCTAXDEDUCTION = aPCTAXDEDUCTION;
    }

    public String getAPCNETPAYABLE() {
        return aPCNETPAYABLE;
    }

    public void setAPCNETPAYABLE(String aPCNETPAYABLE) {
        this.aPCNETPAYABLE = aPCNETPAYABLE;
    }

    public String getAPCFROMDATE() {
        return aPCFROMDATE;
    }

    public void setAPCFROMDATE(String aPCFROMDATE) {
        this.aPCFROMDATE = aPCFROMDATE;
    }

    /**
     * These last four accessors use the JSON key names as their suffixes, unlike the Missuedapi,
     * Msubmitapi, issuedapi and submitapi pairs above.
     */
    public String getSUB_API_YTD() {
        return SUB_API_YTD;
    }

    public void setSUB_API_YTD(String SUB_API_YTD) {
        this.SUB_API_YTD = SUB_API_YTD;
    }

    public String getISSUE_API_YTD() {
        return ISSUE_API_YTD;
    }

    public void setISSUE_API_YTD(String ISSUE_API_YTD) {
        this.ISSUE_API_YTD = ISSUE_API_YTD;
    }

    public String getSUB_API_CUR_MONTH() {
        return SUB_API_CUR_MONTH;
    }

    public void setSUB_API_CUR_MONTH(String SUB_API_CUR_MONTH) {
        this.SUB_API_CUR_MONTH = SUB_API_CUR_MONTH;
    }

    public String getISSUE_API_CUR_MONTH() {
        return ISSUE_API_CUR_MONTH;
    }

    /**
     * Setters change only this object; the new value reaches JSON only if the caller serializes
     * the object again, and then under the ISSUE_API_CUR_MONTH key.
     */
    public void setISSUE_API_CUR_MONTH(String ISSUE_API_CUR_MONTH) {
        this.ISSUE_API_CUR_MONTH = ISSUE_API_CUR_MONTH;
    }
}
