/*
 * Holds one decoded JSON response body, mapping each JSON key onto one field through
 * @SerializedName, so a single class can serve as the response type for many different endpoints.
 * A response fills only the keys it actually sends, and every other field stays null, so callers
 * must null-check the value they expect before using it. @Expose changes nothing unless the Gson
 * instance excludes unexposed fields; even then every field here is kept, because each one is
 * marked. The getters and setters only read and write their own field, and several accessor names
 * differ from the key they carry.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brireto.takaful.model.AgentPendingRequestList;
import brireto.takaful.model.ClientPdfModel;
import brireto.takaful.model.DuplicateReceipt;
import brireto.takaful.model.PMR_Model;
import brireto.takaful.model.PMRcreate_Model;
import brireto.takaful.model.TaxPDFModel;
import brireto.takaful.model.TerminatedList;
import brireto.takaful.model.Uas_Letter;
import brireto.takaful.model.bounceCheque;
import brireto.takaful.model.business_plan_Model;
import brireto.takaful.model.dashboard_business_growth_Model;
import brireto.takaful.model.payment_detail_csd;
import brireto.takaful.model.validation_Model;

import java.util.ArrayList;
import java.util.List;

public class Example {
    /**
     * Four separate message keys are decoded: "displayMessage", "message", "msg" and "MESSAGE".
     * Gson matches names case-sensitively, so "message" and "MESSAGE" fill different fields.
     */
    @SerializedName("displayMessage")
    @Expose
    private String displaymessage;
    @SerializedName("message")
    @Expose
    private String message1;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("MESSAGE")
    @Expose
    private String message;
    /**
     * "Status" is decoded as an Integer, so it is null when the key is absent. Unboxing it into an
     * int without a null check would throw NullPointerException. The upper-case "STATUS" key is a
     * different field and holds a String.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("info")
    @Expose
    private List<Info> info = null;
    /**
     * The "data" key fills the field named samples, which getSamples returns.
     */
    @SerializedName("data")
    @Expose
    private List<data> samples = null;
    @SerializedName("client_data")
    @Expose
    private List<ClientPdfModel> clientList = null;
    /**
     * The "test" key fills this field, which is read through getMsgMonetImei.
     */
    @SerializedName("test")
    @Expose
    private String messageIMEI;
    @SerializedName("Login")
    @Expose
    private List<Login> login = null;
    /**
     * The "STATUS" key is read through getterminatestatus and written through setTStatus.
     */
    @SerializedName("STATUS")
    @Expose
    private String tERMINATE;
    @SerializedName("csd")
    @Expose
    private List<Csd> csd = null;
    @SerializedName("Notif")
    @Expose
    private List<Notif> notif = null;
    @SerializedName("funds")
    @Expose
    private List<FundsClass> funds = null;
    @SerializedName("nbd")
    @Expose
    private List<nbd> nbd = null;
    @SerializedName("bod")
    @Expose
    private List<bod> bod = null;
    @SerializedName("claim")
    @Expose
    private List<Claim> claim = null;
    @SerializedName("leads")
    @Expose
    private List<leads> leads = null;
    @SerializedName("leadsfollowup")
    @Expose
    private List<leadsfollowup> leadsfollowup = null;
    /**
     * This key is decoded as a single object, not a list. If the server sends a JSON array here,
     * Gson rejects the whole response instead of leaving this field null.
     */
    @SerializedName("addleads")
    @Expose
    private addLeads addleads = null;
    /**
     * "ranges" and "tax_year" use the same DateRangeModel element type, so one model parses both
     * lists.
     */
    @SerializedName("ranges")
    @Expose
    private List<DateRangeModel> ranges = null;
    @SerializedName("pending_requirement_data")
    @Expose
    private List<AgentPendingRequestList> agentPendingRequestLists = null;
    @SerializedName("terminated_list")
    @Expose
    private List<TerminatedList> terminatedLists = null;
    /**
     * The key spelling "comission_summary" must match the server exactly, because a differently
     * spelled key would leave the list null without any error.
     */
    @SerializedName("comission_summary")
    @Expose
    private List<CommissionSummaryModel> CommissionSummaryList = null;
    @SerializedName("uncleared_chq")
    @Expose
    private List<UnclearedChequeModel> uncleared_chq = null;
    /**
     * The "comm_pay_conf" key is read through getCommissionC1 and written through
     * setCommissionC1Model.
     */
    @SerializedName("comm_pay_conf")
    @Expose
    private List<CommissionC1Model> CommissionC1Model = null;
    @SerializedName("pay_det")
    @Expose
    private List<PaymentDetails> pay_det = null;
    @SerializedName("agent_details")
    @Expose
    private List<AgentHeirarcyModel> agent_details = null;
    //Tax Certificate List
    @SerializedName("tax_year")
    @Expose
    private List<DateRangeModel> tax_year = null;
    //Tax Certificate Pdf Data
    @SerializedName("tax_data")
    @Expose
    private List<TaxPDFModel> tax_data = null;
    /**
     * "SIGNUPSTATUS" is a plain String, separate from the numeric "Status" and the textual
     * "STATUS".
     */
    @SerializedName("SIGNUPSTATUS")
    @Expose
    private String Signupstatus;
    @SerializedName("dashboard_business_growth")
    @Expose
    private List<dashboard_business_growth_Model> dashboard_business_growth_Model = null;
    @SerializedName("business_growth")
    @Expose
    private List<business_plan_Model> business_plan_models = null;
    @SerializedName("validation")
    @Expose
    private List<validation_Model> validation_models = null;
    @SerializedName("bounceCheque")
    @Expose
    private List<bounceCheque> bounceCheques = null;
    /**
     * The fields from here on are declared as ArrayList rather than List, so their accessors
     * expose the concrete type and Gson builds an ArrayList for them.
     */
    @SerializedName("uas_letter")
    @Expose
    private ArrayList<Uas_Letter> uas_letters = null;
    @SerializedName("duplicateReceipt")
    @Expose
    private ArrayList<DuplicateReceipt> duplicateReceipts = null;

    @SerializedName("pmr")
    @Expose
    private ArrayList<PMR_Model> pmr_models = null;

    @SerializedName("pmr_request")
    @Expose
    private ArrayList<PMRcreate_Model> pmRcreate_models = null;

    @SerializedName("payment_detail_csd")
    @Expose
    private ArrayList<payment_detail_csd> details = null;


    /**
     * Each getter hands back the stored reference itself, so a caller that edits a returned list
     * changes this object's state. It returns null whenever the response omitted the key.
     */
    public String getDisplaymessage() {
        return displaymessage;
    }

    public void setDisplaymessage(String displaymessage) {
        this.displaymessage = displaymessage;
    }

    public String getMessage1() {
        return message1;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public List<data> getSamples() {
        return samples;
    }

    public void setSamples(List<data> samples) {
        this.samples = samples;
    }

    public List<ClientPdfModel> getClientList() {
        return clientList;
    }

    public void setClientList(List<ClientPdfModel> clientList) {
        this.clientList = clientList;
    }

    public List<AgentPendingRequestList> getAgentPendingRequestLists() {
        return agentPendingRequestLists;
    }

    public void setAgentPendingRequestLists(List<AgentPendingRequestList> agentPendingRequestLists) {
        this.agentPendingRequestLists = agentPendingRequestLists;
    }

    public List<TerminatedList> getTerminatedLists() {
        return terminatedLists;
    }

    public void setTerminatedLists(List<TerminatedList> terminatedLists) {
        this.terminatedLists = terminatedLists;
    }

    /**
     * Returns the list decoded from "uncleared_chq".
     */
    public List<UnclearedChequeModel> getUncleared_chq() {
        return uncleared_chq;
    }

    public void setUncleared_chq(List<UnclearedChequeModel> uncleared_chq) {
        this.uncleared_chq = uncleared_chq;
    }

    /**
     * Returns the list decoded from "pay_det".
     */
    public List<PaymentDetails> getPay_det() {
        return pay_det;
    }

    public void setPay_det(List<PaymentDetails> pay_det) {
        this.pay_det = pay_det;
    }

    public List<DateRangeModel> getRanges() {
        return ranges;
    }

    public void setRanges(List<DateRangeModel> ranges) {
        this.ranges = ranges;
    }

    public List<AgentHeirarcyModel> getAgent_details() {
        return agent_details;
    }

    public void setAgent_details(List<AgentHeirarcyModel> agent_details) {
        this.agent_details = agent_details;
    }

    public List<CommissionSummaryModel> getCommissionSummaryList() {
        return CommissionSummaryList;
    }

    public void setCommissionSummaryList(List<CommissionSummaryModel> commissionSummaryList) {
        CommissionSummaryList = commissionSummaryList;
    }

    /**
     * The getter name drops the "Model" suffix that the setter keeps.
     */
    public List<CommissionC1Model> getCommissionC1() {
        return CommissionC1Model;
    }

    public void setCommissionC1Model(List<CommissionC1Model> commissionC1Model) {
        CommissionC1Model = commissionC1Model;
    }

    public List<FundsClass> getFunds() {
        return funds;
    }

    public void setFunds(List<FundsClass> funds) {
        this.funds = funds;
    }

    public String getSignupstatus() {
        return Signupstatus;
    }

    public void setSignupstatus(String signupstatus) {
        Signupstatus = signupstatus;
    }

    public addLeads getAddleads() {
        return addleads;
    }

    public void setAddleads(addLeads addleads) {
        this.addleads = addleads;
    }

    public List<leadsfollowup> getLeadsfollowup() {
        return leadsfollowup;
    }

    public void setLeadsfollowup(List<leadsfollowup> leadsfollowup) {
        this.leadsfollowup = leadsfollowup;
    }

    /**
     * A null result means the response had no "Status" key. It does not mean a status of zero.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Info> getInfo() {
        return info;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    public List<leads> getLeads() {
        return leads;
    }

    public void setLeads(List<leads> leads) {
        this.leads = leads;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the upper-case "MESSAGE" value. getMessage1 returns the lower-case "message" value
     * instead.
     */
    public String getMsg1() {
        return message;
    }

    public void setMsg1(String message) {
        this.message = message;
    }

    public String getMsgMonetImei() {
        return messageIMEI;
    }

    /**
     * The setter name begins with "setget" but only stores the "test" value.
     */
    public void setgetMsgMonetImei(String messageIMEI) {
        this.messageIMEI = messageIMEI;
    }


    public List<Login> getLogin() {
        return login;
    }

    public void setLogin(List<Login> login) {
        this.login = login;
    }

    public List<Csd> getCsd() {
        return csd;
    }

    public void setCsd(List<Csd> csd) {
        this.csd = csd;
    }

    public List<Claim> getClaim() {
        return claim;
    }

    public void setClaim(List<Claim> claim) {
        this.claim = claim;
    }

    public List<Notif> getNotif() {
        return notif;
    }

    public void setNotif(List<Notif> notif) {
        this.notif = notif;
    }

    /**
     * Lower-case "getnbd" pairs with the setter "setNbd".
     */
    public List<nbd> getnbd() {
        return nbd;
    }

    public void setNbd(List<nbd> nbd) {
        this.nbd = nbd;
    }

    /**
     * The getter and setter for "bod" both use a lower-case suffix.
     */
    public List<bod> getbod() {
        return bod;
    }

    public void setbod(List<bod> bod) {
        this.bod = bod;
    }

    /**
     * Returns the String from "STATUS", not the Integer from "Status".
     */
    public String getterminatestatus() {
        return tERMINATE;
    }

    public void setTStatus(String Tstatus) {
        this.tERMINATE = Tstatus;
    }

    /**
     * Returns the list decoded from "tax_year", using the same element type as getRanges.
     */
    public List<DateRangeModel> getTax_year() {
        return tax_year;
    }

    public void setTax_year(List<DateRangeModel> tax_year) {
        this.tax_year = tax_year;
    }

    /**
     * Returns the "tax_data" list.
     */
    public List<TaxPDFModel> getTax_data() {
        return tax_data;
    }

    public void setTax_data(List<TaxPDFModel> tax_data) {
        this.tax_data = tax_data;
    }

    /**
     * The accessors for "dashboard_business_growth" drop the "_Model" suffix that the field name
     * carries.
     */
    public List<dashboard_business_growth_Model> getDashboard_business_growth() {
        return dashboard_business_growth_Model;
    }

    public void setDashboard_business_growth(List<dashboard_business_growth_Model> dashboard_business_growth_Model) {
        this.dashboard_business_growth_Model = dashboard_business_growth_Model;
    }

    /**
     * Returns the list decoded from the "business_growth" key.
     */
    public List<business_plan_Model> getBusiness_plan_models() {
        return business_plan_models;
    }

    public void setBusiness_plan_models(List<business_plan_Model> business_plan_models) {
        this.business_plan_models = business_plan_models;
    }


    /**
     * Returns the list decoded from the "validation" key.
     */
    public List<validation_Model> getValidation_models() {
        return validation_models;
    }

    public void setValidation_models(List<validation_Model> validation_models) {
        this.validation_models = validation_models;
    }

    public List<bounceCheque> getBounceCheques() {
        return bounceCheques;
    }

    public void setBounceCheques(List<bounceCheque> bounceCheques) {
        this.bounceCheques = bounceCheques;
    }

    /**
     * Returns the ArrayList from "uas_letter". It is null when the key is absent.
     */
    public ArrayList<Uas_Letter> getUas_letters() {
        return uas_letters;
    }

    public void setUas_letters(ArrayList<Uas_Letter> uas_letters) {
        this.uas_letters = uas_letters;
    }

    public ArrayList<DuplicateReceipt> getDuplicateReceipts() {
        return duplicateReceipts;
    }

    public void setDuplicateReceipts(ArrayList<DuplicateReceipt> duplicateReceipts) {
        this.duplicateReceipts = duplicateReceipts;
    }

    /**
     * Returns the list decoded from "pmr".
     */
    public ArrayList<PMR_Model> getPmr_models() {
        return pmr_models;
    }

    public void setPmr_models(ArrayList<PMR_Model> pmr_models) {
        this.pmr_models = pmr_models;
    }

    /**
     * Returns the list decoded from "pmr_request".
     */
    public ArrayList<PMRcreate_Model> getPmRcreate_models() {
        return pmRcreate_models;
    }

    public void setPmRcreate_models(ArrayList<PMRcreate_Model> pmRcreate_models) {
        this.pmRcreate_models = pmRcreate_models;
    }

    /**
     * Returns the list decoded from "payment_detail_csd".
     */
    public ArrayList<payment_detail_csd> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<payment_detail_csd> details) {
        this.details = details;
    }
}
