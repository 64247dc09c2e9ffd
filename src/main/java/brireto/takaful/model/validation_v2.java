/*
 * Holds one agent record as private String fields. The class is Serializable and has no JSON
 * annotations, so any mapping by field name would depend on these exact snake_case names. Most
 * fields have a getter and a setter that read or write that one field. agent_location and mgr have
 * only getters, so nothing in this class assigns them. Target and actual values sit in pairs for
 * month, quarters, halves and year-to-date.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class validation_v2 implements Serializable {


    public String getAgent_location() {
        return agent_location;
    }

    /**
     * Has no setter, so within this class it stays null unless code writes the field directly.
     */
    private String agent_location;


    public String getMgr() {
        return mgr;
    }

    /**
     * Same as agent_location: readable only through its getter and null by default.
     */
    private String mgr;

    public String getAgent_code() {
        return agent_code;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public String getDesig_code() {
        return desig_code;
    }

    public void setDesig_code(String desig_code) {
        this.desig_code = desig_code;
    }

    /**
     * target is a single String whose key names no period, unlike the other target fields.
     */
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCurrent_month() {
        return current_month;
    }

    public void setCurrent_month(String current_month) {
        this.current_month = current_month;
    }

    public String getLast_quarter_target() {
        return last_quarter_target;
    }

    public void setLast_quarter_target(String last_quarter_target) {
        this.last_quarter_target = last_quarter_target;
    }

    public String getLast_quarter() {
        return last_quarter;
    }

    public void setLast_quarter(String last_quarter) {
        this.last_quarter = last_quarter;
    }

    public String getCurr_quarter_target() {
        return curr_quarter_target;
    }

    public void setCurr_quarter_target(String curr_quarter_target) {
        this.curr_quarter_target = curr_quarter_target;
    }

    public String getCurr_quarter() {
        return curr_quarter;
    }

    public void setCurr_quarter(String curr_quarter) {
        this.curr_quarter = curr_quarter;
    }

    public String getLast_half_target() {
        return last_half_target;
    }

    public void setLast_half_target(String last_half_target) {
        this.last_half_target = last_half_target;
    }

    public String getLast_half() {
        return last_half;
    }

    public void setLast_half(String last_half) {
        this.last_half = last_half;
    }

    public String getCurr_half_target() {
        return curr_half_target;
    }

    public void setCurr_half_target(String curr_half_target) {
        this.curr_half_target = curr_half_target;
    }

    public String getCurr_half() {
        return curr_half;
    }

    public void setCurr_half(String curr_half) {
        this.curr_half = curr_half;
    }

    public String getYtd_target() {
        return ytd_target;
    }

    public void setYtd_target(String ytd_target) {
        this.ytd_target = ytd_target;
    }

    public String getYtd() {
        return ytd;
    }

    public void setYtd(String ytd) {
        this.ytd = ytd;
    }

    /**
     * The aag_name accessors follow the same pattern as the others; its field is declared with the
     * rest at the end of the class.
     */
    public String getAag_name() {
        return aag_name;
    }

    public void setAag_name(String aag_name) {
        this.aag_name = aag_name;
    }

    /**
     * Every field starts as null; no constructor sets them, since only the implicit no-argument
     * constructor exists.
     */
    private String agent_code;
    private String desig_code;
    private String target;
    private String current_month;
    private String last_quarter_target;
    private String last_quarter;
    private String curr_quarter_target;
    private String curr_quarter;
    private String last_half_target;
    private String last_half;
    private String curr_half_target;
    private String curr_half;
    private String ytd_target;
    private String ytd;
    private String aag_name;



}
