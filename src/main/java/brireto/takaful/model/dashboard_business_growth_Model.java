/*
 * Holds growth figures for one location, agent and sub-agent. For month, quarter and year, it
 * pairs a current amount with an earlier amount and an int percentage. Each field is tied to an
 * upper-case JSON key by @SerializedName, which here matches the field name exactly. No field
 * carries @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation skips all of
 * them. Nothing in the class computes a percentage from its amounts.
 */
package brireto.takaful.model;

import com.google.gson.annotations.SerializedName;

public class dashboard_business_growth_Model {
    /**
     * The annotation keeps the JSON key fixed, so the field can be renamed safely as long as this
     * string is left unchanged.
     */
    @SerializedName("PCL_LOCATCODE")
    private  String PCL_LOCATCODE;
    @SerializedName("AGENT_CODE")
    private  String AGENT_CODE;
    @SerializedName("SUB_AGENT")
    private  String SUB_AGENT;
    @SerializedName("CURR_MONTH_AMOUNT")
    private  String CURR_MONTH_AMOUNT;
    @SerializedName("MONTH_PREV_AMOUNT")
    private  String MONTH_PREV_AMOUNT;
    /**
     * A primitive int. Gson leaves it 0 when MONTH_PERC is missing or null, and deserialization
     * fails if the JSON holds non-numeric text or a fraction such as 12.5.
     */
    @SerializedName("MONTH_PERC")
    private int MONTH_PERC;
    @SerializedName("CURR_QUARTER_AMOUNT")
    private  String CURR_QUARTER_AMOUNT;
    /**
     * The quarter's comparison amount uses the key CURR_QUARTER_PREV_YEAR_AMOUNT, a different
     * naming pattern from the month pair, so it must be spelled exactly.
     */
    @SerializedName("CURR_QUARTER_PREV_YEAR_AMOUNT")
    private  String CURR_QUARTER_PREV_YEAR_AMOUNT;
    @SerializedName("QUARTER_PERC")
    private int QUARTER_PERC;
    /**
     * The year group closes the field list in the same order as month and quarter: current amount,
     * earlier amount, then percentage.
     */
    @SerializedName("CURR_YEAR_AMOUNT")
    private  String CURR_YEAR_AMOUNT;
    @SerializedName("PREV_YEAR_AMOUNT")
    private  String PREV_YEAR_AMOUNT;
    @SerializedName("YEAR_PERC")
    private int YEAR_PERC;


    /**
     * @return The SUB_AGENT
     */
    public  String getSUB_AGENT() {
        // The accessors are ordered differently from the fields, starting with SUB_AGENT. The
        // order has no effect on Gson, which works on the fields directly.
        return SUB_AGENT;
    }

    /**
     * @param SUB_AGENT The SUB_AGENT
     */
    public void setSUB_AGENT(String SUB_AGENT) {
        this.SUB_AGENT = SUB_AGENT;
    }

    /**
     * @return The PCL_LOCATCODE
     */
    public String getPCL_LOCATCODE() {
        return PCL_LOCATCODE;
    }

    /**
     * @param PCL_LOCATCODE The PCL_LOCATCODE
     */
    public void setPCL_LOCATCODE(String PCL_LOCATCODE) {
        this.PCL_LOCATCODE = PCL_LOCATCODE;
    }



    /**
     * @return The AGENT_CODE
     */
    public String getAGENT_CODE() {
        return AGENT_CODE;
    }

    /**
     * @param AGENT_CODE The AGENT_CODE
     */
    public void setAGENT_CODE(String AGENT_CODE) {
        this.AGENT_CODE = AGENT_CODE;
    }

    /**
     * @return The CURR_MONTH_AMOUNT
     */
    public String getCURR_MONTH_AMOUNT() {
        return CURR_MONTH_AMOUNT;
    }

    /**
     * @param CURR_MONTH_AMOUNT The CURR_MONTH_AMOUNT
     */
    public void setCURR_MONTH_AMOUNT(String CURR_MONTH_AMOUNT) {
        // Setters store amounts as given. No number format is enforced, so a value set here may
        // not parse later.
        this.CURR_MONTH_AMOUNT = CURR_MONTH_AMOUNT;
    }

    /**
     * @return The MONTH_PREV_AMOUNT
     */
    public String getMONTH_PREV_AMOUNT() {
        return MONTH_PREV_AMOUNT;
    }

    /**
     * @param MONTH_PREV_AMOUNT The MONTH_PREV_AMOUNT
     */
    public void setMONTH_PREV_AMOUNT(String MONTH_PREV_AMOUNT) {
        this.MONTH_PREV_AMOUNT = MONTH_PREV_AMOUNT;
    }




    /**
     * @return The CURR_QUARTER_AMOUNT
     */
    public  String getCURR_QUARTER_AMOUNT() {
        return CURR_QUARTER_AMOUNT;
    }

    /**
     * @param CURR_QUARTER_AMOUNT The CURR_QUARTER_AMOUNT
     */
    public void setCURR_QUARTER_AMOUNT(String CURR_QUARTER_AMOUNT) {
        this.CURR_QUARTER_AMOUNT = CURR_QUARTER_AMOUNT;
    }

    /**
     * @return The CURR_QUARTER_PREV_YEAR_AMOUNT
     */
    public  String getCURR_QUARTER_PREV_YEAR_AMOUNT() {
        return CURR_QUARTER_PREV_YEAR_AMOUNT;
    }

    /**
     * @param CURR_QUARTER_PREV_YEAR_AMOUNT The CURR_QUARTER_PREV_YEAR_AMOUNT
     */
    public void setCURR_QUARTER_PREV_YEAR_AMOUNT(String CURR_QUARTER_PREV_YEAR_AMOUNT) {
        this.CURR_QUARTER_PREV_YEAR_AMOUNT = CURR_QUARTER_PREV_YEAR_AMOUNT;
    }

    /**
     * @return The CURR_YEAR_AMOUNT
     */
    public  String getCURR_YEAR_AMOUNT() {
        return CURR_YEAR_AMOUNT;
    }

    /**
     * @param CURR_YEAR_AMOUNT The CURR_YEAR_AMOUNT
     */
    public void setCURR_YEAR_AMOUNT(String CURR_YEAR_AMOUNT) {
        this.CURR_YEAR_AMOUNT = CURR_YEAR_AMOUNT;
    }

    /**
     * @return The PREV_YEAR_AMOUNT
     */
    public  String getPREV_YEAR_AMOUNT() {
        return PREV_YEAR_AMOUNT;
    }

    /**
     * @param PREV_YEAR_AMOUNT The PREV_YEAR_AMOUNT
     */
    public void setPREV_YEAR_AMOUNT(String PREV_YEAR_AMOUNT) {
        this.PREV_YEAR_AMOUNT = PREV_YEAR_AMOUNT;
    }

    /**
     * @return The MONTH_PERC
     */
    public int getMONTH_PERC() {
        // Returns 0 when the value was never set or was absent from the JSON, which cannot be told
        // apart from a real zero.
        return MONTH_PERC;
    }

    /**
     * @param MONTH_PERC The MONTH_PERC
     */
    public void setMONTH_PERC(int MONTH_PERC) {
        this.MONTH_PERC = MONTH_PERC;
    }

    /**
     * @return The QUARTER_PERC
     */
    public int getQUARTER_PERC() {
        return QUARTER_PERC;
    }

    /**
     * @param QUARTER_PERC The QUARTER_PERC
     */
    public void setQUARTER_PERC(int QUARTER_PERC) {
        this.QUARTER_PERC = QUARTER_PERC;
    }

    /**
     * @return The YEAR_PERC
     */
    public int getYEAR_PERC() {
        return YEAR_PERC;
    }

    /**
     * @param YEAR_PERC The YEAR_PERC
     */
    public void setYEAR_PERC(int YEAR_PERC) {
        // Changing a percentage does not touch the amounts beside it, so callers must keep them
        // consistent.
        this.YEAR_PERC = YEAR_PERC;
    }


}
