/*
 * Holds one client record as eighteen public String fields with no methods. Every field is null
 * until assigned, and Serializable works because each field is a String.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class ClientPdfModel implements Serializable {

    public String NPH_BIRTHDATE;
    public String NAD_TELNO1;
    public String AAG_SALEFCTDAT;
    public String AAG_SALARIED;
    public String AAG_STATUS;
    public String CST_STATUSCD;
    public String AAG_NAME;
    public String AAG_AGCODE;
    public String NPH_FULLNAME;
    public String ADDRESS1;
    public String NP1_PROPDATE;
    public String PROPOSAL;
    public String NP2_SETNO;
    public String NP2_COMMENDATE;
    public String NP2_NEXTDUEDAT;
    public String PREMIUM;
    public String YR;

    public String AAG_JOINDAT;
}
