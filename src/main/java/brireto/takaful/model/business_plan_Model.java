/*
 * Holds target, business and percentage figures for four periods (month, quarter, half and year),
 * alongside agent and sub-agent codes. Targets and business amounts are strings, while each
 * period's percentage is an int. The class does no arithmetic, so a percentage is whatever the
 * caller stores, not something computed from the two strings beside it. Fields are public and also
 * have getters and setters, so both access paths read and write the same value.
 */
package brireto.takaful.model;

public class business_plan_Model {

    /**
     * Public like every field here, so code may bypass the accessors. The getter and setter below
     * touch this same field.
     */
    public String AGENT_CODE;
    public String SUB_AGENT;
    public String CURRENT_MONTH_TARGET;
    public String CURRENT_MONTH_BUSINESS;
    /**
     * Unlike the surrounding String fields, this is a primitive int, so it defaults to 0 rather
     * than null. A missing value therefore cannot be told apart from a genuine zero.
     */
    public int MONTH_PERC;
    public String CURRENT_QUARTER_TARGET;
    public String CURRENT_QUARTER_BUSINESS;
    public int QUARTER_PERC;

    public String CURRENT_HALF_TARGET;
    public String CURRENT_HALF_BUSINESS;
    public int HALF_PERC;

    public String CURRENT_YEAR_TARGET;
    public String CURRENT_YEAR_BUSINESS;
    public int YEAR_PERC;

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

    public String getSUB_AGENT() {
        return SUB_AGENT;
    }

    public void setSUB_AGENT(String SUB_AGENT) {
        this.SUB_AGENT = SUB_AGENT;
    }



    public String getCURRENT_MONTH_TARGET() {
        return CURRENT_MONTH_TARGET;
    }

    public void setCURRENT_MONTH_TARGET(String CURRENT_MONTH_TARGET) {
        this.CURRENT_MONTH_TARGET = CURRENT_MONTH_TARGET;
    }

    public String getCURRENT_MONTH_BUSINESS() {
        return CURRENT_MONTH_BUSINESS;
    }

    public void setCURRENT_MONTH_BUSINESS(String CURRENT_MONTH_BUSINESS) {
        this.CURRENT_MONTH_BUSINESS = CURRENT_MONTH_BUSINESS;
    }

    /**
     * Returns 0 when nothing was ever stored, since an int field cannot be null.
     */
    public int getMONTH_PERC() {
        return MONTH_PERC;
    }

    /**
     * Stores the value as given, with no range check, so a negative value or one above 100 is kept
     * unchanged.
     */
    public void setMONTH_PERC(int MONTH_PERC) {
        this.MONTH_PERC = MONTH_PERC;
    }


    public String getCURRENT_QUARTER_TARGET() {
        return CURRENT_QUARTER_TARGET;
    }

    public void setCURRENT_QUARTER_TARGET(String CURRENT_QUARTER_TARGET) {
        this.CURRENT_QUARTER_TARGET = CURRENT_QUARTER_TARGET;
    }

    public String getCURRENT_QUARTER_BUSINESS() {
        return CURRENT_QUARTER_BUSINESS;
    }

    public void setCURRENT_QUARTER_BUSINESS(String CURRENT_QUARTER_BUSINESS) {
        this.CURRENT_QUARTER_BUSINESS = CURRENT_QUARTER_BUSINESS;
    }

    public int getQUARTER_PERC() {
        return QUARTER_PERC;
    }

    public void setQUARTER_PERC(int QUARTER_PERC) {
        this.QUARTER_PERC = QUARTER_PERC;
    }


    public String getCURRENT_HALF_TARGET() {
        return CURRENT_HALF_TARGET;
    }

    public void setCURRENT_HALF_TARGET(String CURRENT_HALF_TARGET) {
        this.CURRENT_HALF_TARGET = CURRENT_HALF_TARGET;
    }

    public String getCURRENT_HALF_BUSINESS() {
        return CURRENT_HALF_BUSINESS;
    }

    public void setCURRENT_HALF_BUSINESS(String CURRENT_HALF_BUSINESS) {
        this.CURRENT_HALF_BUSINESS = CURRENT_HALF_BUSINESS;
    }

    public int getHALF_PERC() {
        return HALF_PERC;
    }

    public void setHALF_PERC(int HALF_PERC) {
        this.HALF_PERC = HALF_PERC;
    }

    public String getCURRENT_YEAR_TARGET() {
        return CURRENT_YEAR_TARGET;
    }

    public void setCURRENT_YEAR_TARGET(String CURRENT_YEAR_TARGET) {
        this.CURRENT_YEAR_TARGET = CURRENT_YEAR_TARGET;
    }

    public String getCURRENT_YEAR_BUSINESS() {
        return CURRENT_YEAR_BUSINESS;
    }

    public void setCURRENT_YEAR_BUSINESS(String CURRENT_YEAR_BUSINESS) {
        this.CURRENT_YEAR_BUSINESS = CURRENT_YEAR_BUSINESS;
    }

    public int getYEAR_PERC() {
        return YEAR_PERC;
    }

    public void setYEAR_PERC(int YEAR_PERC) {
        // Last of the four period groups. Each group follows the same target, business, percentage
        // order as the fields above.
        this.YEAR_PERC = YEAR_PERC;
    }
}
