/*
 * Represents one row of per-agent business plan data deserialized by Gson. It combines agent,
 * designation, channel and location fields with target, achieved and percentage values for the
 * current month, quarter, half and year-to-date. Every field is a private String tagged with
 * @SerializedName, which ties it to a snake_case JSON key, and with @Expose, which keeps it when
 * Gson is built with excludeFieldsWithoutExposeAnnotation. Percentages arrive as text too, so any
 * numeric comparison needs a parse by the caller. The class is Serializable and only stores and
 * returns values.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class business_plan_desig_sub_agent_wise implements Serializable {
    /**
     * Gson matches this field to the JSON key agent_code. Renaming the Java field is harmless, but
     * changing the annotation string breaks the mapping.
     */
    @SerializedName("agent_code")
    @Expose
    private String agentCode;
    @SerializedName("agent_name")
    @Expose
    private String agentName;
    /**
     * desig_code and desig_short_desc are separate keys. Both are kept exactly as received, with
     * no lookup between them.
     */
    @SerializedName("desig_code")
    @Expose
    private String desigCode;
    @SerializedName("desig_short_desc")
    @Expose
    private String desigShortDesc;
    /**
     * The JSON key and the field name coincide here, so Gson would match them without the
     * annotation; it keeps the class uniform.
     */
    @SerializedName("channel")
    @Expose
    private String channel;
    /**
     * Stays text even if the server sends a JSON number, since Gson's String handling reads a
     * numeric token as its string form.
     */
    @SerializedName("chl_level")
    @Expose
    private String chlLevel;
    /**
     * aag_loc and location_name are independent keys, and nothing here checks that they agree.
     */
    @SerializedName("aag_loc")
    @Expose
    private String aagLoc;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    /**
     * Kept as the raw string from ext_inactive. The class does not turn it into a boolean, so
     * callers compare the text themselves.
     */
    @SerializedName("ext_inactive")
    @Expose
    private String extInactive;
    /**
     * Each period has three keys in the order target, achieved, percentage; for the month these
     * are current_month_target, current_month and current_month_per.
     */
    @SerializedName("current_month_target")
    @Expose
    private String currentMonthTarget;
    @SerializedName("current_month")
    @Expose
    private String currentMonth;
    @SerializedName("current_month_per")
    @Expose
    private String currentMonthPer;
    /**
     * Quarter keys use the shorter curr_ prefix, unlike the month keys, so the annotation strings
     * must be copied exactly.
     */
    @SerializedName("curr_quarter_target")
    @Expose
    private String currQuarterTarget;
    @SerializedName("curr_quarter")
    @Expose
    private String currQuarter;
    @SerializedName("curr_quarter_per")
    @Expose
    private String currQuarterPer;
    /**
     * The half-year group follows the same three-key pattern, with the curr_half prefix.
     */
    @SerializedName("curr_half_target")
    @Expose
    private String currHalfTarget;
    @SerializedName("curr_half")
    @Expose
    private String currHalf;
    @SerializedName("curr_half_per")
    @Expose
    private String currHalfPer;
    /**
     * The year-to-date group ends the list. ytd_per, like the other percentages, is text and stays
     * null if its key is absent.
     */
    @SerializedName("ytd_target")
    @Expose
    private String ytdTarget;
    @SerializedName("ytd")
    @Expose
    private String ytd;
    @SerializedName("ytd_per")
    @Expose
    private String ytdPer;

    /**
     * 
     * @return
     *     The agentCode
     */
    public String getAgentCode() {
        // Returns null when the agent_code key was absent or null in the JSON, so callers that
        // display it should guard against null.
        return agentCode;
    }

    /**
     * 
     * @param agentCode
     *     The agent_code
     */
    public void setAgentCode(String agentCode) {
        // Setters store the argument unchanged, with no trimming or validation. Gson serialization
        // writes the value back under the same annotated key.
        this.agentCode = agentCode;
    }

    /**
     * 
     * @return
     *     The agentName
     */
    public String getAgentName() {
        return agentName;
    }

    /**
     * 
     * @param agentName
     *     The agent_name
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * 
     * @return
     *     The desigCode
     */
    public String getDesigCode() {
        return desigCode;
    }

    /**
     * 
     * @param desigCode
     *     The desig_code
     */
    public void setDesigCode(String desigCode) {
        this.desigCode = desigCode;
    }

    /**
     * 
     * @return
     *     The desigShortDesc
     */
    public String getDesigShortDesc() {
        return desigShortDesc;
    }

    /**
     * 
     * @param desigShortDesc
     *     The desig_short_desc
     */
    public void setDesigShortDesc(String desigShortDesc) {
        this.desigShortDesc = desigShortDesc;
    }

    /**
     * 
     * @return
     *     The channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 
     * @param channel
     *     The channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 
     * @return
     *     The chlLevel
     */
    public String getChlLevel() {
        return chlLevel;
    }

    /**
     * 
     * @param chlLevel
     *     The chl_level
     */
    public void setChlLevel(String chlLevel) {
        this.chlLevel = chlLevel;
    }

    /**
     * 
     * @return
     *     The aagLoc
     */
    public String getAagLoc() {
        return aagLoc;
    }

    /**
     * 
     * @param aagLoc
     *     The aag_loc
     */
    public void setAagLoc(String aagLoc) {
        this.aagLoc = aagLoc;
    }

    /**
     * 
     * @return
     *     The locationName
     */
    public String getLocationName() {
        return locationName;
    }

    /**
     * 
     * @param locationName
     *     The location_name
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * 
     * @return
     *     The extInactive
     */
    public String getExtInactive() {
        // Returns the stored text. Compare it with equals, because deserialized strings need not
        // be the same objects as string literals.
        return extInactive;
    }

    /**
     * 
     * @param extInactive
     *     The ext_inactive
     */
    public void setExtInactive(String extInactive) {
        this.extInactive = extInactive;
    }

    /**
     * 
     * @return
     *     The currentMonthTarget
     */
    public String getCurrentMonthTarget() {
        return currentMonthTarget;
    }

    /**
     * 
     * @param currentMonthTarget
     *     The current_month_target
     */
    public void setCurrentMonthTarget(String currentMonthTarget) {
        this.currentMonthTarget = currentMonthTarget;
    }

    /**
     * 
     * @return
     *     The currentMonth
     */
    public String getCurrentMonth() {
        return currentMonth;
    }

    /**
     * 
     * @param currentMonth
     *     The current_month
     */
    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * 
     * @return
     *     The currentMonthPer
     */
    public String getCurrentMonthPer() {
        // Returned as text. A caller parsing it must handle null and non-numeric values, because
        // the standard parse methods throw on them.
        return currentMonthPer;
    }

    /**
     * 
     * @param currentMonthPer
     *     The current_month_per
     */
    public void setCurrentMonthPer(String currentMonthPer) {
        this.currentMonthPer = currentMonthPer;
    }

    /**
     * 
     * @return
     *     The currQuarterTarget
     */
    public String getCurrQuarterTarget() {
        return currQuarterTarget;
    }

    /**
     * 
     * @param currQuarterTarget
     *     The curr_quarter_target
     */
    public void setCurrQuarterTarget(String currQuarterTarget) {
        this.currQuarterTarget = currQuarterTarget;
    }

    /**
     * 
     * @return
     *     The currQuarter
     */
    public String getCurrQuarter() {
        return currQuarter;
    }

    /**
     * 
     * @param currQuarter
     *     The curr_quarter
     */
    public void setCurrQuarter(String currQuarter) {
        this.currQuarter = currQuarter;
    }

    /**
     * 
     * @return
     *     The currQuarterPer
     */
    public String getCurrQuarterPer() {
        // Same text form as the month percentage. Nothing ties it to the quarter target and
        // achieved values.
        return currQuarterPer;
    }

    /**
     * 
     * @param currQuarterPer
     *     The curr_quarter_per
     */
    public void setCurrQuarterPer(String currQuarterPer) {
        this.currQuarterPer = currQuarterPer;
    }

    /**
     * 
     * @return
     *     The currHalfTarget
     */
    public String getCurrHalfTarget() {
        return currHalfTarget;
    }

    /**
     * 
     * @param currHalfTarget
     *     The curr_half_target
     */
    public void setCurrHalfTarget(String currHalfTarget) {
        this.currHalfTarget = currHalfTarget;
    }

    /**
     * 
     * @return
     *     The currHalf
     */
    public String getCurrHalf() {
        return currHalf;
    }

    /**
     * 
     * @param currHalf
     *     The curr_half
     */
    public void setCurrHalf(String currHalf) {
        this.currHalf = currHalf;
    }

    /**
     * 
     * @return
     *     The currHalfPer
     */
    public String getCurrHalfPer() {
        return currHalfPer;
    }

    /**
     * 
     * @param currHalfPer
     *     The curr_half_per
     */
    public void setCurrHalfPer(String currHalfPer) {
        this.currHalfPer = currHalfPer;
    }

    /**
     * 
     * @return
     *     The ytdTarget
     */
    public String getYtdTarget() {
        return ytdTarget;
    }

    /**
     * 
     * @param ytdTarget
     *     The ytd_target
     */
    public void setYtdTarget(String ytdTarget) {
        this.ytdTarget = ytdTarget;
    }

    /**
     * 
     * @return
     *     The ytd
     */
    public String getYtd() {
        return ytd;
    }

    /**
     * 
     * @param ytd
     *     The ytd
     */
    public void setYtd(String ytd) {
        this.ytd = ytd;
    }

    /**
     * 
     * @return
     *     The ytdPer
     */
    public String getYtdPer() {
        // Last of the percentage getters. Like the others, it never derives a value from ytd and
        // ytdTarget.
        return ytdPer;
    }

    /**
     * 
     * @param ytdPer
     *     The ytd_per
     */
    public void setYtdPer(String ytdPer) {
        // No field is computed from the others, so setting ytd or ytdTarget leaves ytdPer
        // unchanged.
        this.ytdPer = ytdPer;
    }

}
