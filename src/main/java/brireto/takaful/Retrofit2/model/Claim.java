/*
 * Gson model for a claim row holding the NP1_PROPOSAL, FULLNAME and ADDRESS1 values behind plain
 * accessors.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Claim {

    /**
     * No field has an initializer, so any key missing from the JSON leaves its getter returning
     * null; the JSON key, not the Java name, drives the mapping.
     */
    @SerializedName("NP1_PROPOSAL")
    @Expose
    private String nP1PROPOSAL;
    @SerializedName("FULLNAME")
    @Expose
    private String fULLNAME;
    @SerializedName("ADDRESS1")
    @Expose
    private String aDDRESS1;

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

    public String getADDRESS1() {
        return aDDRESS1;
    }

    public void setADDRESS1(String aDDRESS1) {
        this.aDDRESS1 = aDDRESS1;
    }

}
