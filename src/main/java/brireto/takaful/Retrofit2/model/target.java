/*
 * Gson-mapped record of an agent code, a target amount and a status, all held as strings.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.SerializedName;

public class target {

    @SerializedName("AGENTCODE")
    private String AGENTCODE;
    /**
     * AMOUNT is filled from the key "TARGET_AMOUNT", so the wire name differs from the accessor
     * names.
     */
    @SerializedName("TARGET_AMOUNT")
    private String AMOUNT;
    @SerializedName("STATUS")
    private String STATUS;

    public String getAGENTCODE() {
        return AGENTCODE;
    }

    public void setAGENTCODE(String AGENTCODE) {
        this.AGENTCODE = AGENTCODE;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

}
