/*
 * Plain holder for an app update record with accessors: version name and code, download link,
 * date, a force-update value and a message, all kept as strings.
 */
package brireto.takaful.Retrofit2.model;

public class AppUpdateModel {

    public String application_id = "";
    public String version_name = "";
    /**
     * Held as text, so comparing versions needs a parse, which fails on "" or non-numeric input.
     */
    public String version_code = "";
    public String download_link = "";
    public String version_date = "";
    public String force_update = "";
    public String msg = "";

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public String getVersion_date() {
        return version_date;
    }

    public void setVersion_date(String version_date) {
        this.version_date = version_date;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
