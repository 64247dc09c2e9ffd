/*
 * Holds one lead row read from JSON as private strings, each bound to its key by @SerializedName
 * and given a plain getter and setter. No field has an initializer, so a key missing from the
 * response leaves its field null, and Gson skips keys that match no field. The accessors for
 * LEADVIEW, STATUS_APP and INDEXPTR sit above the field declarations; Java and Gson both ignore
 * member order, so the layout has no effect on mapping.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class leads {

    public java.lang.String getSTATUS_APP() {
        return STATUS_APP;
    }

    public java.lang.String getLEADVIEW() {
        return LEADVIEW;
    }

    public void setLEADVIEW(java.lang.String LEADVIEW) {
        this.LEADVIEW = LEADVIEW;
    }

    public void setSTATUS_APP(java.lang.String STATUS_APP) {
        this.STATUS_APP = STATUS_APP;
    }

    public java.lang.String getINDEXPTR() {
        return INDEXPTR;
    }

    public void setINDEXPTR(java.lang.String INDEXPTR) {
        this.INDEXPTR = INDEXPTR;
    }

    /**
     * Several keys here, such as CUSTOMERNAME, CNIC and ASSIGNDATE, also appear in leadsfollowup,
     * so the same JSON object could fill either class, each taking only the keys it declares.
     */
    @SerializedName("LEADVIEW")
    @Expose
    private java.lang.String LEADVIEW;

    @SerializedName("STATUS_APP")
    @Expose
    private java.lang.String STATUS_APP;

    /**
     * INDEXPTR is a string, so a value sent as the JSON number 101 is stored as "101".
     */
    @SerializedName("INDEXPTR")
    @Expose
    private java.lang.String INDEXPTR;

    @SerializedName("CUSTOMERNAME")
    @Expose
    private java.lang.String CUSTOMERNAME;

    @SerializedName("CONTACTNO")
    @Expose
    private java.lang.String CONTACTNO;

    @SerializedName("ADDRESS")
    @Expose
    private java.lang.String ADDRESS;

    @SerializedName("CNIC")
    @Expose
    private java.lang.String CNIC;

    @SerializedName("EMAIL")
    @Expose
    private java.lang.String EMAIL;
    @SerializedName("GENERATEBY")
    @Expose
    private java.lang.String GENERATEBY;
    /**
     * Dates are kept as the server's text; nothing in this class parses or reformats them.
     */
    @SerializedName("GENERATEDATE")
    @Expose
    private java.lang.String GENERATEDATE;
    @SerializedName("ASSIGNDATE")
    @Expose
    private java.lang.String ASSIGNDATE;

    public java.lang.String getCUSTOMERNAME() {
        return CUSTOMERNAME;
    }

    public void setCUSTOMERNAME(java.lang.String CUSTOMERNAME) {
        this.CUSTOMERNAME = CUSTOMERNAME;
    }

    public java.lang.String getCONTACTNO() {
        return CONTACTNO;
    }

    public void setCONTACTNO(java.lang.String CONTACTNO) {
        this.CONTACTNO = CONTACTNO;
    }

    public java.lang.String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(java.lang.String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public java.lang.String getCNIC() {
        return CNIC;
    }

    public void setCNIC(java.lang.String CNIC) {
        this.CNIC = CNIC;
    }

    public java.lang.String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(java.lang.String EMAIL) {
        this.EMAIL = EMAIL;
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

    public java.lang.String getASSIGNDATE() {
        return ASSIGNDATE;
    }

    public void setASSIGNDATE(java.lang.String ASSIGNDATE) {
        this.ASSIGNDATE = ASSIGNDATE;
    }
}
