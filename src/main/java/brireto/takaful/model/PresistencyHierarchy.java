/*
 * Holds four string values that Gson reads from JSON, each tied to a snake_case key through
 * @SerializedName. The class has no setters or constructor, so the fields get their values by
 * reflective deserialization and are read back through the getters.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PresistencyHierarchy {
    @SerializedName("ytd_2nd_year")
    @Expose
    private String ytd2ndYear;
    /**
     * The mapping is needed because each JSON key, such as ytd_3rd_year_to_99, differs from its
     * camelCase field. An absent key leaves the getter returning null.
     */
    @SerializedName("ytd_3rd_year_to_99")
    @Expose
    private String ytd3rdYearTo99;
    @SerializedName("qtr_2nd_year")
    @Expose
    private String qtr2ndYear;
    @SerializedName("qtr_3rd_year_to_99")
    @Expose
    private String qtr3rdYearTo99;

    /**
     * @return The ytd2ndYear
     */
    public String getYtd2ndYear() {
        return ytd2ndYear;
    }


    /**
     * @return The ytd3rdYearTo99
     */
    public String getYtd3rdYearTo99() {
        return ytd3rdYearTo99;
    }


    /**
     * @return The qtr2ndYear
     */
    public String getQtr2ndYear() {
        return qtr2ndYear;
    }


    /**
     * @return The qtr3rdYearTo99
     */
    public String getQtr3rdYearTo99() {
        return qtr3rdYearTo99;
    }


}
