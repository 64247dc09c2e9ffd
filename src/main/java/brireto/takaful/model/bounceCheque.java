/*
 * Serializable record of ten public string fields, with amounts and dates included, all kept as
 * text with no parsing or validation.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class bounceCheque implements Serializable {
    public String NP1_PROPOSAL;
    public String AMOUNT;
    public String RRC_RECEIPTNO;
    public String PROPOSAL_NO;
    public String CHEQUE_DATE;
    public String LIFE_ASSURED;
    public String AGENT_CODE;
    public String CHEQUE_NUMBER;
    public String DATE_BOUNCED;
    public String REASON;
}
