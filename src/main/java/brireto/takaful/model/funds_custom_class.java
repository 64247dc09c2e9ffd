/*
 * Holds four strings that the constructor sets in one step, in the order FundHead, BidValue,
 * OfferValue, txt_date. Each field has a getter and a setter for later changes.
 */
package brireto.takaful.model;

public class funds_custom_class
{

    private String FundHead;
    private String BidValue;
    private String OfferValue;
    private String txt_date;

    /**
     * The arguments are positional and all Strings, so swapping BidValue and OfferValue at a call
     * site still compiles.
     */
    public funds_custom_class(String FundHead, String BidValue,String OfferValue, String txt_date){
        this.FundHead = FundHead;
        this.BidValue = BidValue;
        this.OfferValue = OfferValue;
        this.txt_date = txt_date;

    }

    public String getTxt_date() {
        return txt_date;
    }

    public void setTxt_date(String txt_date) {
        this.txt_date = txt_date;
    }

    public String getFundHead() {
        return FundHead;
    }

    public void setFundHead(String fundHead) {
        this.FundHead = fundHead;
    }

    public String getBidValue() {
        return BidValue;
    }

    public void setBidValue(String bidValue) {
        this.BidValue = bidValue;
    }

    public String getOfferValue() {
        return OfferValue;
    }

    public void setOfferValue(String offerValue) {
        this.OfferValue = offerValue;
    }
}
