/*
 * Plain Serializable holder of four public String fields, read and written directly.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class loyaltyDTO implements Serializable {

    public String AAG_AGCODE;
    public String TOTAL_POLICY;
    public String TOTAL_NET_VALUE;
    public String TOTAL_UNIT;
}
