/*
 * Maps one benefit record from JSON onto six String fields through Gson. Each field is bound to an
 * upper-case JSON key by @SerializedName and flagged with @Expose. The getters and setters pass
 * values through unchanged.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Benefit_Structure {


    @SerializedName("AMOUNT")
    @Expose
    private String amount;
    @SerializedName("PPR_PRODCD")
    @Expose
    private String pprProdcd;
    @SerializedName("NPR_BENEFITTERM")
    @Expose
    private String nprBenefitterm;
    /**
     * Amounts and sums assured are kept as text, so any arithmetic has to parse them first.
     */
    @SerializedName("NPR_SUMASSURED")
    @Expose
    private String nprSumassured;
    @SerializedName("NPR_EDUNITS")
    @Expose
    private String nprEdunits;
    @SerializedName("PPR_DESCR")
    @Expose
    private String pprDescr;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPprProdcd() {
        return pprProdcd;
    }

    public void setPprProdcd(String pprProdcd) {
        this.pprProdcd = pprProdcd;
    }

    public String getNprBenefitterm() {
        return nprBenefitterm;
    }

    public void setNprBenefitterm(String nprBenefitterm) {
        this.nprBenefitterm = nprBenefitterm;
    }

    public String getNprSumassured() {
        return nprSumassured;
    }

    public void setNprSumassured(String nprSumassured) {
        this.nprSumassured = nprSumassured;
    }

    public String getNprEdunits() {
        return nprEdunits;
    }

    public void setNprEdunits(String nprEdunits) {
        this.nprEdunits = nprEdunits;
    }

    public String getPprDescr() {
        return pprDescr;
    }

    public void setPprDescr(String pprDescr) {
        this.pprDescr = pprDescr;
    }

}
