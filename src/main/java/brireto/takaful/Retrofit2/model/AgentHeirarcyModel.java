/*
 * Gson-mapped holder for one agent row, pairing the AAG_AGCODE and AAG_NAME values, both empty
 * strings until parsing or a setter fills them.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.SerializedName;

public class AgentHeirarcyModel {

    @SerializedName("AAG_AGCODE")
    public String AAG_AGCODE = "";

    @SerializedName("AAG_NAME")
    public String AAG_NAME = "";

    public String getAAG_AGCODE() {
        return AAG_AGCODE;
    }

    public void setAAG_AGCODE(String AAG_AGCODE) {
        this.AAG_AGCODE = AAG_AGCODE;
    }

    public String getAAG_NAME() {
        return AAG_NAME;
    }

    public void setAAG_NAME(String AAG_NAME) {
        this.AAG_NAME = AAG_NAME;
    }
}
