package brireto.takaful.model;

import java.io.Serializable;

/**
 * Serializable holder made only of Strings. TOT_CMSN, TAX_DED and PRCNT are kept as unparsed text,
 * so callers must parse them and handle null or non-numeric values.
 */
public class TaxPDFModel implements Serializable {
    private String ACC_TYPE;
    private String GCA_ACCOUNT;
    private String AAG_NAME;
    private String PCL_LOCATCODE;
    private String PCL_LOCATDESC;
    private String CDG_DESIGCODE;
    private String DESIGNATION;
    private String FILER;
    /**
     * Kept as plain text; no date format is enforced here.
     */
    private String LVH_VCHDATE;
    private String VOUCH_REF;
    private String LVH_NARRAT;
    /**
     * The amount is a String, so arithmetic needs a parse step and a null check first.
     */
    private String TOT_CMSN;
    private String TAX_DED;
    /**
     * Percentage as text; nothing here checks its range or format.
     */
    private String PRCNT;

    /**
     * @return The ACC_TYPE
     */
    public String getACC_TYPE() {
        return ACC_TYPE;
    }

    /**
     * @param ACC_TYPE The ACC_TYPE
     */
    public void setACC_TYPE(String ACC_TYPE) {
        this.ACC_TYPE = ACC_TYPE;
    }

    /**
     * Plain accessor; it returns null until set.
     */
    public String getGCA_ACCOUNT() {
        return GCA_ACCOUNT;
    }

    /**
     * @param GCA_ACCOUNT The GCA_ACCOUNT
     */
    public void setGCA_ACCOUNT(String GCA_ACCOUNT) {
        this.GCA_ACCOUNT = GCA_ACCOUNT;
    }

    /**
     * @return The AAG_NAME
     */
    public String getAAG_NAME() {
        return AAG_NAME;
    }

    /**
     * @param AAG_NAME The AAG_NAME
     */
    public void setAAG_NAME(String AAG_NAME) {
        this.AAG_NAME = AAG_NAME;
    }



    /**
     * The location code and its description are stored separately and never kept in step here.
     */
    public String getPCL_LOCATCODE() {
        return PCL_LOCATCODE;
    }

    public void setPCL_LOCATCODE(String PCL_LOCATCODE) {
        this.PCL_LOCATCODE = PCL_LOCATCODE;
    }



    public String getPCL_LOCATDESC() {
        return PCL_LOCATDESC;
    }

    public void setPCL_LOCATDESC(String PCL_LOCATDESC) {
        this.PCL_LOCATDESC = PCL_LOCATDESC;
    }


    /**
     * @return The CDG_DESIGCODE
     */
    public String getCDG_DESIGCODE() {
        return CDG_DESIGCODE;
    }

    /**
     * @param CDG_DESIGCODE The CDG_DESIGCODE
     */
    public void setCDG_DESIGCODE(String CDG_DESIGCODE) {
        this.CDG_DESIGCODE = CDG_DESIGCODE;
    }

    /**
     * @return The DESIGNATION
     */
    public String getDESIGNATION() {
        return DESIGNATION;
    }

    /**
     * @param DESIGNATION The DESIGNATION
     */
    public void setDESIGNATION(String DESIGNATION) {
        this.DESIGNATION = DESIGNATION;
    }

    /**
     * @return The FILER
     */
    public String getFILER() {
        return FILER;
    }

    /**
     * @param FILER The FILER
     */
    public void setFILER(String FILER) {
        this.FILER = FILER;
    }

    /**
     * @return The LVH_VCHDATE
     */
    public String getLVH_VCHDATE() {
        return LVH_VCHDATE;
    }

    /**
     * @param LVH_VCHDATE The LVH_VCHDATE
     */
    public void setLVH_VCHDATE(String LVH_VCHDATE) {
        this.LVH_VCHDATE = LVH_VCHDATE;
    }

    /**
     * @return The VOUCH_REF
     */
    public String getVOUCH_REF() {
        return VOUCH_REF;
    }

    /**
     * @param VOUCH_REF The VOUCH_REF
     */
    public void setVOUCH_REF(String VOUCH_REF) {
        this.VOUCH_REF = VOUCH_REF;
    }

    /**
     * @return The LVH_NARRAT
     */
    public String getLVH_NARRAT() {
        return LVH_NARRAT;
    }

    /**
     * @param LVH_NARRAT The LVH_NARRAT
     */
    public void setLVH_NARRAT(String LVH_NARRAT) {
        this.LVH_NARRAT = LVH_NARRAT;
    }

    /**
     * @return The TOT_CMSN
     */
    public String getTOT_CMSN() {
        return TOT_CMSN;
    }

    /**
     * @param TOT_CMSN The TOT_CMSN
     */
    public void setTOT_CMSN(String TOT_CMSN) {
        this.TOT_CMSN = TOT_CMSN;
    }

    /**
     * @return The TAX_DED
     */
    public String getTAX_DED() {
        return TAX_DED;
    }

    /**
     * @param TAX_DED The TAX_DED
     */
    public void setTAX_DED(String TAX_DED) {
        this.TAX_DED = TAX_DED;
    }

    /**
     * @return The PRCNT
     */
    public String getPRCNT() {
        return PRCNT;
    }

    /**
     * @param PRCNT The PRCNT
     */
    public void setPRCNT(String PRCNT) {
        this.PRCNT = PRCNT;
    }

}
