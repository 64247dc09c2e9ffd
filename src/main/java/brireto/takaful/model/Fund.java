/*
 * Maps one JSON record onto Java fields through Gson: each field's @SerializedName gives the
 * upper-case key that the field is read from and written to, and the getters and setters only
 * expose those values. All nine values are Strings, so numeric-looking values arrive as text and
 * are never parsed here.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fund {

    @Expose
    @SerializedName("PROPOSAL")
    private String proposal;
    @Expose
    @SerializedName("CBD_BIDPRICE")
    private String cbdBidprice;
    @Expose
    @SerializedName("REG_UNITS")
    private String regUnits;
    @Expose
    @SerializedName("REG_CASHVAL")
    private String regCashval;
    @Expose
    @SerializedName("FAP_UNITS")
    private String fapUnits;
    @Expose
    @SerializedName("FAP_CASHVAL")
    private String fapCashval;
    @Expose
    @SerializedName("FUND_CODE")
    private String fundCode;
    @Expose
    @SerializedName("DESCR")
    private String descr;
    @Expose
    @SerializedName("FUND_ALLOC_RATE")
    private String fundAllocRate;

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getFundAllocRate() {
        return fundAllocRate;
    }

    public void setFundAllocRate(String fundAllocRate) {
        this.fundAllocRate = fundAllocRate;
    }

    public String getCbdBidprice() {
        return cbdBidprice;
    }

    public void setCbdBidprice(String cbdBidprice) {
        this.cbdBidprice = cbdBidprice;
    }

    public String getRegUnits() {
        return regUnits;
    }

    public void setRegUnits(String regUnits) {
        this.regUnits = regUnits;
    }

    public String getRegCashval() {
        return regCashval;
    }

    public void setRegCashval(String regCashval) {
        this.regCashval = regCashval;
    }

    public String getFapUnits() {
        return fapUnits;
    }

    public void setFapUnits(String fapUnits) {
        this.fapUnits = fapUnits;
    }

    public String getFapCashval() {
        return fapCashval;
    }

    public void setFapCashval(String fapCashval) {
        this.fapCashval = fapCashval;
    }
}
