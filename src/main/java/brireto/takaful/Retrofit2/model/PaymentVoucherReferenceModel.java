/*
 * Wraps a single Payment_Voucher_Reference string read by Gson, empty until the response or the
 * setter supplies one.
 */
package brireto.takaful.Retrofit2.model;

import com.google.gson.annotations.SerializedName;

public class PaymentVoucherReferenceModel {

    @SerializedName("Payment_Voucher_Reference")
    public String Payment_Voucher_Reference = "";

    public String getPayment_Voucher_Reference() {
        return Payment_Voucher_Reference;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified assignment reaches the
     * field.
     */
    public void setPayment_Voucher_Reference(String payment_Voucher_Reference) {
        Payment_Voucher_Reference = payment_Voucher_Reference;
    }
}
