/*
 * Date range as two strings, from_date and to_date, empty by default; their order and format are
 * not checked.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateRangeModel {

    @SerializedName("from_date")
    @Expose
    public String from_date = "";

    @SerializedName("to_date")
    @Expose
    public String to_date = "";
}
