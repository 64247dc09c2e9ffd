/*
 * Groups twelve public String fields for one record, with no accessors or logic; each field is
 * read and written directly and is null until set.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class PMR_Model implements Serializable
{
    public String ID;
    public String DUE_REPORT_FROM;
    public String DUE_REPORT_TILL;
    public String PERSISTENCY_FROM;
    public String PERSISTENCY_TILL;
    public String RENEWAL_DATE_FROM;
    public String RENEWAL_DATE_TILL;
    public String AGENT_CODE;
    public String REQUEST_DATE;
    public String PROCESSED;
    public String PROCESSED_DATE;
    public String NOTE;
}
