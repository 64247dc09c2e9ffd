/*
 * Holds one agent's business performance figures as Strings: target values, achievement values
 * with matching percentages, and second- and third-year YTD and quarterly figures. The target and
 * year fields are public and also have getters and setters, while the achievement and percentage
 * fields are private and reached only through accessors. No value is parsed, checked or derived
 * from another, so each holds exactly what was last assigned. Serializable works because every
 * field is a String.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class BusinessAgentDataModel  implements Serializable {
    /**
     * These fields have no initializers, so any field never assigned stays null. Readers must
     * handle null here, unlike BusinessModel, whose fields start as empty strings.
     */
    public String TOT_TARGET;
    public String COT_TARGET;
    public String MDRT_TARGET;
    public String DIAMOND_TARGET;
    public String BDM_TARGET;
    public String SSC_TARGET;
    public String ESC_TARGET;

    /**
     * This accessor sits above the field it reads. Java resolves field names across the whole
     * class body, so moving either one changes nothing.
     */
    public String getFALCON_TARGET() {
        return FALCON_TARGET;
    }

    public void setFALCON_TARGET(String FALCON_TARGET) {
        this.FALCON_TARGET = FALCON_TARGET;
    }

    /**
     * The field is public as well as wrapped, so direct assignment and setFALCON_TARGET write the
     * same field.
     */
    public String FALCON_TARGET;

    public String getFALCON2_TARGET() {
        return FALCON2_TARGET;
    }

    public void setFALCON2_TARGET(String FALCON2_TARGET) {
        this.FALCON2_TARGET = FALCON2_TARGET;
    }

    public String FALCON2_TARGET;
    /**
     * From here down to TOT_PER the fields are private, so outside code reaches these values only
     * through the getters and setters below.
     */
    private String FALCON2;

    private String FALCON2_PER;
    /**
     * DESG, the plain achievement fields and the _PER fields are all independent Strings. A
     * percentage is not recomputed when its target or achievement value changes.
     */
    private String DESG;
    private String BDM;
    private String FALCON;
    private String DIAMOND;
    private String MDRT;
    /**
     * SSC, ESC and SrESC appear here only as percentages, and SrESC_PER has no matching target
     * field.
     */
    private String SSC_PER;
    private String ESC_PER;
    private String SrESC_PER;
    private String BDM_CRM_PER;
    private String FALCON_PER;
    private String DIAMOND_PER;
    private String MDRT_PER;
    private String COT_PER;
    private String TOT_PER;

    /**
     * Every getter returns the stored String as is and every setter overwrites it. None trims,
     * parses or rejects null, so a missing source value stays null.
     */
    public String getTOT_TARGET() {
        return TOT_TARGET;
    }

    public void setTOT_TARGET(String value) {
        this.TOT_TARGET = value;
    }


    public String getCOT_TARGET() {
        return COT_TARGET;
    }

    public void setCOT_TARGET(String value) {
        this.COT_TARGET = value;
    }

    public String getMDRT_TARGET() {
        return MDRT_TARGET;
    }

    public void setMDRT_TARGET(String value) {
        this.MDRT_TARGET = value;
    }

    public String getDIAMOND_TARGET() {
        return DIAMOND_TARGET;
    }

    public void setDIAMOND_TARGET(String value) {
        this.DIAMOND_TARGET = value;
    }

    public String getBDM_TARGET() {
        return BDM_TARGET;
    }

    public void setBDM_TARGET(String value) {
        this.BDM_TARGET = value;
    }

    public String getFALCON2() {
        return FALCON2;
    }

    public void setFALCON2(String value) {
        this.FALCON2 = value;
    }

    public String getFALCON2_PER() {
        return FALCON2_PER;
    }

    public void setFALCON2_PER(String value) {
        this.FALCON2_PER = value;
    }

    public String getDESG() {
        return DESG;
    }

    public void setDESG(String value) {
        this.DESG = value;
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

    public String getSSC_PER() {
        return SSC_PER;
    }

    public void setSSC_PER(String value) {
        this.SSC_PER = value;
    }

    public String getESC_PER() {
        return ESC_PER;
    }

    public void setESC_PER(String value) {
        this.ESC_PER = value;
    }

    public String getSrESC_PER() {
        return SrESC_PER;
    }

    public void setSrESC_PER(String value) {
        this.SrESC_PER = value;
    }

    public String getBDM_CRM_PER() {
        return BDM_CRM_PER;
    }

    public void setBDM_CRM_PER(String value) {
        this.BDM_CRM_PER = value;
    }

    public String getFALCON_PER() {
        return FALCON_PER;
    }

    public void setFALCON_PER(String value) {
        this.FALCON_PER = value;
    }

    public String getDIAMOND_PER() {
        return DIAMOND_PER;
    }

    public void setDIAMOND_PER(String value) {
        this.DIAMOND_PER = value;
    }

    public String getMDRT_PER() {
        return MDRT_PER;
    }

    public void setMDRT_PER(String value) {
        this.MDRT_PER = value;
    }

    public String getCOT_PER() {
        return COT_PER;
    }

    public void setCOT_PER(String value) {
        this.COT_PER = value;
    }

    public String getTOT_PER() {
        return TOT_PER;
    }

    public void setTOT_PER(String value) {
        this.TOT_PER = value;
    }



    public String getSSC_TARGET() {
        return SSC_TARGET;
    }

    public void setSSC_TARGET(String value) {
        this.SSC_TARGET = value;
    }


    public String getESC_TARGET() {
        return ESC_TARGET;
    }

    public void setESC_TARGET(String value) {
        this.ESC_TARGET = value;
    }
    /**
     * The year figures follow, each public field declared directly above its own getter and
     * setter. The 2nd- and 3rd-year values come in plain and Orignal_Sold forms for both YTD and
     * QTR.
     */
    public String YTD_2nd_Year;
    public String getYTD_2nd_Year() {
        return YTD_2nd_Year;
    }

    public void setYTD_2nd_Year(String value) {
        this.YTD_2nd_Year = value;
    }


    public String YTD_3rd_Year;
    public String getYTD_3rd_Year() {
        return YTD_3rd_Year;
    }

    public void setYTD_3rd_Year(String value) {
        this.YTD_3rd_Year = value;
    }


    /**
     * The Orignal_Sold fields are separate values from YTD_2nd_Year and YTD_3rd_Year, and nothing
     * here keeps the pairs consistent.
     */
    public String YTD_Orignal_Sold_2nd_Year;
    public String getYTD_Orignal_Sold_2nd_Year() {
        return YTD_Orignal_Sold_2nd_Year;
    }

    public void setYTD_Orignal_Sold_2nd_Year(String value) {
        this.YTD_Orignal_Sold_2nd_Year = value;
    }


    public String YTD_Orignal_Sold_3rd_Year;
    public String getYTD_Orignal_Sold_3rd_Year() {
        return YTD_Orignal_Sold_3rd_Year;
    }

    public void setYTD_Orignal_Sold_3rd_Year(String value) {
        this.YTD_Orignal_Sold_3rd_Year = value;
    }


    /**
     * The QTR fields mirror the four YTD fields one for one, with the same plain and Orignal_Sold
     * split.
     */
    public String QTR_2nd_Year;
    public String getQTR_2nd_Year() {
        return QTR_2nd_Year;
    }

    public void setQTR_2nd_Year(String value) {
        this.QTR_2nd_Year = value;
    }


    public String QTR_3rd_Year;
    public String getQTR_3rd_Year() {
        return QTR_3rd_Year;
    }

    public void setQTR_3rd_Year(String value) {
        this.QTR_3rd_Year = value;
    }


    public String QTR_Orignal_Sold_2nd_Year;
    public String getQTR_Orignal_Sold_2nd_Year() {
        return QTR_Orignal_Sold_2nd_Year;
    }

    public void setQTR_Orignal_Sold_2nd_Year(String value) {
        this.QTR_Orignal_Sold_2nd_Year = value;
    }


    public String QTR_Orignal_Sold_3rd_Year;
    public String getQTR_Orignal_Sold_3rd_Year() {
        return QTR_Orignal_Sold_3rd_Year;
    }

    public void setQTR_Orignal_Sold_3rd_Year(String value) {
        this.QTR_Orignal_Sold_3rd_Year = value;
    }


}
