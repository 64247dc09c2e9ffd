/*
 * Carries one string that Gson maps from the JSON key NP1_POLICYNO. A getter and a setter let code
 * also fill or change it directly.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reference_Policies {

    @SerializedName("NP1_POLICYNO")
    @Expose
    private  String np1Policyno;

    /**
     * @return The np1Policyno
     */
    public  String getNp1Policyno() {
        return np1Policyno;
    }

    /**
     * @param np1Policyno The NP1_POLICYNO
     */
    public void setNp1Policyno(String np1Policyno) {
        this.np1Policyno = np1Policyno;
    }

}
