/*
 * Carries a decoded JSON body mapped by Gson through @SerializedName, with slots for token and
 * user fields as well as branch, fund price and ABT date values, and any key missing from a given
 * response leaves its field null. Every value is a String, so prices such as BIDPRICE and
 * OFFERPRICE arrive as text and must be parsed before use. Most fields have a getter and a setter,
 * but USER_TYPEP, MESSAGE and INFO have only getters.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {

    /**
     * Bound to the lower-case key "token" while every other key here is upper-case; Gson matches
     * keys case-sensitively, so a response sending TOKEN leaves this null.
     */
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("AGENTCODE")
    private String aGENTCODE;

    @Expose
    @SerializedName("FULLNAME")
    private String fULLNAME;

    @Expose
    @SerializedName("USER_TYPE")
    private String uSERTYPE;

    /**
     * No setter exists for uSERTYPEP, mESSAGE or info, so other classes cannot change them and
     * only reflective deserialization writes them.
     */
    @Expose
    @SerializedName("USER_TYPEP")
    private String uSERTYPEP;

    @Expose
    @SerializedName("MESSAGE")
    private String mESSAGE;

    /**
     * Declared String, so an INFO value sent as a JSON object or array makes Gson throw
     * JsonSyntaxException instead of filling this field.
     */
    @Expose
    @SerializedName("INFO")
    private String info;

    @Expose
    @SerializedName("BRANCHCODE")
    private String bRANCHCODE;
    @Expose
    @SerializedName("BRANCHNAME")
    private String bRANCHNAME;
    @Expose
    @SerializedName("CHL_LEVEL")
    private String cHLLEVEL;
    @Expose
    @SerializedName("STATUS")
    private String sTATUS;
    @Expose
    @SerializedName("TOAST_DESC")
    private String tOASTDESC;

    @Expose
    @SerializedName("FUNDNAME")
    private String fUNDNAME;
    /**
     * A JSON number such as 12.5 is read into this String as "12.5"; parsing it back needs a null
     * check first.
     */
    @Expose
    @SerializedName("BIDPRICE")
    private String bIDPRICE;
    @Expose
    @SerializedName("VALUEDATE")
    private String vALUEDATE;


    @Expose
    @SerializedName("OFFERPRICE")
    private String oFFERPRICE;
    @Expose
    @SerializedName("ABT_FROM_DATE")
    private String aBTFROMDATE;
    @Expose
    @SerializedName("ABT_TO_DATE")
    private String aBTTODATE;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAGENTCODE() {
        return aGENTCODE;
    }

    public void setAGENTCODE(String aGENTCODE) {
        this.aGENTCODE = aGENTCODE;
    }

    public String getFULLNAME() {
        return fULLNAME;
    }

    public void setFULLNAME(String fULLNAME) {
        this.fULLNAME = fULLNAME;
    }

    public String getUSERTYPE() { return uSERTYPE; }

    public String getUSERTYPEP() { return uSERTYPEP; }

    /**
     * getMessage and getiNFO return the MESSAGE and INFO values under names that do not follow the
     * field names.
     */
    public String getMessage() { return mESSAGE; }

    public String getiNFO() { return info; }

    public void setUSERTYPE(String uSERTYPE) { this.uSERTYPE = uSERTYPE; }

    public String getBRANCHCODE() {
        return bRANCHCODE;
    }

    public void setBRANCHCODE(String bRANCHCODE) {
        this.bRANCHCODE = bRANCHCODE;
    }

    public String getBRANCHNAME() {
        return bRANCHNAME;
    }

    public void setBRANCHNAME(String bRANCHNAME) {
        this.bRANCHNAME = bRANCHNAME;
    }

    public String getCHLLEVEL() {
        return cHLLEVEL;
    }

    public void setCHLLEVEL(String cHLLEVEL) {
        this.cHLLEVEL = cHLLEVEL;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getTOASTDESC() {
        return tOASTDESC;
    }

    public void setTOASTDESC(String tOASTDESC) {
        this.tOASTDESC = tOASTDESC;
    }
    public String getFUNDNAME() {
        return fUNDNAME;
    }

    public void setFUNDNAME(String fUNDNAME) {
        this.fUNDNAME = fUNDNAME;
    }

    public String getBIDPRICE() {
        return bIDPRICE;
    }

    public void setBIDPRICE(String bIDPRICE) {
        this.bIDPRICE = bIDPRICE;
    }

    public String getVALUEDATE() {
        return vALUEDATE;
    }

    public void setVALUEDATE(String vALUEDATE) {
        this.vALUEDATE = vALUEDATE;
    }

    public String getOFFERPRICE() {
        return oFFERPRICE;
    }

    public void setOFFERPRICE(String oFFERPRICE) {
        this.oFFERPRICE = oFFERPRICE;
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
}
