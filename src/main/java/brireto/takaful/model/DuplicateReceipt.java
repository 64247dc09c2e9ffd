/*
 * Holds one receipt row as five public String fields, null until assigned, with no logic.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class DuplicateReceipt implements Serializable {

     public String RRC_RECEIPTNO;
     public String NP1_PROPOSAL;
     public String RRC_RECTDATE;
     public String RRD_RECTAMOUNT;
     public String NHT_DOCUMNO;
}
