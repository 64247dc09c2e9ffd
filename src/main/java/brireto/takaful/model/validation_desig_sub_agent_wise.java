/*
 * Holds one agent record decoded from JSON by Gson. Each field carries both @Expose and
 * @SerializedName, so it is mapped whether or not the Gson instance is limited to exposed fields.
 * Fields are named in target and actual pairs for month, quarters, halves and ytd, each kept as a
 * String exactly as the JSON gave it, alongside code, name and location fields. Each accessor
 * simply reads or writes one field; they share no state and need no call order.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so every value held must itself be serializable for Java serialization
 * to succeed; this matters for channel, which is typed Object.
 */
public class validation_desig_sub_agent_wise implements Serializable {

    @Expose
    @SerializedName("agent_code")
    private String agentCode;

    @Expose
    @SerializedName("agent_name")
    private String agentName;

    @Expose
    @SerializedName("desig_code")
    private String desigCode;

    @Expose
    @SerializedName("desig_short_desc")
    private String desigShortDesc;

    /**
     * Typed Object, so Gson decodes whatever JSON it finds: a string becomes a String, a number a
     * Double, an object a LinkedTreeMap, an array an ArrayList, and null stays null. Callers must
     * check the runtime type before casting.
     */
    @Expose
    @SerializedName("channel")
    private Object channel;

    @Expose
    @SerializedName("chl_level")
    private String chlLevel;

    @Expose
    @SerializedName("aag_loc")
    private String aagLoc;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("ext_inactive")
    private String extInactive;

    /**
     * Target and actual keys come in pairs (current_month_target with current_month, and likewise
     * for quarters, halves and ytd); the two values in a pair are independent Strings, and either
     * may be null.
     */
    @Expose
    @SerializedName("current_month_target")
    private String currentMonthTarget;

    @Expose
    @SerializedName("current_month")
    private String currentMonth;

    @Expose
    @SerializedName("last_quarter_target")
    private String lastQuarterTarget;

    @Expose
    @SerializedName("last_quarter")
    private String lastQuarter;

    @Expose
    @SerializedName("curr_quarter_target")
    private String currQuarterTarget;

    @Expose
    @SerializedName("curr_quarter")
    private String currQuarter;

    @Expose
    @SerializedName("last_half_target")
    private String lastHalfTarget;

    @Expose
    @SerializedName("last_half")
    private String lastHalf;

    @Expose
    @SerializedName("curr_half_target")
    private String currHalfTarget;

    @Expose
    @SerializedName("curr_half")
    private String currHalf;

    @Expose
    @SerializedName("ytd_target")
    private String ytdTarget;

    /**
     * ytd is the partner of ytd_target above; the class never compares or combines the two.
     */
    @Expose
    @SerializedName("ytd")
    private String ytd;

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

    /**
     * Returns the raw decoded Object; see the field for the runtime types it can hold.
     */
    public Object getChannel() {
        return channel;
    }

    /**
     * Accepts any value; storing an object that is not serializable here makes Java serialization
     * of the record fail with NotSerializableException.
     */
    public void setChannel(Object channel) {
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

    public String getCurrentMonthTarget() {
        return currentMonthTarget;
    }

    public void setCurrentMonthTarget(String currentMonthTarget) {
        this.currentMonthTarget = currentMonthTarget;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getLastQuarterTarget() {
        return lastQuarterTarget;
    }

    public void setLastQuarterTarget(String lastQuarterTarget) {
        this.lastQuarterTarget = lastQuarterTarget;
    }

    public String getLastQuarter() {
        return lastQuarter;
    }

    public void setLastQuarter(String lastQuarter) {
        this.lastQuarter = lastQuarter;
    }

    public String getCurrQuarterTarget() {
        return currQuarterTarget;
    }

    public void setCurrQuarterTarget(String currQuarterTarget) {
        this.currQuarterTarget = currQuarterTarget;
    }

    public String getCurrQuarter() {
        return currQuarter;
    }

    public void setCurrQuarter(String currQuarter) {
        this.currQuarter = currQuarter;
    }

    public String getLastHalfTarget() {
        return lastHalfTarget;
    }

    public void setLastHalfTarget(String lastHalfTarget) {
        this.lastHalfTarget = lastHalfTarget;
    }

    public String getLastHalf() {
        return lastHalf;
    }

    public void setLastHalf(String lastHalf) {
        this.lastHalf = lastHalf;
    }

    public String getCurrHalfTarget() {
        return currHalfTarget;
    }

    public void setCurrHalfTarget(String currHalfTarget) {
        this.currHalfTarget = currHalfTarget;
    }

    public String getCurrHalf() {
        return currHalf;
    }

    public void setCurrHalf(String currHalf) {
        this.currHalf = currHalf;
    }

    public String getYtdTarget() {
        return ytdTarget;
    }

    public void setYtdTarget(String ytdTarget) {
        this.ytdTarget = ytdTarget;
    }

    /**
     * Like every setter here, this stores its argument as given, with no trimming, parsing or null
     * check.
     */
    public String getYtd() {
        return ytd;
    }

    public void setYtd(String ytd) {
        this.ytd = ytd;
    }

}
