/*
 * Holds version and download details read from JSON, all as strings. Each field starts as an empty
 * string, so a missing key leaves "" while an explicit JSON null sets null. Getters and setters
 * only pass values through.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class data {

    @SerializedName("application_id")
    @Expose
    public java.lang.String application_id = "";
    @SerializedName("version_name")
    @Expose
    public java.lang.String version_name = "";
    /**
     * version_code is text, not a number: a JSON 12 arrives as "12", and comparing codes as
     * strings orders "9" after "12", so a caller must parse before comparing.
     */
    @SerializedName("version_code")
    @Expose
    public java.lang.String version_code = "";
    @SerializedName("download_link")
    @Expose
    public java.lang.String download_link = "";
    @SerializedName("version_date")
    @Expose
    public java.lang.String version_date = "";
    /**
     * force_update is also a string, so a JSON true arrives as "true" and any check must compare
     * text rather than test a boolean.
     */
    @SerializedName("force_update")
    @Expose
    public java.lang.String force_update = "";
    @SerializedName("msg")
    @Expose
    public java.lang.String msg = "";

    public java.lang.String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(java.lang.String application_id) {
        this.application_id = application_id;
    }

    public java.lang.String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(java.lang.String version_name) {
        this.version_name = version_name;
    }

    public java.lang.String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(java.lang.String version_code) {
        this.version_code = version_code;
    }

    public java.lang.String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(java.lang.String download_link) {
        this.download_link = download_link;
    }

    public java.lang.String getVersion_date() {
        return version_date;
    }

    public void setVersion_date(java.lang.String version_date) {
        this.version_date = version_date;
    }

    public java.lang.String getForce_update() {
        return force_update;
    }

    public void setForce_update(java.lang.String force_update) {
        this.force_update = force_update;
    }

    public java.lang.String getMsg() {
        return msg;
    }

    public void setMsg(java.lang.String msg) {
        this.msg = msg;
    }
}
