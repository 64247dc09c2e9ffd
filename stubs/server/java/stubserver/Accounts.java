/*
 * Registers the agent account endpoints on the router and answers them from the agent records in
 * Data, changing those records in place when a password is set. The password-reset flow needs
 * three calls in order. First, set_forget.php or Registration.php checks the agent and stores a
 * pending entry with a random six-digit OTP and a hex hash. Next, checkOTP.php marks that entry
 * verified when both values match. Last, set_password.php needs a verified entry with the same
 * hash; it sets the password and drops the entry. The pending map is shared by these handlers,
 * keyed by agent code and held only in this instance's memory.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/** Start and account flows: login, temporary passwords, profile, version/termination checks, OTP registration. */
public class Accounts implements Area {
    /**
     * One generator serves both the OTP digits and the request hash.
     */
    private final SecureRandom random = new SecureRandom();
    /** Pending OTP requests by agent code: hash, otp, verified. */
    private final Map<String, JsonObject> pending = new HashMap<>();

    @Override
    public void register(Router r, Data d) {
        String m = Router.MAIN;
        r.on(m + "loginr.php", c -> {
            JsonObject a = d.agent(c.param("uid"));
            // A stored password that is absent never matches, because same() is false for a null
            // first argument.
            boolean ok = a != null && same(str(a, "password"), c.param("pass"));
            c.json(obj("Login", ok ? arr(login(a)) : arr()));
        });
        r.on(m + "loginfirst.php", c -> {
            // "P": the agent has a pending temporary password (stored with a leading "$").
            JsonObject a = d.agent(c.param("uid"));
            if (a == null) {
                c.json(obj("Login", arr()));
                return;
            }
            JsonObject row = login(a);
            row.addProperty("USER_TYPEP", str(a, "password").startsWith("$") ? "P" : "N");
            c.json(obj("Login", arr(row)));
        });
        r.on(m + "passwordrechange.php", c -> {
            // The app sends no agent code: the old password names the agent, and only a temporary one ("$...").
            String old = c.param("oldpass");
            // Only an old password beginning with "$" is looked up, so a permanent password never
            // identifies an agent here.
            JsonObject a = old != null && old.startsWith("$") ? d.find("agents", "password", old) : null;
            String pass = c.param("polcnic");
            // Success is detected from the message text. For example, a matching "$abc" with an
            // empty polcnic gives "New password is required" and changes nothing. The new password
            // is stored without "$", so loginfirst.php reports "N" afterwards.
            String msg = a == null ? "Old password is incorrect"
                    : pass == null || pass.isEmpty() ? "New password is required" : "Password changed successfully";
            if (msg.contains("successfully")) {
                a.addProperty("password", pass);
            }
            c.json(obj("Login", arr(obj("MESSAGE", msg))));
        });
        r.on(m + "aglevelfinder.php", c -> {
            JsonObject a = d.agent(c.param("uid"));
            c.json(obj("Login", a == null ? arr() : arr(obj("AGENTCODE", str(a, "code"), "CHL_LEVEL", str(a, "level")))));
        });
        // One handler serves both paths, so they return identical info rows.
        Router.Handler profile = c -> {
            JsonObject a = d.agent(c.param("uid"));
            c.json(obj("info", a == null ? arr() : arr(info(a))));
        };
        r.on(m + "profile.php", profile);
        r.on(m + "branch-admin.php", profile);
        r.on(m + "app-version.php", c -> {
            JsonObject app = d.object("app");
            // The type is only checked for presence; its value does not select anything, and the
            // whole app object is returned as data.
            boolean ok = c.param("type") != null;
            c.json(obj("success", ok, "msg", ok ? str(app, "msg") : "type is required", "data", ok ? app : null));
        });
        r.on(m + "agappterminate.php", c -> {
            JsonObject a = d.agent(c.param("uid"));
            // An unknown agent is reported as terminated ("Y") but with the message "Agent not
            // found".
            boolean out = a == null || "Y".equals(str(a, "terminated"));
            c.json(obj("STATUS", out ? "Y" : "N", "MESSAGE", a == null ? "Agent not found" : out ? "Agent terminated" : "Agent active"));
        });
        r.on(Router.BRANCH + "activity_logs_manager_check.php", c -> {
            JsonObject a = d.agent(c.param("uid"));
            c.json(obj("resp", a != null && "Y".equals(str(a, "isManager")) ? "Y" : "N"));
        });

        // VolleyService: POST JSON bodies, errors as a non-2xx status with {"msg"}.
        Router.Handler otp = c -> {
            String code = c.param("agent_code");
            JsonObject a = d.agent(code);
            // Registration.php shares this handler; the path suffix switches on the extra mobile
            // and e-mail checks.
            boolean registration = c.path().endsWith("/Registration.php");
            String email = c.param("email");
            // The checks run in this order and the first failure decides the status: 404, then 400
            // for CNIC, mobile or e-mail, then 403 for a terminated agent. The e-mail is trimmed
            // and compared case-insensitively against the stored value.
            if (a == null) {
                c.fail(404, "Agent code not found");
            } else if (!same(str(a, "cnic"), c.param("cnic"))) {
                c.fail(400, "CNIC does not match our records");
            } else if (registration && !same(mobile(str(a, "mobile")), mobile(c.param("mobile")))) {
                c.fail(400, "Mobile number does not match our records");
            } else if (registration && (email == null || !email.trim().equalsIgnoreCase(str(a, "email")))) {
                c.fail(400, "E-mail does not match our records");
            } else if ("Y".equals(str(a, "terminated"))) {
                c.fail(403, "Agent is not active");
            } else {
                // nextInt(900000) gives 0 to 899999, so the PIN always has six digits, from 100000
                // to 999999.
                String pin = String.valueOf(100000 + random.nextInt(900000));
                // Two hex longs are concatenated. toHexString drops leading zeros, so each part
                // has 1 to 16 characters.
                String hash = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                // Replaces any earlier pending entry for the same code, so an older hash and OTP
                // stop working.
                pending.put(code, obj("hash", hash, "otp", pin, "verified", false));
                // Where the real service sends an SMS, the stand-in prints it.
                System.out.println("SMS to " + str(a, "mobile") + ": " + pin);
                c.json(obj("msg", "An OTP has been sent to your registered mobile number", "hash", hash, "otp", pin));
            }
        };
        r.on(m + "set_forget.php", otp);
        r.on(m + "Registration.php", otp);
        r.on(m + "checkOTP.php", c -> {
            JsonObject p = pending.get(c.param("agent_code"));
            // Both the hash and the OTP must match the pending entry. A verified entry stays until
            // set_password.php removes it.
            if (p != null && same(str(p, "hash"), c.param("hash")) && same(str(p, "otp"), c.param("otp"))) {
                p.addProperty("verified", true);
                c.json(obj("VERIFIED", "Y", "msg", "OTP verified"));
            } else {
                c.json(400, obj("VERIFIED", "N", "msg", "Invalid or expired OTP"));
            }
        });
        r.on(m + "set_password.php", c -> {
            String code = c.param("agent_code");
            JsonObject p = pending.get(code);
            String pass = c.param("password");
            // The verified flag can only come from checkOTP.php, and the hash must be the one
            // issued with that OTP.
            if (p == null || !p.get("verified").getAsBoolean() || !same(str(p, "hash"), c.param("hash"))) {
                c.fail(400, "No verified request found, please request a new OTP");
            } else if (pass == null || pass.isEmpty()) {
                c.fail(400, "Password is required");
            } else {
                // The pending entry exists only for an agent found when the OTP was issued, so the
                // lookup finds that agent's record.
                d.agent(code).addProperty("password", pass);
                // Removing the entry means the same verification cannot set a password a second
                // time.
                pending.remove(code);
                c.json(obj("msg", "Password has been set successfully"));
            }
        });
    }

    /**
     * A null first argument is never equal, even to another null.
     */
    static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    /** A mobile number's last 10 digits ("03021234567" and "+923021234567" match), or null when shorter. */
    static String mobile(String s) {
        // Non-digits are stripped and the last 10 digits are kept. Fewer than 10 gives null, which
        // same() never matches, so short numbers always fail the mobile check.
        String n = s == null ? "" : s.replaceAll("\\D", "");
        return n.length() < 10 ? null : n.substring(n.length() - 10);
    }

    /** A Login row of the MAIN replies. */
    static JsonObject login(JsonObject a) {
        // Shared by loginr.php and loginfirst.php; loginfirst.php adds USER_TYPEP to this row.
        return obj("AGENTCODE", str(a, "code"), "FULLNAME", str(a, "name"), "USER_TYPE", str(a, "type"),
                "CHL_LEVEL", str(a, "level"), "BRANCHCODE", str(a, "branchCode"), "BRANCHNAME", str(a, "branchName"));
    }

    /** An info row of profile.php / branch-admin.php. */
    static JsonObject info(JsonObject a) {
        // AAC_EMAIL and AAC_EMAIL1 both carry the primary e-mail.
        return obj("AAG_AGCODE", str(a, "code"), "AAG_NAME", str(a, "name"), "AAG_IDNO", str(a, "cnic"),
                "AAG_JOINDAT", str(a, "joinDate"), "AAG_BRTHDAT", str(a, "birthDate"),
                "AAC_EMAIL", str(a, "email"), "AAC_EMAIL1", str(a, "email"), "AAC_EMAIL2", str(a, "email2"),
                "AAC_TELOFC", str(a, "mobile"), "PCL_LOCATCODE", str(a, "branchCode"), "PCL_LOCATDESC", str(a, "branchName"),
                "PROVINCE", str(a, "province"), "CDG_DESIGCODE", str(a, "designationCode"), "CDG_DESCRIPTION", str(a, "designation"));
    }
}
