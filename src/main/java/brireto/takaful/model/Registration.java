/*
 * Serializable bag of four public strings, with no methods or checks.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class Registration implements Serializable {
    public String msg;
    public String hash;
    public String otp;
    public String VERIFIED;
}
