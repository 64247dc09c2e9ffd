/*
 * Serializable holder of four public strings, with no methods or validation.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class Uas_Letter implements Serializable {
    public String NP1_PROPOSAL;
    public String USL_TYPE;
    public String USL_PROCESS_DATE;
    public String ORA_HASH;
}
