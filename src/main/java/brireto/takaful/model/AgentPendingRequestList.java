/*
 * Holds one pending-request row as seven public String fields, null until assigned; it has no
 * methods.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class AgentPendingRequestList implements Serializable {
    public String AAG_AGCODE;
    public String AAG_NAME;
    public String CDG_SHORT;
    public String IMMED_SUPERVISOR_DESC;
    public String PCL_LOCATDESC;
    public String REQUEST_DATE;
    public String REQUIREMENT_DESCRIPTION;
}
