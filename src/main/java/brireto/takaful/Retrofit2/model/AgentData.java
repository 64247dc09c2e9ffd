/*
 * Holds one agent's profile as Gson maps it from JSON, with each field filled from the key named
 * in its SerializedName. Only agent_name is public and has no getter; the other fields are read
 * through getters.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentData {

    @SerializedName("agent_name")
    @Expose
    public String agent_name;
    @SerializedName("branch_name")
    @Expose
    private String branch_name;
    @SerializedName("branch_code")
    @Expose
    private String branch_code;
    /**
     * Kept as the text the JSON gives; no date parsing happens here.
     */
    @SerializedName("agent_joined")
    @Expose
    private String agent_joined;
    @SerializedName("agent_email")
    @Expose
    private String agent_email;
    @SerializedName("designation_title")
    @Expose
    private String designation_title;

    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public String getAgent_joined() {
        return agent_joined;
    }

    public String getAgent_email() {
        return agent_email;
    }

    public String getDesignation_title() {
        return designation_title;
    }
}
