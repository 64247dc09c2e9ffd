/*
 * Holds one agent row of business figures as seventeen public String fields, each also exposed
 * through a getter and setter that read or overwrite it directly. Every field starts as an empty
 * string. A fresh instance therefore never yields null from a getter until a setter or a direct
 * assignment stores null.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class BusinessModel implements Serializable {

    /**
     * Because the fields are public, assigning through the field and through its setter are
     * interchangeable, and neither checks or converts the value.
     */
    public String CODE = "";
    public String NAME = "";
    public String DESG = "";
    public String BRANCH_NAME = "";
    public String BDM = "";
    public String FALCON = "";
    public String FALCON2 = "";
    public String DIAMOND = "";
    public String MDRT = "";
    /**
     * YTDPerY2, YTDPerY3, ORGPerY2 and ORGPerY3 are stored, not derived. The class computes
     * nothing, so setting EXT_2_2, EXT_3_99, ORG_2_2 or ORG_3_99 leaves them untouched.
     */
    public String YTDPerY2 = "";
    public String EXT_2_2 = "";
    public String EXT_3_99 = "";
    public String ORG_2_2 = "";
    public String ORG_3_99 = "";
    public String YTDPerY3 = "";
    public String ORGPerY2 = "";
    public String ORGPerY3 = "";


    /**
     * The accessors run in a different order from the field list but cover every field, and each
     * simply returns or replaces the String.
     */
    public String getCODE() {
        return CODE;
    }

    public void setCODE(String value) {
        this.CODE = value;
    }


    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        this.NAME = value;
    }


    public String getDESG() {
        return DESG;
    }

    public void setDESG(String value) {
        this.DESG = value;
    }


    public String getBRANCH_NAME() {
        return BRANCH_NAME;
    }

    public void setBRANCH_NAME(String value) {
        this.BRANCH_NAME = value;
    }

    public String getBDM() {
        return BDM;
    }

    public void setBDM(String value) {
        this.BDM = value;
    }

    public String getFALCON() {
        return FALCON;
    }

    public void setFALCON(String value) {
        this.FALCON = value;
    }


    public String getDIAMOND() {
        return DIAMOND;
    }

    public void setDIAMOND(String value) {
        this.DIAMOND = value;
    }


    public String getMDRT() {
        return MDRT;
    }

    public void setMDRT(String value) {
        this.MDRT = value;
    }

    public String getFALCON2() {
        return FALCON2;
    }

    public void setFALCON2(String value) {
        this.FALCON2 = value;
    }

    /**
     * EXT_* and ORG_* values are plain text, so callers doing sums or percentages must parse them
     * and allow for the empty-string default.
     */
    public String getEXT_2_2() {
        return EXT_2_2;
    }

    public void setEXT_2_2(String value) {
        this.EXT_2_2 = value;
    }

    public String getEXT_3_99() {
        return EXT_3_99;
    }

    public void setEXT_3_99(String value) {
        this.EXT_3_99 = value;
    }

    public String getORG_2_2() {
        return ORG_2_2;
    }

    public void setORG_2_2(String value) {
        this.ORG_2_2 = value;
    }

    public String getORG_3_99() {
        return ORG_3_99;
    }

    public void setORG_3_99(String value) {
        this.ORG_3_99 = value;
    }

    public String getYTDPerY2() {
        return YTDPerY2;
    }

    public void setYTDPerY2(String value) {
        this.YTDPerY2 = value;
    }

    public String getYTDPerY3() {
        return YTDPerY3;
    }

    public void setYTDPerY3(String value) {
        this.YTDPerY3 = value;
    }

    public String getORGPerY2() {
        return ORGPerY2;
    }

    public void setORGPerY2(String value) {
        this.ORGPerY2 = value;
    }

    public String getORGPerY3() {
        return ORGPerY3;
    }

    public void setORGPerY3(String value) {
        this.ORGPerY3 = value;
    }

}
