/*
 * Holds one business transaction row for a main agent and a sub-agent: names, designation, dates,
 * policy, client, product and business credit fields. All are public Strings that default to
 * empty. Each field also has a plain getter and setter that return or overwrite it with no
 * conversion.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class Business_Figures_Managers implements Serializable {
    /**
     * MAIN_AGENT and SUB_AGENT sit in the same row, so one instance pairs a main agent with one
     * sub-agent, each with its own name field.
     */
    public String MAIN_AGENT = "";
    public String AGENT_NAME = "";
    public String DESG_DESC = "";
    public String SUB_AGENT = "";
    public String SUB_AGENTNAME = "";
    /**
     * TRANSACTION_DATE, FROM_DATE and TO_DATE are plain text. Nothing here checks their format or
     * that FROM_DATE comes before TO_DATE.
     */
    public String TRANSACTION_DATE = "";
    public String FROM_DATE = "";
    public String TO_DATE = "";
    public String POLICY_NO = "";
    public String CLIENT_NAME = "";
    public String PRODUCT_CODE = "";
    /**
     * PROD_AGE_BUSS_CREDIT and BUSSINESS are text too, so any total over rows needs parsing and
     * must handle the empty-string default.
     */
    public String PROD_AGE_BUSS_CREDIT = "";
    public String BUSSINESS = "";


    /**
     * The accessors are grouped differently from the fields but cover all thirteen. The
     * empty-string default holds until a setter stores something else, including null.
     */
    public String  getTRANSACTION_DATE() {
        return TRANSACTION_DATE;
    }

    public void setTRANSACTION_DATE(String value) {
        this.TRANSACTION_DATE = value;
    }

    public String getFROM_DATE() {
        return FROM_DATE;
    }

    public void setFROM_DATE(String value) {
        this.FROM_DATE = value;
    }

    public String getMAIN_AGENT() {
        return MAIN_AGENT;
    }

    public void setMAIN_AGENT(String value) {
        this.MAIN_AGENT = value;
    }

    public String  getAGENT_NAME() {
        return AGENT_NAME;
    }

    public void setAGENT_NAME(String value) {
        this.AGENT_NAME = value;
    }

    public String getDESG_DESC() {
        return DESG_DESC;
    }

    public void setDESG_DESC(String value) {
        this.DESG_DESC = value;
    }

    public String  getSUB_AGENT() {
        return SUB_AGENT;
    }

    public void setSUB_AGENT(String value) {
        this.SUB_AGENT = value;
    }

    public String getSUB_AGENTNAME() {
        return SUB_AGENTNAME;
    }

    public void setSUB_AGENTNAME(String value) {
        this.SUB_AGENTNAME = value;
    }

    public String  getTO_DATE() {
        return TO_DATE;
    }

    public void setTO_DATE(String value) {
        this.TO_DATE = value;
    }

    public String getPOLICY_NO() {
        return POLICY_NO;
    }

    public void setPOLICY_NO(String value) {
        this.POLICY_NO = value;
    }

    public String  getCLIENT_NAME() {
        return CLIENT_NAME;
    }

    public void setCLIENT_NAME(String value) {
        this.CLIENT_NAME = value;
    }


    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String value) {
        this.PRODUCT_CODE = value;
    }


    public String getPROD_AGE_BUSS_CREDIT() {
        return PROD_AGE_BUSS_CREDIT;
    }

    public void setPROD_AGE_BUSS_CREDIT(String value) {
        this.PROD_AGE_BUSS_CREDIT = value;
    }

    public String getBUSSINESS() {
        return BUSSINESS;
    }

    public void setBUSSINESS(String value) {
        this.BUSSINESS = value;
    }
}
