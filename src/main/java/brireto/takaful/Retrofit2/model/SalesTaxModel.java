/*
 * Holds one CTD_PERCENT value as a string read by Gson, empty until the response or the setter
 * supplies one.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.SerializedName;

public class SalesTaxModel {
    @SerializedName("CTD_PERCENT")
    public String CTD_PERCENT = "";

    public String getCTD_PERCENT() {
        return CTD_PERCENT;
    }

    public void setCTD_PERCENT(String CTD_PERCENT) {
        this.CTD_PERCENT = CTD_PERCENT;
    }
}
