/*
 * Wraps an update-check response: Gson sets the success flag, the message text and a nested
 * AppUpdateModel from the keys success, msg and data.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateModel {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private java.lang.String msg;
    /**
     * Stays null when the response omits data.
     */
    @SerializedName("data")
    @Expose
    private AppUpdateModel data = null;

    public java.lang.String getMsg() {
        return msg;
    }

    public void setMsg(java.lang.String msg) {
        this.msg = msg;
    }

    public AppUpdateModel getData() {
        return data;
    }

    public void setData(AppUpdateModel data) {
        this.data = data;
    }

}
