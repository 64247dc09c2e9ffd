/*
 * Carries an EXT_NACTIVE value and a message, both public and initially empty strings.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class CheckStatusModel implements Serializable {

    public String EXT_NACTIVE ="";
    public String message ="";
}
