/*
 * Groups thirteen public String fields for one record, with no accessors; dates and years stay
 * unparsed text, and every field is null until assigned.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class PMRcreate_Model implements Serializable {
    public String PMR_NO;
    public String PMR_STATUS;
    public String VALID_FROM;
    public String VALID_TO;
    public String REPORT_ID;
    public String REPORT_SCODE;
    public String REPORT_DESCRIPTION;
    public String FROM_YEAR;
    public String TO_YEAR;
    public String FROM_REN_DATE;
    public String TO_REN_DATE;
    public String FROM_DUE_DATE;
    public String TO_DUE_DATE;
}
