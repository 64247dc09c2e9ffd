/*
 * Registers the card-payment endpoints. These read card_payables, mpos_devices and payment_tasks,
 * and record payments in card_payments. A payment takes two calls. First, EasyPayPayment.php
 * validates the first item of the posted data and, through initiate, stores a pending row and
 * returns the gateway form fields. Later, sendPayment.php finds that row by epayId and orderId and
 * records the app's reported outcome. The payment counts as paid only when the gateway state for
 * the stored reference is PAID, in which case the policy's payable is reduced. The sequence
 * counter lives in this instance and starts at zero.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/**
 * Credit Card Payment (Client Services and New Business): what a policy or CNIC owes (card_payables),
 * the payment tasks, the MPOS credentials of a registered device, the EasyPay / JazzCash payment
 * initiation (references and gateway URLs), the merchant's return pages and the recording of the
 * result the app reports with sendPayment, checked against the gateway's own record.
 */
public class CardPayments implements Area {
    /**
     * Incremented once per initiated payment. The first payment gets epayId "1" and orderId
     * "TKF000001".
     */
    private int seq;

    @Override
    public void register(Router r, Data d) {
        String m = Router.MAIN;
        // The agent path filters by uid; the branch path passes a null agent and so sees every
        // matching policy.
        r.on(m + "creditcardpaymentagent.php", c -> c.json(obj("csd", payables(d, c.param("polcnic"), c.param("uid")))));
        r.on(m + "creditcardpaymentbranch.php", c -> c.json(obj("csd", payables(d, c.param("polcnic"), null))));
        r.on(m + "creditcardmonetinfo.php", c -> {
            // An empty IMEI asks for the agent's registered device; a given one must be that device.
            JsonObject dev = d.find("mpos_devices", "agent", c.param("uid"));
            String imei = c.param("imeino");
            // The device is accepted when it exists and the IMEI is absent, empty or equal to the
            // stored one.
            boolean ok = dev != null && (imei == null || imei.isEmpty() || imei.equals(str(dev, "imei")));
            // AAM_SWIPERID is always null in this reply.
            c.json(obj("nbd", ok ? arr(obj("AAG_AGCODE", str(dev, "agent"), "AAM_USERID", str(dev, "userId"),
                    "AAM_PASSWORD", str(dev, "password"), "AAM_SWIPERID", null, "AAM_IMEI_NO", str(dev, "imei"))) : arr()));
        });

        // VolleyService: POST JSON bodies, errors as a non-2xx status with {"msg"}.
        r.on(m + "GetTaskIds.php", c -> {
            String type = c.param("type");
            if (type == null || type.isEmpty()) {
                c.fail(400, "type is required");
                return;
            }
            JsonArray tasks = new JsonArray();
            // Each task of the requested type is reduced to its key and value.
            for (JsonObject t : d.findAll("payment_tasks", "type", type)) {
                tasks.add(obj("key", str(t, "key"), "value", str(t, "value")));
            }
            c.json(obj("data", tasks));
        });
        r.on(m + "EasyPayPayment.php", c -> {
            JsonElement data = c.json().get("data");
            // Only the first element of the data array is used; any further items are ignored.
            JsonObject p = data != null && data.isJsonArray() && data.getAsJsonArray().size() > 0
                    ? data.getAsJsonArray().get(0).getAsJsonObject() : null;
            // proposalNo is matched against policy numbers first, then against CNICs.
            JsonObject policy = p == null ? null : policy(d, str(p, "proposalNo"));
            BigDecimal amount = p == null ? null : amount(str(p, "grossAmount"));
            String type = p == null ? null : str(p, "paymentType");
            // The checks run in this order. The type is lowercased so it can name the entry in the
            // gateways object, and the reply is a one-element array.
            if (p == null) {
                c.fail(400, "Payment details are required");
            } else if (policy == null) {
                c.fail(404, "Policy " + str(p, "proposalNo") + " not found");
            } else if (amount == null) {
                c.fail(400, "Please enter a valid amount");
            } else if (!"easypay".equalsIgnoreCase(type) && !"jazzcash".equalsIgnoreCase(type)) {
                c.fail(400, "Unknown payment type " + type);
            } else {
                c.json(arr(initiate(d, p, policy, amount, type.toLowerCase())));
            }
        });
        r.on(m + "sendPayment.php", c -> {
            JsonObject pay = d.find("card_payments", "epayId", c.param("epayId"));
            // epayId and orderId must both match; a missing orderId also gives 404.
            if (pay == null || !str(pay, "orderId").equals(c.param("orderId"))) {
                c.fail(404, "Payment not found");
                return;
            }
            // A payment already marked "Y" is not recorded again, so repeated calls return the
            // stored result. An "N" payment can be recorded again with a new report.
            if (!"Y".equals(str(pay, "status"))) {
                record(d, pay, c.json().get("paymentReponse"));
            }
            c.json(obj("status", str(pay, "status"), "message", str(pay, "message")));
        });

        // The merchant's pages the gateways send the browser back to.
        r.on(m + "easypay_postback.php", c -> PaymentGateways.page(c, 200, "true".equals(c.param("success"))
                ? "Payment successful" : "Payment not completed", "", "<p>Order " + PaymentGateways.esc(c.param("orderRefNumber")) + "</p>"));
        // The response code "000" counts as success. Both return pages answer status 200 whatever
        // the outcome.
        r.on(m + "jazzcash_response.php", c -> PaymentGateways.page(c, 200, "000".equals(c.param("pp_ResponseCode"))
                ? "Payment successful" : "Payment not completed", "", "<p>" + PaymentGateways.esc(c.param("pp_ResponseMessage")) + "</p>"));
    }

    /** The csd rows for a policy number or CNIC; an agent sees only their own policies. */
    private static JsonArray payables(Data d, String polcnic, String agent) {
        // A null polcnic matches nothing, so the result is then an empty array.
        JsonArray out = new JsonArray();
        for (JsonElement e : d.rows("card_payables")) {
            JsonObject p = e.getAsJsonObject();
            boolean match = polcnic != null && (polcnic.equals(str(p, "policyNo")) || polcnic.equals(str(p, "cnic")));
            if (match && (agent == null || agent.equals(str(p, "agent")))) {
                out.add(obj("FULLNAME", str(p, "fullName"), "NEXTDUE", str(p, "nextDue"),
                        "PAYABLE AMOUNT", str(p, "payable")));
            }
        }
        return out;
    }

    /** The payable row of a policy number or CNIC, or null. */
    private static JsonObject policy(Data d, String polcnic) {
        // A policy number wins over a CNIC when a value matches both on different rows.
        JsonObject p = d.find("card_payables", "policyNo", polcnic);
        return p != null ? p : d.find("card_payables", "cnic", polcnic);
    }

    /**
     * Accepts only a positive decimal. A null string, "abc", "0" or "-5" gives null. "1500.00"
     * becomes 1.5E+3, because stripTrailingZeros lowers the scale to -2.
     */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            return a.signum() > 0 ? a.stripTrailingZeros() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Keeps a new payment (card_payments) and answers the gateway form's fields for it. */
    private JsonObject initiate(Data d, JsonObject p, JsonObject policy, BigDecimal amount, String type) {
        JsonObject gw = d.object("gateways").getAsJsonObject(type);
        seq++;
        Date now = new Date();
        // 24 hours ahead, 86,400,000 ms after now.
        Date expiry = new Date(now.getTime() + 24L * 3600 * 1000);
        String epayId = String.valueOf(seq);
        // seq 7 gives "TKF000007"; beyond six digits the number simply widens.
        String orderId = String.format("TKF%06d", seq);
        String policyNo = str(policy, "policyNo");
        // An absent e-mail is sent and stored as an empty string.
        String email = str(p, "email") == null ? "" : str(p, "email");
        JsonObject reply;
        String ref;
        if (type.equals("easypay")) {
            // For EasyPay the gateway reference is the order id itself.
            ref = orderId;
            // The scale is raised to at least 1, which never rounds. 1.5E+3 becomes "1500.0",
            // 250.75 stays "250.75", and "100" (stripped to 1E+2) becomes "100.0". The same string
            // feeds both the amount field and the hash.
            String amt = amount.setScale(Math.max(1, amount.scale())).toPlainString();
            reply = obj("easyPayAuthRedirectUrl", str(gw, "authUrl"), "easyPayConfirmationUrl", str(gw, "confirmUrl"),
                    "storeId", str(gw, "storeId"), "amount", amt, "postBackURL", str(gw, "postBackURL"), "orderRefNum", ref,
                    "expiryDate", new SimpleDateFormat("yyyyMMdd HHmmss").format(expiry),
                    "merchantHashedReq", PaymentGateways.easyPayHash(str(gw, "hashKey"), amt, ref, str(gw, "postBackURL"), str(gw, "storeId")),
                    "autoRedirect", "1", "paymentMethod", "CC_PAYMENT_METHOD", "emailAddr", email);
        } else {
            // "T", then 14 timestamp digits, then seq padded to four digits.
            ref = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", seq);
            // A LinkedHashMap keeps the order in which the fields are put. jazzCashHash receives
            // them in that order, and the reply lists them in that order too.
            Map<String, String> pp = new LinkedHashMap<>();
            pp.put("pp_Version", "1.1");
            pp.put("pp_TxnType", "MPAY");
            pp.put("pp_Language", "EN");
            pp.put("pp_MerchantID", str(gw, "merchantId"));
            pp.put("pp_SubMerchantID", "");
            pp.put("pp_Password", str(gw, "password"));
            pp.put("pp_TxnRefNo", ref);
            // The amount is in paisa, rounded half-up. 1500 gives "150000", and 12.345 gives
            // 1234.5, which becomes "1235".
            pp.put("pp_Amount", amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
            pp.put("pp_TxnCurrency", "PKR");
            pp.put("pp_TxnDateTime", new SimpleDateFormat("yyyyMMddHHmmss").format(now));
            pp.put("pp_BillReference", policyNo);
            pp.put("pp_Description", "Premium payment for policy " + policyNo);
            pp.put("pp_DiscountedAmount", "");
            pp.put("pp_DiscountBank", "");
            pp.put("pp_TxnExpiryDateTime", new SimpleDateFormat("yyyyMMddHHmmss").format(expiry));
            pp.put("pp_ReturnURL", str(gw, "responseUrl"));
            reply = new JsonObject();
            for (Map.Entry<String, String> e : pp.entrySet()) {
                reply.addProperty(e.getKey(), e.getValue());
            }
            // The hash covers only the pp fields above; the ppmpf fields and URLs added after it
            // are outside it.
            reply.addProperty("pp_SecureHash", PaymentGateways.jazzCashHash(str(gw, "integritySalt"), pp));
            reply.addProperty("ppmpf_1", policyNo);
            // ppmpf_2 carries the epayId, linking the gateway form back to the stored row.
            reply.addProperty("ppmpf_2", epayId);
            for (String k : new String[] {"ppmpf_3", "ppmpf_4", "ppmpf_5"}) {
                reply.addProperty(k, "");
            }
            reply.addProperty("merchantFormUrl", str(gw, "formUrl"));
            reply.addProperty("redirectUrl", str(gw, "formUrl"));
            reply.addProperty("responseUrl", str(gw, "responseUrl"));
            reply.addProperty("emailAddr", email);
        }
        // Both gateways' replies carry epayId and orderId, which sendPayment.php needs to find the
        // row.
        reply.addProperty("epayId", epayId);
        reply.addProperty("orderId", orderId);
        // The stored ref is what record later passes to PaymentGateways.state. Status "P" marks
        // the payment as pending until the app reports back.
        d.rows("card_payments").add(obj("epayId", epayId, "orderId", orderId, "ref", ref, "gateway", type,
                "policyNo", policyNo, "amount", amount.toPlainString(), "task", str(p, "task"),
                "breakAmount", str(p, "breakAmount"), "alteration", str(p, "alteration"), "email", email,
                "status", "P", "message", "Payment pending"));
        return reply;
    }

    /** Keeps what the app reports and the outcome: paid only when the gateway's own record says so. */
    private static void record(Data d, JsonObject pay, JsonElement reported) {
        JsonObject resp = new JsonObject();
        if (reported != null && reported.isJsonObject()) {
            // Each reported value is kept as a string, with non-primitives as JSON text, and
            // URL-decoded when possible. A malformed percent escape leaves the value undecoded,
            // and a '+' decodes to a space.
            for (Map.Entry<String, JsonElement> e : reported.getAsJsonObject().entrySet()) {
                String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                try {
                    v = URLDecoder.decode(v, StandardCharsets.UTF_8);
                } catch (IllegalArgumentException ignored) {
                }
                resp.addProperty(e.getKey(), v);
            }
        }
        boolean easypay = "easypay".equals(str(pay, "gateway"));
        // The report counts as success for EasyPay when success is "true", and for JazzCash when
        // pp_ResponseCode is "000".
        boolean reportedPaid = easypay ? "true".equals(str(resp, "success")) : "000".equals(str(resp, "pp_ResponseCode"));
        // The report alone never makes a payment paid; the gateway's own state for the stored
        // reference must also be "PAID".
        boolean paid = reportedPaid && "PAID".equals(PaymentGateways.state(d, str(pay, "gateway"), str(pay, "ref")));
        String policyNo = str(pay, "policyNo");
        String message;
        if (paid) {
            JsonObject policy = d.find("card_payables", "policyNo", policyNo);
            // Subtracts the paid amount and floors the result at zero. Payable "5000" with amount
            // "1500" leaves "3500"; with amount "6000" it leaves "0".
            BigDecimal left = new BigDecimal(str(policy, "payable")).subtract(new BigDecimal(str(pay, "amount"))).max(BigDecimal.ZERO);
            policy.addProperty("payable", left.stripTrailingZeros().toPlainString());
            message = "Payment of Rs. " + str(pay, "amount") + " received for policy " + policyNo + " (order " + str(pay, "orderId") + ")";
        } else if (reportedPaid) {
            message = "The payment for policy " + policyNo + " could not be confirmed with the gateway";
        } else {
            // The reason comes from desc for EasyPay or pp_ResponseMessage for JazzCash, and is
            // omitted when empty.
            String why = easypay ? str(resp, "desc") : str(resp, "pp_ResponseMessage");
            message = "Payment for policy " + policyNo + " was not completed" + (why == null || why.isEmpty() ? "" : ": " + why);
        }
        // The decoded report is kept on the payment together with the final "Y" or "N" status,
        // which sendPayment.php returns.
        pay.add("response", resp);
        pay.addProperty("status", paid ? "Y" : "N");
        pay.addProperty("message", message);
    }
}
