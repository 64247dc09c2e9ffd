/*
 * Holds agent figures as public fields, with target and amount values as Strings and the
 * percentage fields as ints. Only AGENT_CODE has a setter. The other fields have getters only, so
 * they are filled by assigning the public fields directly.
 */
package brireto.takaful.model;

public class validation_Model {

    public String AGENT_CODE;
    public String getAGENT_CODE() {
        return AGENT_CODE;
    }

    public void setAGENT_CODE(String AGENT_CODE) {
        this.AGENT_CODE = AGENT_CODE;
    }
    public String getTARGET() {
        return TARGET;
    }

    public String getCURRENT_MONTH() {
        return CURRENT_MONTH;
    }

    /**
     * The int percentage fields default to 0 when never assigned, so 0 cannot be told apart from a
     * value that was never set; the String fields default to null instead.
     */
    public int getMONTH_PERC() {
        return MONTH_PERC;
    }

    public String getLAST_QUARTER_TARGET() {
        return LAST_QUARTER_TARGET;
    }

    public String getLAST_QUARTER() {
        return LAST_QUARTER;
    }

    public int getLAST_QUARTER_PERC() {
        return LAST_QUARTER_PERC;
    }

    public String getCURR_QUARTER_TARGET() {
        return CURR_QUARTER_TARGET;
    }

    public String getCURR_QUARTER() {
        return CURR_QUARTER;
    }

    public int getCURR_QUARTER_PERC() {
        return CURR_QUARTER_PERC;
    }

    public String getLAST_HALF_TARGET() {
        return LAST_HALF_TARGET;
    }

    public String getLAST_HALF() {
        return LAST_HALF;
    }

    public int getLAST_HALF_PERC() {
        return LAST_HALF_PERC;
    }

    public String getCURR_HALF_TARGET() {
        return CURR_HALF_TARGET;
    }

    public String getCURR_HALF() {
        return CURR_HALF;
    }

    public int getCURR_HALF_PERC() {
        return CURR_HALF_PERC;
    }

    public String getYTD_TARGET() {
        return YTD_TARGET;
    }



    public int getTARGET_PERC() {
        return TARGET_PERC;
    }

    public String getALL_QTR() {
        return ALL_QTR;
    }








    public String TARGET;
    public String CURRENT_MONTH;

    public int MONTH_PERC;
    public String LAST_QUARTER_TARGET;
    public String LAST_QUARTER;
    public int LAST_QUARTER_PERC;
    public String CURR_QUARTER_TARGET;
    public String CURR_QUARTER;
    public int CURR_QUARTER_PERC;
    public String LAST_HALF_TARGET;
    public String LAST_HALF;
    public int LAST_HALF_PERC;
    public String CURR_HALF_TARGET;
    public String CURR_HALF;
    public int CURR_HALF_PERC;
    /**
     * YTD_TARGET pairs with TARGET_PERC in the getters; no separate year-to-date amount field
     * exists here.
     */
    public String YTD_TARGET;
    public int TARGET_PERC;
    public String ALL_QTR;
}
