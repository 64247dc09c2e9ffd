/*
 * Holds one element of the "funds" array in a response: a fund's name, bid price, offer price and
 * value date, each filled from its upper-case JSON key.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundsClass {
    @SerializedName("FUNDNAME")
    @Expose
    private String FUNDNAME;
    /**
     * Prices and the value date arrive and stay as Strings. Callers must parse them into numbers
     * or dates themselves, and a missing key leaves the field null.
     */
    @SerializedName("BIDPRICE")
    @Expose
    private String BIDPRICE;
    @SerializedName("OFFERPRICE")
    @Expose
    private String OFFERPRICE;
    @SerializedName("VALUEDATE")
    @Expose
    private String VALUEDATE;

    public String getFUNDNAME() {
        return FUNDNAME;
    }

    public void setFUNDNAME(String FUNDNAME) {
        this.FUNDNAME = FUNDNAME;
    }

    public String getBIDPRICE() {
        return BIDPRICE;
    }

    public void setBIDPRICE(String BIDPRICE) {
        this.BIDPRICE = BIDPRICE;
    }

    public String getOFFERPRICE() {
        return OFFERPRICE;
    }

    public void setOFFERPRICE(String OFFERPRICE) {
        this.OFFERPRICE = OFFERPRICE;
    }

    public String getVALUEDATE() {
        return VALUEDATE;
    }

    public void setVALUEDATE(String VALUEDATE) {
        this.VALUEDATE = VALUEDATE;
    }
}
