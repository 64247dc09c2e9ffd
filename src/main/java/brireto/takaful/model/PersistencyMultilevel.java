/*
 * Maps one JSON response through Gson into a Status string, four further text values, and a list
 * of PresistencyHierarchy entries read from the persistency_mutilevel key. Only Status and the
 * list have setters; the four other fields are private with getters alone, so Gson's reflection
 * fills them and other code can only read them.
 */
package brireto.takaful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PersistencyMultilevel {

    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("ytd_2nd_year")
    private String ytd2ndYear;
    @Expose
    @SerializedName("ytd_3rd_year_to_99")
    private String ytd3rdYearTo99;
    @Expose
    @SerializedName("qtr_2nd_year")
    private String qtr2ndYear;
    @Expose
    @SerializedName("qtr_3rd_year_to_99")
    private String qtr3rdYearTo99;

    /**
     * The list getter returns the stored list itself, so changes a caller makes to it show up in
     * this object; the field stays null when the key is absent.
     */
    @Expose
    @SerializedName("persistency_mutilevel")
    private ArrayList<PresistencyHierarchy> presistencyHierarchyArrayList;

    public String getYtd2ndYear() {
        return ytd2ndYear;
    }

    public String getYtd3rdYearTo99() {
        return ytd3rdYearTo99;
    }

    public String getQtr2ndYear() {
        return qtr2ndYear;
    }

    public String getQtr3rdYearTo99() {
        return qtr3rdYearTo99;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public ArrayList<PresistencyHierarchy> getPresistencyHierarchyArrayList() {
        return presistencyHierarchyArrayList;
    }

    public void setPresistencyHierarchyArrayList(ArrayList<PresistencyHierarchy> presistencyHierarchyArrayList) {
        this.presistencyHierarchyArrayList = presistencyHierarchyArrayList;
    }
}
