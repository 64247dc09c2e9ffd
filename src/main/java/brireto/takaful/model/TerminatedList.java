/*
 * Serializable record of thirteen public string fields with no methods. Being Serializable lets an
 * instance be passed whole, for example as an Android Intent extra or Bundle value.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class TerminatedList implements Serializable
{
    public String AAC_TELOFC;
    public String AAG_BRTHDAT;
    public String ADDRESS;
    public String CDG_SHORT;
    public String AAG_SALARIED;
    public String AAG_SALEFCTDAT;
    public String AAG_NAME;
    public String AAG_ACNTNO;
    public String AAG_JOINDAT;
    public String AAG_AGCODE;
    public String CITY;
    public String BRANCHNAME;
    public String MGR_NAME;

}
