/*
 * Holds the single "resp" text of a JSON reply, read back through getResp.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class response_activity_agent {

    @SerializedName("resp")
    @Expose
    private String resp;

    public String getResp() {
        return resp;
    }
}
