// Stand-in for the two payment gateways the app's payment screens open in a WebView: EasyPay's hosted
// checkout (auth redirect, confirmation, post-back to the merchant) and JazzCash's hosted checkout
// (merchant form, transaction selection, return to the merchant). Not a rebuild: plain pages made from
// the amounts and references the merchant's form gave it. It answers unpaid by default (the post-back
// says the payment did not go through); only test code sets PaymentGateways.paid.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Ctx.obj;
import static stubserver.Data.str;

public class PaymentGateways implements Area {
    /** Set by test code alone (no request, setting or data file changes it): true makes the cardholder's payments go through. */
    public static volatile boolean paid = false;

    static final String BASE = "https://portal.example";
    /** The JazzCash form fields the secure hash covers. */
    static final String[] PP_FIELDS = {"pp_Version", "pp_TxnType", "pp_Language", "pp_MerchantID", "pp_SubMerchantID",
            "pp_Password", "pp_TxnRefNo", "pp_Amount", "pp_TxnCurrency", "pp_TxnDateTime", "pp_BillReference",
            "pp_Description", "pp_DiscountedAmount", "pp_DiscountBank", "pp_TxnExpiryDateTime", "pp_ReturnURL"};
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Router r, Data d) {
        JsonObject ep = d.object("gateways").getAsJsonObject("easypay");
        JsonObject jc = d.object("gateways").getAsJsonObject("jazzcash");

        // EasyPay: the merchant's auto-posted form, then a page whose URL carries the auth token.
        r.on("/easypay/index", c -> {
            String amount = c.param("amount"), ref = c.param("orderRefNum"), back = c.param("postBackURL");
            if (!str(ep, "storeId").equals(c.param("storeId")) || ref == null || back == null
                    || !easyPayHash(str(ep, "hashKey"), amount, ref, back, str(ep, "storeId")).equals(c.param("merchantHashedReq"))) {
                page(c, 400, "EasyPay", "", "<p>Invalid request: the merchant details do not match.</p>");
                return;
            }
            String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            d.rows("gateway_txns").add(obj("gateway", "easypay", "ref", ref, "amount", amount, "token", token,
                    "returnUrl", back, "email", c.param("emailAddr"), "state", "PENDING"));
            redirect(c, BASE + "/easypay/checkout?orderRefNum=" + enc(ref) + "&auth_token=" + token);
        });
        r.on("/easypay/checkout", c -> {
            JsonObject t = d.find("gateway_txns", "token", c.param("auth_token"));
            if (t == null) {
                page(c, 404, "EasyPay", "", "<p>Unknown or expired token.</p>");
                return;
            }
            page(c, 200, "EasyPay checkout", "", "<p>Order " + esc(str(t, "ref")) + "</p><p>Amount Rs. " + esc(str(t, "amount")) + "</p>");
        });
        r.on("/easypay/confirm", c -> {
            JsonObject t = d.find("gateway_txns", "token", c.param("auth_token"));
            if (t == null) {
                page(c, 404, "EasyPay", "", "<p>Unknown or expired token.</p>");
                return;
            }
            boolean ok = settle(t);
            redirect(c, str(t, "returnUrl") + "?success=" + ok + "&orderRefNumber=" + enc(str(t, "ref"))
                    + "&status=" + (ok ? "0000" : "0001") + "&desc=" + enc(ok ? "Transaction successful" : "Transaction declined"));
        });

        // JazzCash: the merchant's auto-posted form, the transaction selection page, the payment.
        r.on("/jazzcash/merchantform", c -> {
            Map<String, String> pp = new TreeMap<>();
            for (String k : PP_FIELDS) {
                pp.put(k, c.param(k));
            }
            if (!str(jc, "merchantId").equals(c.param("pp_MerchantID")) || !str(jc, "password").equals(c.param("pp_Password"))
                    || c.param("pp_TxnRefNo") == null || c.param("pp_ReturnURL") == null
                    || !jazzCashHash(str(jc, "integritySalt"), pp).equals(c.param("pp_SecureHash"))) {
                page(c, 400, "JazzCash", "", "<p>Invalid request: the merchant details do not match.</p>");
                return;
            }
            d.rows("gateway_txns").add(obj("gateway", "jazzcash", "ref", c.param("pp_TxnRefNo"), "amount", c.param("pp_Amount"),
                    "bill", c.param("pp_BillReference"), "description", c.param("pp_Description"),
                    "returnUrl", c.param("pp_ReturnURL"), "state", "PENDING"));
            redirect(c, BASE + "/jazzcash/TransactionSelection?pp_TxnRefNo=" + enc(c.param("pp_TxnRefNo")));
        });
        r.on("/jazzcash/TransactionSelection", c -> {
            JsonObject t = txn(d, "jazzcash", c.param("pp_TxnRefNo"));
            if (t == null) {
                page(c, 404, "JazzCash", "", "<p>Unknown transaction.</p>");
                return;
            }
            page(c, 200, "JazzCash", "", "<p>" + esc(str(t, "description")) + "</p><p>Bill reference " + esc(str(t, "bill"))
                    + "</p><p>Amount Rs. " + new BigDecimal(str(t, "amount")).movePointLeft(2).toPlainString() + "</p>"
                    + "<form method='post' action='" + BASE + "/jazzcash/pay'><input type='hidden' name='pp_TxnRefNo' value='"
                    + esc(str(t, "ref")) + "'><button type='submit'>Pay</button></form>");
        });
        r.on("/jazzcash/pay", c -> {
            JsonObject t = txn(d, "jazzcash", c.param("pp_TxnRefNo"));
            if (t == null) {
                page(c, 404, "JazzCash", "", "<p>Unknown transaction.</p>");
                return;
            }
            boolean ok = settle(t);
            redirect(c, str(t, "returnUrl") + "?pp_ResponseCode=" + (ok ? "000" : "124") + "&pp_ResponseMessage="
                    + enc(ok ? "Thank you for Using JazzCash, your transaction was successful" : "Transaction was not completed")
                    + "&pp_TxnRefNo=" + enc(str(t, "ref")) + "&pp_Amount=" + enc(str(t, "amount")) + "&pp_BillReference=" + enc(str(t, "bill")));
        });
    }

    /** The outcome of a pending transaction, fixed once decided: paid only when a test has set paid. */
    private static boolean settle(JsonObject t) {
        if ("PENDING".equals(str(t, "state"))) {
            t.addProperty("state", paid ? "PAID" : "DECLINED");
        }
        return "PAID".equals(str(t, "state"));
    }

    private static JsonObject txn(Data d, String gateway, String ref) {
        for (JsonObject t : d.findAll("gateway_txns", "ref", ref)) {
            if (gateway.equals(str(t, "gateway"))) {
                return t;
            }
        }
        return null;
    }

    /** The gateway's state of a transaction (PENDING, PAID, DECLINED), or null: the merchant's status inquiry. */
    static String state(Data d, String gateway, String ref) {
        return str(txn(d, gateway, ref), "state");
    }

    static String easyPayHash(String key, String amount, String ref, String postBack, String storeId) {
        return Base64.getEncoder().encodeToString(hmac(key, "amount=" + amount + "&orderRefNum=" + ref + "&postBackURL=" + postBack + "&storeId=" + storeId));
    }

    /** HMAC-SHA256 (hex) of the salt and the non-empty pp_ values in name order, joined by "&". */
    static String jazzCashHash(String salt, Map<String, String> pp) {
        StringBuilder s = new StringBuilder(salt);
        for (String v : new TreeMap<>(pp).values()) {
            if (v != null && !v.isEmpty()) {
                s.append('&').append(v);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hmac(salt, s.toString())) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static byte[] hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page that sends the browser on to url, as the gateways' redirects do. */
    static void redirect(Ctx c, String url) throws java.io.IOException {
        page(c, 200, "Redirecting", "<meta http-equiv=\"refresh\" content=\"0;url=" + esc(url) + "\">", "<p>Redirecting...</p>");
    }

    static void page(Ctx c, int status, String title, String head, String body) throws java.io.IOException {
        String html = "<!DOCTYPE html><html><head><title>" + esc(title) + "</title>" + head + "</head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
        c.bytes(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}
