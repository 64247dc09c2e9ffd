/*
 * Carries three public String values for one entry, each readable and writable both directly and
 * through its getter and setter, and null until assigned.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class Get_managers_lov implements Serializable {

    /**
     * The field names keep their underscores, so the accessors are getCdg_desigcode and the like.
     */
    public String cdg_desigcode;
    public String cdg_description;
    public String cdg_short;

    public String getCdg_desigcode() {
        return cdg_desigcode;
    }

    public void setCdg_desigcode(String cdg_desigcode) {
        this.cdg_desigcode = cdg_desigcode;
    }

    public String getCdg_description() {
        return cdg_description;
    }

    public void setCdg_description(String cdg_description) {
        this.cdg_description = cdg_description;
    }

    public String getCdg_short() {
        return cdg_short;
    }

    public void setCdg_short(String cdg_short) {
        this.cdg_short = cdg_short;
    }
}
