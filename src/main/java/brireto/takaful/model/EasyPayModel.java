/*
 * Holds the text values of one payment exchange as a plain data carrier: contact and order fields,
 * a block of pp_ fields, five ppmpf_ fields, several URLs, and outcome fields such as status,
 * message and epayId. The class runs no logic, so it never validates, formats or derives anything,
 * and every value is whatever a caller last assigned. Each field is public and also has a getter
 * and setter, and both routes read and write the same storage. Because the class is Serializable,
 * all these fields are part of its serialized form.
 */
package brireto.takaful.model;

import java.io.Serializable;

public class EasyPayModel implements Serializable {

    /**
     * All fields are Strings with no initializer, so each reads as null until set, unlike PDFModel
     * and PolicyWiseBusinessModel, which default to an empty string.
     */
    public String emailAddr;
    public String mobileNum;
    public String expiryDate;
    /**
     * orderId and orderRefNum are separate fields with separate accessors; setting one never
     * updates the other.
     */
    public String orderId;
    public String storeId;
    public String paymentMethod;
    public String postBackURL;
    public String orderRefNum;
    /**
     * merchantHashedReq is stored exactly as given; nothing here computes it, so it keeps its old
     * value if other fields change later.
     */
    public String merchantHashedReq;
    /**
     * Kept as a String rather than a boolean, so any text a caller sets is carried unchanged, and
     * it is null when never set.
     */
    public String autoRedirect;
    public String easyPayAuthRedirectUrl;
    public String easyPayConfirmationUrl;
    /**
     * The pp_ names keep their underscore and casing, so the accessors come out as getPp_Version
     * and the like; JavaBeans-style introspection turns getPp_Version back into the property name
     * pp_Version, which matches the field.
     */
    public String pp_Version;
    public String pp_TxnType;
    public String pp_Language;
    public String pp_MerchantID;
    public String pp_SubMerchantID;
    public String pp_Password;
    public String pp_TxnRefNo;
    /**
     * pp_Amount, pp_DiscountedAmount and the later amount field are three independent text fields;
     * none is derived from another, and any arithmetic needs the caller to parse them first.
     */
    public String pp_Amount;
    public String pp_TxnCurrency;
    /**
     * Date-times here are text with no format enforced, so the code that fills this object and the
     * code that reads it must agree on the layout.
     */
    public String pp_TxnDateTime;
    public String pp_BillReference;
    public String pp_Description;
    public String pp_DiscountedAmount;
    public String pp_DiscountBank;
    public String pp_TxnExpiryDateTime;
    public String pp_ReturnURL;
    /**
     * pp_SecureHash is only stored; the class never recomputes or checks it, so its value is not
     * refreshed when another field is set after it.
     */
    public String pp_SecureHash;
    /**
     * The five ppmpf_ fields are handled identically, as plain text slots with no meaning given in
     * this class.
     */
    public String ppmpf_1;
    public String ppmpf_2;
    public String ppmpf_3;
    public String ppmpf_4;
    public String ppmpf_5;
    /**
     * merchantFormUrl, redirectUrl and responseUrl are distinct from postBackURL, pp_ReturnURL and
     * the other URL fields above; setting one leaves the rest untouched.
     */
    public String merchantFormUrl;
    public String redirectUrl;
    public String responseUrl;
    public String amount;
    /**
     * status, message and epayId are ordinary settable fields like the rest; nothing here fills
     * them, so they stay null until a caller assigns them.
     */
    public String status;
    public String message;
    public String epayId;



    /**
     * Getters return the stored reference directly; because String is immutable, callers cannot
     * alter the stored value through it.
     */
    public String getPp_Version() {
        return pp_Version;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field; without it the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setPp_Version(String pp_Version) {
        this.pp_Version = pp_Version;
    }

    public String getPp_TxnType() {
        return pp_TxnType;
    }

    public void setPp_TxnType(String pp_TxnType) {
        this.pp_TxnType = pp_TxnType;
    }

    public String getPp_Language() {
        return pp_Language;
    }

    public void setPp_Language(String pp_Language) {
        this.pp_Language = pp_Language;
    }

    public String getPp_MerchantID() {
        return pp_MerchantID;
    }

    public void setPp_MerchantID(String pp_MerchantID) {
        this.pp_MerchantID = pp_MerchantID;
    }

    public String getPp_SubMerchantID() {
        return pp_SubMerchantID;
    }

    public void setPp_SubMerchantID(String pp_SubMerchantID) {
        this.pp_SubMerchantID = pp_SubMerchantID;
    }

    public String getPp_Password() {
        return pp_Password;
    }

    public void setPp_Password(String pp_Password) {
        this.pp_Password = pp_Password;
    }

    public String getPp_TxnRefNo() {
        return pp_TxnRefNo;
    }

    public void setPp_TxnRefNo(String pp_TxnRefNo) {
        this.pp_TxnRefNo = pp_TxnRefNo;
    }

    public String getPp_Amount() {
        return pp_Amount;
    }

    public void setPp_Amount(String pp_Amount) {
        this.pp_Amount = pp_Amount;
    }

    public String getPp_TxnCurrency() {
        return pp_TxnCurrency;
    }

    public void setPp_TxnCurrency(String pp_TxnCurrency) {
        this.pp_TxnCurrency = pp_TxnCurrency;
    }

    public String getPp_TxnDateTime() {
        return pp_TxnDateTime;
    }

    public void setPp_TxnDateTime(String pp_TxnDateTime) {
        this.pp_TxnDateTime = pp_TxnDateTime;
    }

    public String getPp_BillReference() {
        return pp_BillReference;
    }

    public void setPp_BillReference(String pp_BillReference) {
        this.pp_BillReference = pp_BillReference;
    }

    public String getPp_Description() {
        return pp_Description;
    }

    public void setPp_Description(String pp_Description) {
        this.pp_Description = pp_Description;
    }

    public String getPp_DiscountedAmount() {
        return pp_DiscountedAmount;
    }

    public void setPp_DiscountedAmount(String pp_DiscountedAmount) {
        this.pp_DiscountedAmount = pp_DiscountedAmount;
    }

    public String getPp_DiscountBank() {
        return pp_DiscountBank;
    }

    public void setPp_DiscountBank(String pp_DiscountBank) {
        this.pp_DiscountBank = pp_DiscountBank;
    }

    public String getPp_TxnExpiryDateTime() {
        return pp_TxnExpiryDateTime;
    }

    public void setPp_TxnExpiryDateTime(String pp_TxnExpiryDateTime) {
        this.pp_TxnExpiryDateTime = pp_TxnExpiryDateTime;
    }

    public String getPp_ReturnURL() {
        return pp_ReturnURL;
    }

    public void setPp_ReturnURL(String pp_ReturnURL) {
        this.pp_ReturnURL = pp_ReturnURL;
    }

    public String getPp_SecureHash() {
        return pp_SecureHash;
    }

    public void setPp_SecureHash(String pp_SecureHash) {
        this.pp_SecureHash = pp_SecureHash;
    }

    public String getPpmpf_1() {
        return ppmpf_1;
    }

    public void setPpmpf_1(String ppmpf_1) {
        this.ppmpf_1 = ppmpf_1;
    }

    public String getPpmpf_2() {
        return ppmpf_2;
    }

    public void setPpmpf_2(String ppmpf_2) {
        this.ppmpf_2 = ppmpf_2;
    }

    public String getPpmpf_3() {
        return ppmpf_3;
    }

    public void setPpmpf_3(String ppmpf_3) {
        this.ppmpf_3 = ppmpf_3;
    }

    public String getPpmpf_4() {
        return ppmpf_4;
    }

    public void setPpmpf_4(String ppmpf_4) {
        this.ppmpf_4 = ppmpf_4;
    }

    public String getPpmpf_5() {
        return ppmpf_5;
    }

    public void setPpmpf_5(String ppmpf_5) {
        this.ppmpf_5 = ppmpf_5;
    }

    public String getMerchantFormUrl() {
        return merchantFormUrl;
    }

    public void setMerchantFormUrl(String merchantFormUrl) {
        this.merchantFormUrl = merchantFormUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEpayId() {
        return epayId;
    }

    public void setEpayId(String epayId) {
        this.epayId = epayId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getEasyPayAuthRedirectUrl() {
        return easyPayAuthRedirectUrl;
    }

    public void setEasyPayAuthRedirectUrl(String easyPayAuthRedirectUrl) {
        this.easyPayAuthRedirectUrl = easyPayAuthRedirectUrl;
    }

    public String getEasyPayConfirmationUrl() {
        return easyPayConfirmationUrl;
    }

    public void setEasyPayConfirmationUrl(String easyPayConfirmationUrl) {
        this.easyPayConfirmationUrl = easyPayConfirmationUrl;
    }

    public String getPostBackURL() {
        return postBackURL;
    }

    public void setPostBackURL(String postBackURL) {
        this.postBackURL = postBackURL;
    }

    public String getOrderRefNum() {
        return orderRefNum;
    }

    public void setOrderRefNum(String orderRefNum) {
        this.orderRefNum = orderRefNum;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getMerchantHashedReq() {
        return merchantHashedReq;
    }

    public void setMerchantHashedReq(String merchantHashedReq) {
        this.merchantHashedReq = merchantHashedReq;
    }

    public String getAutoRedirect() {
        return autoRedirect;
    }

    public void setAutoRedirect(String autoRedirect) {
        this.autoRedirect = autoRedirect;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }
}
