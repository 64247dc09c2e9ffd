package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/** New Business: proposal information, shipments of proposal letters, the reference report (proposals.json, references.json). */
public class NewBusiness implements Area {

    @Override
    public void register(Router r, Data d) {
        String m = Router.MAIN;
        r.on(m + "proposalinfopolnbd.php", c -> {
            // Another agent's proposal is refused with a status; an unknown one is an empty list.
            JsonObject p = d.find("proposals", "NP1_PROPOSAL", c.param("polcnic"));
            if (p != null && !visible(d, c.param("uid"), p)) {
                c.fail(404, "Proposal not in your portfolio");
            } else {
                c.json(obj("nbd", p == null ? arr() : arr(proposal(p))));
            }
        });
        r.on(m + "proposalinfocnicnbd.php", c -> {
            JsonArray found = new JsonArray();
            for (JsonObject p : d.findAll("proposals", "CNIC", c.param("polcnic"))) {
                if (visible(d, c.param("uid"), p)) {
                    found.add(proposal(p));
                }
            }
            c.json(obj("nbd", found));
        });
        r.on(m + "shipmenttrackernbd.php", c -> {
            // By proposal number or by the holder's CNIC: every letter sent for the agent's proposals.
            String key = c.param("polcnic");
            JsonArray found = new JsonArray();
            for (JsonElement e : d.rows("proposals")) {
                JsonObject p = e.getAsJsonObject();
                if (key != null && (key.equals(str(p, "NP1_PROPOSAL")) || key.equals(str(p, "CNIC"))) && visible(d, c.param("uid"), p)) {
                    for (JsonElement s : p.getAsJsonArray("shipments")) {
                        JsonObject row = s.getAsJsonObject().deepCopy();
                        row.addProperty("NP1_PROPOSAL", str(p, "NP1_PROPOSAL"));
                        row.addProperty("CLIENT_NAME", str(p, "FULLNAME"));
                        found.add(row);
                    }
                }
            }
            c.json(obj("csd", found));
        });
        r.on(Router.BRANCH + "referencereportnbd.php", c -> c.json(obj("nbd", references(d, "nbd", c.param("uid")))));
    }

    /** The agent's references of one kind ("nbd" or "bod") in references.json. */
    static JsonArray references(Data d, String kind, String uid) {
        JsonArray found = new JsonArray();
        for (JsonElement e : d.object("references").getAsJsonArray(kind)) {
            if (uid != null && uid.equals(str(e.getAsJsonObject(), "agent"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Whether the user may see a row: the row's own agent, or a branch (type M) user of that agent's branch. */
    static boolean visible(Data d, String uid, JsonObject row) {
        String agent = str(row, "agent");
        if (uid == null || agent == null) {
            return false;
        }
        JsonObject user = d.agent(uid);
        JsonObject owner = d.agent(agent);
        return uid.equals(agent) || user != null && owner != null && "M".equals(str(user, "type"))
                && str(user, "branchCode").equals(str(owner, "branchCode"));
    }

    private static JsonObject proposal(JsonObject p) {
        JsonObject row = p.deepCopy();
        row.remove("agent");
        row.remove("shipments");
        return row;
    }
}
