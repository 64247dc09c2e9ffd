/*
 * Carries one notification entry from a JSON response: Gson fills the five String fields from
 * their keys and the getters and setters hand them out unchanged.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notif {

    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    /**
     * Fields sent2 and id2 are lower-case while their accessors are getSENT2 and getID2; Gson
     * binds by the annotation, not by the accessor name.
     */
    @SerializedName("SENT2")
    @Expose
    private String sent2;
    @SerializedName("ID2")
    @Expose
    private String id2;
    /**
     * CREATE_DATE and CREATE_DATE1 are separate keys; both stay null if absent and neither is
     * parsed.
     */
    @SerializedName("CREATE_DATE")
    @Expose
    private String cREATEDATE;
    @SerializedName("CREATE_DATE1")
    @Expose
    private String cREATEDATE1;

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public String getSENT2() {
        return sent2;
    }

    public void setSENT2(String sent2) {
        this.sent2 = sent2;
    }

    public String getID2() {
        return id2;
    }

    public void setID2(String id2) {
        this.id2 = id2;
    }

    public String getCREATEDATE() {
        return cREATEDATE;
    }

    public void setCREATEDATE(String cREATEDATE) {
        this.cREATEDATE = cREATEDATE;
    }

    public String getCREATEDATE1() {
        return cREATEDATE1;
    }

    public void setCREATEDATE1(String cREATEDATE1) {
        this.cREATEDATE1 = cREATEDATE1;
    }

}
