/*
 * Reads a person record from JSON into private strings; only the CNIC value can be changed after
 * parsing.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bod {

    @SerializedName("FULLNAME")
    @Expose
    private String fULLNAME;

    @SerializedName("CNIC")
    @Expose
    private String cnic;

    @SerializedName("DATETIME")
    @Expose
    private String dATETIME;

    /**
     * Ref# and REFNO are separate keys with separate getters, getREFNOO and getREFNO; whichever
     * key a response lacks leaves its field null.
     */
    @SerializedName("Ref#")
    @Expose
    private String refNoHash;

    @SerializedName("REFNO")
    @Expose
    private String refNo;

    public String getREFNOO() {
        return refNoHash;
    }

    public String getREFNO() {
        return refNo;
    }

    public String getFULLNAME() {
        return fULLNAME;
    }

    public String getCNIC() {
        return cnic;
    }

    public void setCNIC(String cnic) {
        this.cnic = cnic;
    }

    public String getDATETIME() {
        return dATETIME;
    }
}
