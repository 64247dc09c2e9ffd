/*
 * Serializable record of five public String fields, accessed directly with no accessors or checks.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class payment_detail_csd implements Serializable {

    public String REQUEST;
    public String STATUS;
    public String REQUESTDATE;
    public String NP1_PROPOSAL;
    public String URL;
}
