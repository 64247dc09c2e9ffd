/*
 * Holds one row of eleven text values, from CODE and CLIENT_NAME through REMARKS. Every field is
 * public, starts as an empty string and has a getter and setter, so an unset field reads as "" and
 * not null. Because the class is Serializable and all its fields are Strings, the whole row can be
 * written out as one object.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class PolicyWiseBusinessModel implements Serializable
{
    /**
     * CODE, NAME and CLIENT_NAME are independent; nothing here keeps CODE and NAME, or BRANCH_CODE
     * and BRANCH_NAME, in step, so callers must set each pair together.
     */
    public String CODE = "";
    public String CLIENT_NAME = "";
    public String NAME = "";
    public String BRANCH_CODE = "";
    public String BRANCH_NAME = "";
    public String DESG = "";
    public String PROPOSAL_NO = "";
    public String POLICY_MODE = "";
    public String PLAN = "";
    public String BUSINESS = "";
    public String REMARKS = "";

    public String getCLIENT_NAME()
    {
        return CLIENT_NAME;
    }

    /**
     * Each setter's parameter has the field's exact name, so this. is what makes the assignment
     * reach the field; dropping it would leave the field at its old value.
     */
    public void setCLIENT_NAME(String CLIENT_NAME)
    {
        this.CLIENT_NAME = CLIENT_NAME;
    }

    public String getCODE()
    {
        return CODE;
    }

    public void setCODE(String CODE)
    {
        this.CODE = CODE;
    }

    public String getNAME()
    {
        return NAME;
    }

    public void setNAME(String NAME)
    {
        this.NAME = NAME;
    }

    public String getBRANCH_CODE()
    {
        return BRANCH_CODE;
    }

    public void setBRANCH_CODE(String BRANCH_CODE)
    {
        this.BRANCH_CODE = BRANCH_CODE;
    }

    public String getBRANCH_NAME()
    {
        return BRANCH_NAME;
    }

    public void setBRANCH_NAME(String BRANCH_NAME)
    {
        this.BRANCH_NAME = BRANCH_NAME;
    }

    public String getDESG()
    {
        return DESG;
    }

    public void setDESG(String DESG)
    {
        this.DESG = DESG;
    }

    public String getPROPOSAL_NO()
    {
        return PROPOSAL_NO;
    }

    public void setPROPOSAL_NO(String PROPOSAL_NO)
    {
        this.PROPOSAL_NO = PROPOSAL_NO;
    }

    public String getPOLICY_MODE()
    {
        return POLICY_MODE;
    }

    public void setPOLICY_MODE(String POLICY_MODE)
    {
        this.POLICY_MODE = POLICY_MODE;
    }

    public String getPLAN()
    {
        return PLAN;
    }

    public void setPLAN(String PLAN)
    {
        this.PLAN = PLAN;
    }

    public String getBUSINESS()
    {
        return BUSINESS;
    }

    public void setBUSINESS(String BUSINESS)
    {
        this.BUSINESS = BUSINESS;
    }

    public String getREMARKS()
    {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS)
    {
        this.REMARKS = REMARKS;
    }
}
