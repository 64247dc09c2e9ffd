/*
 * Maps one JSON record onto private String fields through Gson, with each @SerializedName naming
 * the upper-case key and plain getters and setters around the fields. NBF_DOB and NBF_PERCNTAGE
 * values are carried as text, with no parsing or range check.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Nominee {

    @Expose
    @SerializedName("NP1_PROPOSAL")
    private String np1Proposal;
    @Expose
    @SerializedName("NBF_NOMINEE")
    private String nbfNominee;
    @Expose
    @SerializedName("NBF_BENNAME")
    private String nbfBenname;
    @Expose
    @SerializedName("NBF_DOB")
    private String nbfDob;
    /**
     * Gson matches keys exactly, so this key and CRL_RELEATIOCD below must stay spelled as the
     * JSON sends them; any change to the annotation value leaves that field null.
     */
    @Expose
    @SerializedName("NBF_PERCNTAGE")
    private String nbfPercntage;
    @Expose
    @SerializedName("CRL_RELEATIOCD")
    private String crlReleatiocd;

    /**
     * relationTitle is filled from its own key and is never derived from crlReleatiocd here.
     */
    @Expose
    @SerializedName("RELATION_TITLE")
    private String relationTitle;

    public String getNp1Proposal() {
        return np1Proposal;
    }

    public void setNp1Proposal(String np1Proposal) {
        this.np1Proposal = np1Proposal;
    }

    public String getNbfNominee() {
        return nbfNominee;
    }

    public void setNbfNominee(String nbfNominee) {
        this.nbfNominee = nbfNominee;
    }

    public String getNbfBenname() {
        return nbfBenname;
    }

    public void setNbfBenname(String nbfBenname) {
        this.nbfBenname = nbfBenname;
    }

    public String getNbfDob() {
        return nbfDob;
    }

    public void setNbfDob(String nbfDob) {
        this.nbfDob = nbfDob;
    }

    public String getNbfPercntage() {
        return nbfPercntage;
    }

    public void setNbfPercntage(String nbfPercntage) {
        this.nbfPercntage = nbfPercntage;
    }

    public String getCrlReleatiocd() {
        return crlReleatiocd;
    }

    public void setCrlReleatiocd(String crlReleatiocd) {
        this.crlReleatiocd = crlReleatiocd;
    }

    public String getRelationTitle() {
        return relationTitle;
    }

    public void setRelationTitle(String relationTitle) {
        this.relationTitle = relationTitle;
    }
}
