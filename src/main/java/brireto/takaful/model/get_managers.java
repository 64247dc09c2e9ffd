package brireto.takaful.model;

import java.io.Serializable;

/**
 * Public fields with getters and setters that only assign, so direct field writes behave the same.
 * Field names carry no annotation.
 */
public class get_managers implements Serializable
{

    public String cdg_desigcode;
    public String cdg_description;
    public String cdg_short;
    public String aag_name;
    /**
     * Kept as text, not a boolean, so a manager check must compare the exact String value.
     */
    public String cdg_ismanager;
    public String aag_agcode;

    /**
     *
     * @return
     * The cdgDesigcode
     */
    public String getCdg_desigcode() {
        return cdg_desigcode;
    }

    /**
     *
     * @param cdg_desigcode
     * The cdg_desigcode
     */
    public void setCdg_desigcode(String cdg_desigcode) {
        this.cdg_desigcode = cdg_desigcode;
    }

    /**
     *
     * @return
     * The cdg_description
     */
    public String getCdg_description() {
        return cdg_description;
    }

    /**
     *
     * @param cdg_description
     * The cdg_description
     */
    public void setCdg_description(String cdg_description) {
        this.cdg_description = cdg_description;
    }

    /**
     *
     * @return
     * The cdgShort
     */
    public String getCdg_short() {
        return cdg_short;
    }

    /**
     *
     * @param cdg_short
     * The cdg_short
     */
    public void setCdg_short(String cdg_short) {
        this.cdg_short = cdg_short;
    }

    /**
     *
     * @return
     * The aag_name
     */
    public String getAag_name() {
        return aag_name;
    }

    /**
     *
     * @param aag_name
     * The aag_name
     */
    public void setAag_name(String aag_name) {
        this.aag_name = aag_name;
    }

    /**
     *
     * @return
     * The cdgIsmanager
     */
    public String getCdg_ismanager() {
        return cdg_ismanager;
    }

    /**
     *
     * @param cdg_ismanager
     * The cdg_ismanager
     */
    public void setCdg_ismanager(String cdg_ismanager) {
        this.cdg_ismanager = cdg_ismanager;
    }

    /**
     *
     * @return
     * The aag_agcode
     */
    public String getAag_agcode() {
        return aag_agcode;
    }

    /**
     *
     * @param aag_agentcode
     * The aag_agcode
     */
    public void setAag_agcode(String aag_agentcode) {
        this.aag_agcode = aag_agentcode;
    }

}
