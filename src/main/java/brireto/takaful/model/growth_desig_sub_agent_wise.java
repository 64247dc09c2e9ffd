/*
 * Holds one record of agent figures decoded from JSON by Gson, where each @SerializedName
 * annotation ties a snake_case key to a camelCase field. Every value, including the period and
 * comparison figures, is kept as a String. Callers must parse numbers themselves and must cope
 * with null for any key missing from the JSON. The getters and setters only read and write their
 * own field, with no checks and no shared state between them.
 */
package brireto.takaful.model;

import com.google.gson.annotations.SerializedName;

public class growth_desig_sub_agent_wise {

    /**
     * Gson matches on the annotation string, not the field name, so the Java name can change
     * freely but the quoted key must match the JSON key exactly.
     */
    @SerializedName("agent_code")
    private String agentCode;

    @SerializedName("agent_name")
    private String agentName;

    @SerializedName("desig_code")
    private String desigCode;

    @SerializedName("desig_short_desc")
    private String desigShortDesc;

    @SerializedName("channel")
    private String channel;

    @SerializedName("chl_level")
    private String chlLevel;

    @SerializedName("aag_loc")
    private String aagLoc;

    @SerializedName("location_name")
    private String locationName;

    @SerializedName("ext_inactive")
    private String extInactive;

    /**
     * Figures such as this one are held as text; a JSON number is still accepted because Gson's
     * String adapter reads a number token as its string form.
     */
    @SerializedName("ytd")
    private String ytd;

    @SerializedName("current_month")
    private String currentMonth;

    @SerializedName("current_month_lastyear")
    private String currentMonthLastyear;


    /**
     * This and the other per fields are stored exactly as received; nothing in this class derives
     * them from the month, quarter or ytd values.
     */
    @SerializedName("current_per")
    private String currentPer;

    @SerializedName("curr_quarter")
    private String currQuarter;

    @SerializedName("current_quarter_lastyear")
    private String currentQuarterLastyear;

    @SerializedName("cur_quarter_per")
    private String curQuarterPer;


    /**
     * The year-to-date group is split across three fields (ytd, current_ytd_lastyear,
     * cur_ytd_per), and Gson sets each one on its own.
     */
    @SerializedName("current_ytd_lastyear")
    private String currentYtdLastyear;

    @SerializedName("cur_ytd_per")
    private String curYtdPer;


    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getDesigCode() {
        return desigCode;
    }

    public void setDesigCode(String desigCode) {
        this.desigCode = desigCode;
    }

    public String getDesigShortDesc() {
        return desigShortDesc;
    }

    public void setDesigShortDesc(String desigShortDesc) {
        this.desigShortDesc = desigShortDesc;
    }


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChlLevel() {
        return chlLevel;
    }

    public void setChlLevel(String chlLevel) {
        this.chlLevel = chlLevel;
    }

    public String getAagLoc() {
        return aagLoc;
    }

    public void setAagLoc(String aagLoc) {
        this.aagLoc = aagLoc;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getExtInactive() {
        return extInactive;
    }

    public void setExtInactive(String extInactive) {
        this.extInactive = extInactive;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getCurrentMonthLastyear() {
        return currentMonthLastyear;
    }

    public void setCurrentMonthLastyear(String currentMonthLastyear) {
        this.currentMonthLastyear = currentMonthLastyear;
    }

    public String getCurrentPer() {
        return currentPer;
    }

    public void setCurrentPer(String currentPer) {
        this.currentPer = currentPer;
    }

    public String getCurrQuarter() {
        return currQuarter;
    }

    public void setCurrQuarter(String currQuarter) {
        this.currQuarter = currQuarter;
    }

    public String getCurrentQuarterLastyear() {
        return currentQuarterLastyear;
    }

    public void setCurrentQuarterLastyear(String currentQuarterLastyear) {
        this.currentQuarterLastyear = currentQuarterLastyear;
    }

    public String getCurQuarterPer() {
        return curQuarterPer;
    }

    public void setCurQuarterPer(String curQuarterPer) {
        this.curQuarterPer = curQuarterPer;
    }


    /**
     * The ytd accessors sit apart from the field's declaration; member order has no effect on Java
     * or on Gson mapping.
     */
    public String getYtd() {
        return ytd;
    }

    public void setYtd(String ytd) {
        this.ytd = ytd;
    }

    public String getCurrentYtdLastyear() {
        return currentYtdLastyear;
    }

    public void setCurrentYtdLastyear(String currentYtdLastyear) {
        this.currentYtdLastyear = currentYtdLastyear;
    }

    public String getCurYtdPer() {
        return curYtdPer;
    }

    public void setCurYtdPer(String curYtdPer) {
        this.curYtdPer = curYtdPer;
    }

}
