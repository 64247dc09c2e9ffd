/*
 * Gson envelope for a commission response: a success flag and message, an agent data object, and
 * several row lists, each filled from its own JSON key. A list stays null when its key is absent,
 * so callers check for null before iterating.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComissionClient {

    /**
     * Defaults to false, so a response without the key reads as failure.
     */
    @Expose
    @SerializedName("success")
    public boolean success = false;

    @Expose
    @SerializedName("message")
    public String message = "";

    /**
     * Final with a null initializer and no setter; Gson assigns it reflectively while parsing, so
     * the getter returns the parsed list or null.
     */
    @Expose
    @SerializedName("result_pay_det")
    private final List<PaymentDetails> result_pay_det = null;

    @Expose
    @SerializedName("sales_tax")
    public List<SalesTaxModel> sales_tax = null;

    @Expose
    @SerializedName("result_payment_voucher")
    public List<PaymentVoucherReferenceModel> result_payment_voucher = null;

    @Expose
    @SerializedName("data")
    public AgentData data = null;

    /**
     * The Java name differs from the comission_summary key; only the key matters for parsing.
     */
    @Expose
    @SerializedName("comission_summary")
    private final List<CommissionSummaryModel> CommissionSummaryList = null;

    @Expose
    @SerializedName("comm_pay_conf")
    private final List<CommissionC1Model> CommissionC1Model = null;

    @Expose
    @SerializedName("uncleared_chq")
    private final List<UnclearedChequeModel> uncleared_chq = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AgentData getData() {
        return data;
    }

    public void setData(AgentData data) {
        this.data = data;
    }

    public List<PaymentDetails> getResult_pay_det() {
        return result_pay_det;
    }

    public List<PaymentVoucherReferenceModel> getResult_payment_voucher() {
        return result_payment_voucher;
    }

    public List<CommissionSummaryModel> getCommissionSummaryList() {
        return CommissionSummaryList;
    }

    public List<CommissionC1Model> getCommissionC1Model() {
        return CommissionC1Model;
    }

    public List<UnclearedChequeModel> getUncleared_chq() {
        return uncleared_chq;
    }
}
