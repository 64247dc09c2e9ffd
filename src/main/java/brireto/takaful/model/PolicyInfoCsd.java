/*
 * Bundles five lists into one object: Detail, Fund, Nominee, Benefit_Structure and
 * Reference_Policies entries. The only constructor requires all five at once, and the getters and
 * setters then expose each list, which is also reachable directly through its public field.
 */
package brireto.takaful.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PolicyInfoCsd implements Serializable
{
    public ArrayList<Detail> detail;
    public ArrayList<Fund>fund;
    public ArrayList<Nominee>nominee;
    public ArrayList<Benefit_Structure>benefit_structure;
    public ArrayList<Reference_Policies> reference_policies;

    /**
     * Each list is stored by reference, not copied, so later changes to a caller's list show in
     * this object and the reverse; null arguments are accepted and stay null.
     */
    public PolicyInfoCsd(ArrayList<Detail> detail, ArrayList<Fund> fund, ArrayList<Nominee> nominee,
                         ArrayList<Benefit_Structure> benefit_structure, ArrayList<Reference_Policies> reference_policies)
    {
        this.detail = detail;
        this.fund = fund;
        this.nominee = nominee;
        this.benefit_structure = benefit_structure;
        this.reference_policies = reference_policies;
    }

    public ArrayList<Detail> getDetail()
    {
        return detail;
    }

    /**
     * Setters replace the whole list reference rather than merging entries into the current list.
     */
    public void setDetail(ArrayList<Detail> detail)
    {
        this.detail = detail;
    }

    public ArrayList<Fund> getFund()
    {
        return fund;
    }

    public void setFund(ArrayList<Fund> fund)
    {
        this.fund = fund;
    }

    public ArrayList<Nominee> getNominee()
    {
        return nominee;
    }

    public void setNominee(ArrayList<Nominee> nominee)
    {
        this.nominee = nominee;
    }

    public ArrayList<Benefit_Structure> getBenefit_structure()
    {
        return benefit_structure;
    }

    public void setBenefit_structure(ArrayList<Benefit_Structure> benefit_structure)
    {
        this.benefit_structure = benefit_structure;
    }

    public ArrayList<Reference_Policies> getReference_policies()
    {
        return reference_policies;
    }

    public void setReference_policies(ArrayList<Reference_Policies> reference_policies)
    {
        this.reference_policies = reference_policies;
    }
}
