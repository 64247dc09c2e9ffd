/*
 * Answers claim paths from the in-memory data. A visible in-force policy is found by policy number
 * or CNIC; livbenclaim.php and deathclaim.php then check their fields and append a claim row,
 * replying with an empty MESSAGE on rejection. Both kinds share one counter, so after two stored
 * claims the next is LB-0003 or DC-0003.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/** Claims: the policy holder looked up for an intimation, and living-benefit and death intimations kept in memory (inforce.json). */
public class Claims implements Area {

    @Override
    public void register(Router r, Data d) {
        String m = Router.MAIN;
        r.on(m + "claimpolinfo.php", c -> {
            JsonObject p = policy(d, c.param("uid"), c.param("polcnic"));
            c.json(obj("claim", p == null ? arr()
                    : arr(obj("NP1_PROPOSAL", str(p, "policy"), "FULLNAME", str(p, "FULLNAME"), "ADDRESS1", str(p, "ADDRESS1")))));
        });
        r.on(m + "livbenclaim.php", c -> {
            List<String> benefits = new ArrayList<>();
            for (int i = 1; i <= 6; i++) {
                if (filled(c.param("dc" + i))) {
                    benefits.add(c.param("dc" + i));
                }
            }
            JsonObject p = policy(d, c.param("agentcode"), c.param("policyno"));
            if (p == null || benefits.isEmpty() || !filled(c.param("illness")) || !filled(c.param("nodaysadmit")) || !filled(c.param("dateoccure"))) {
                c.json(obj("MESSAGE", ""));
                return;
            }
            String no = store(d, "LB", p, c, obj("illness", c.param("illness"), "nodaysadmit", c.param("nodaysadmit"),
                    "dateoccure", c.param("dateoccure"), "benefits", benefits));
            c.json(obj("MESSAGE", "Living benefit claim " + no + " intimated for policy " + str(p, "policy")));
        });
        r.on(m + "deathclaim.php", c -> {
            JsonObject p = policy(d, c.param("agentcode"), c.param("policyno"));
            String type = c.param("deathtype");
            if (p == null || !filled(c.param("primcause")) || !filled(c.param("deathdate")) || !("Natural".equals(type) || "Accidental".equals(type))) {
                c.json(obj("MESSAGE", ""));
                return;
            }
            String no = store(d, "DC", p, c, obj("primcause", c.param("primcause"), "deathdate", c.param("deathdate"), "deathtype", type));
            c.json(obj("MESSAGE", "Death claim " + no + " intimated for policy " + str(p, "policy")));
        });
    }

    /** An in-force policy the user may see, by policy number or the holder's CNIC; null when none. */
    static JsonObject policy(Data d, String uid, String polcnic) {
        for (JsonElement e : d.rows("inforce")) {
            JsonObject p = e.getAsJsonObject();
            if (polcnic != null && (polcnic.equals(str(p, "policy")) || polcnic.equals(str(p, "CNIC"))) && NewBusiness.visible(d, uid, p)) {
                return p;
            }
        }
        return null;
    }

    private static String store(Data d, String prefix, JsonObject p, Ctx c, JsonObject details) {
        String no = String.format("%s-%04d", prefix, d.rows("claims").size() + 1);
        details.addProperty("claimNo", no);
        details.addProperty("policyno", str(p, "policy"));
        details.addProperty("name", c.param("name"));
        details.addProperty("address", c.param("address"));
        details.addProperty("agentcode", c.param("agentcode"));
        d.rows("claims").add(details);
        return no;
    }

    private static boolean filled(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
