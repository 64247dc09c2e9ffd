package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/**
 * Stands in for the lead management system (LMS): an agent's leads (leads.json), follow-ups
 * recorded against a lead (kept in memory as table "leadfollowups"), a lead marked opened, a lead
 * added, and the LMS web page the app shows in a WebView (http, port 8083).
 */
public class Leads implements Area {

    /** Keys of a viewleads.php row. */
    static final String[] LIST_KEYS = {"STATUS_APP", "INDEXPTR", "CONTACTNO", "ADDRESS", "CUSTOMERNAME", "CNIC",
            "EMAIL", "GENERATEDATE", "GENERATEBY", "ASSIGNDATE", "LEADVIEW"};
    /** Keys of a leadFolloup.php row. */
    static final String[] FOLLOWUP_KEYS = {"INDEXPTR", "STATUS_APP", "CUSTOMERNAME", "ADDRESS", "CNIC", "CONTACTNO",
            "CITYINDEX", "STATUS", "GENERATEBY", "GENERATEDATE", "ASSIGNBY", "ASSIGNDATE", "ASSIGNTO", "LASTFOLLOWUPDATE",
            "SOURCEINDEX", "PRIORITY", "COMMENTS", "AMOUNT", "PERIOD", "PCOMMUNICATION", "PDATE", "MEDIUMINDEX",
            "ISCOMPLETE", "ENTRYFROM", "ASSIGNTYPE", "PRODUCTPREFIX", "CAMPAIGNINDEX", "CCIDENTITY", "GENERATEDLEADCC",
            "LEADCHECK", "CITYINDEXCS", "SUBSOURCE", "EMAIL", "DEPENDENTS", "MARITALSTATUS", "PROFESSION", "CHILDREN"};
    /** Lead fields a follow-up updates, from the addleadsfollowup.php parameter of the same place. */
    static final String[][] FOLLOWUP_UPDATES = {{"STATUS", "LeadFollow"}, {"CNIC", "cnic"}, {"EMAIL", "email"},
            {"ADDRESS", "Address"}, {"PERIOD", "PERIOD"}, {"AMOUNT", "AMOUNT"}, {"COMMENTS", "Comments"},
            {"PDATE", "Meeting"}, {"PRODUCTPREFIX", "SpinnerProductS"}, {"SOURCEINDEX", "SpinnerSourceS"},
            {"PRIORITY", "SpinnerPriorityS"}, {"DEPENDENTS", "DEPENDENTS"}, {"MARITALSTATUS", "MARITALSTATUS"},
            {"PROFESSION", "PROFESSION"}, {"CHILDREN", "CHILDREN"}};

    @Override
    public void register(Router r, Data d) {
        String m = Router.MAIN;
        r.on(m + "viewleads.php", c -> {
            JsonArray rows = arr();
            for (JsonObject lead : d.findAll("leads", "ASSIGNTO", c.param("uid"))) {
                rows.add(pick(lead, LIST_KEYS));
            }
            c.json(obj("leads", rows));
        });
        r.on(m + "leadFolloup.php", c -> {
            JsonObject lead = d.find("leads", "INDEXPTR", c.param("INDEXPTR"));
            c.json(obj("leadsfollowup", lead == null ? arr() : arr(pick(lead, FOLLOWUP_KEYS))));
        });
        r.on(m + "UpdateLMSdata.php", c -> {
            JsonObject lead = d.find("leads", "INDEXPTR", c.param("INDEXPTR"));
            if (lead == null) {
                c.fail(404, "Lead not found");
                return;
            }
            lead.addProperty("LEADVIEW", "1");
            c.json(obj("INDEXPTR", str(lead, "INDEXPTR"), "LEADVIEW", "1"));
        });
        r.on(m + "addleadsfollowup.php", c -> {
            JsonObject lead = d.find("leads", "INDEXPTR", c.param("INDEXPTR"));
            if (lead == null) {
                c.fail(404, "Lead not found");
            } else if (!"K".equals(str(lead, "STATUS_APP"))) {
                c.fail(409, "Lead is not open for follow-up");
            } else if (!Accounts.same(str(lead, "ASSIGNTO"), c.param("uid"))) {
                c.fail(403, "Lead is not assigned to this agent");
            } else {
                JsonObject followup = obj("INDEXPTR", str(lead, "INDEXPTR"), "uid", c.param("uid"), "DATE", today());
                for (String[] u : FOLLOWUP_UPDATES) {
                    String v = c.param(u[1]);
                    followup.addProperty(u[1], v);
                    if (v != null) {
                        lead.addProperty(u[0], v);
                    }
                }
                followup.addProperty("SpinnerSalesS", c.param("SpinnerSalesS"));
                followup.addProperty("LeadCloseS", c.param("LeadCloseS"));
                d.rows("leadfollowups").add(followup);
                lead.addProperty("LASTFOLLOWUPDATE", today());
                // Lead close: "1" in process keeps the lead open; "0" sold and "2" not sold close it.
                String close = c.param("LeadCloseS");
                if (close != null && !"1".equals(close)) {
                    lead.addProperty("STATUS_APP", "C");
                    lead.addProperty("ISCOMPLETE", "Y");
                }
                c.json(obj("uid", c.param("uid"), "numb", str(lead, "CONTACTNO"), "name", str(lead, "CUSTOMERNAME"),
                        "Comments", str(lead, "COMMENTS"), "Meeting", str(lead, "PDATE"), "LeadCloseS", close));
            }
        });
        r.on(m + "addleads.php", c -> {
            String uid = c.param("uid");
            String name = c.param("name");
            String numb = c.param("numb");
            if (d.agent(uid) == null) {
                c.fail(404, "Agent code not found");
            } else if (name == null || name.trim().isEmpty() || numb == null || numb.trim().isEmpty()) {
                c.fail(400, "Customer name and contact number are required");
            } else {
                int next = 1000;
                for (JsonElement e : d.rows("leads")) {
                    next = Math.max(next, Integer.parseInt(str(e.getAsJsonObject(), "INDEXPTR")));
                }
                JsonObject lead = obj("INDEXPTR", String.valueOf(next + 1), "ASSIGNTO", uid, "STATUS_APP", "K",
                        "LEADVIEW", "0", "CUSTOMERNAME", name, "CONTACTNO", numb, "ADDRESS", c.param("city"),
                        "CITYINDEX", c.param("city"), "CNIC", c.param("cnic"), "EMAIL", c.param("email"),
                        "STATUS", "New", "GENERATEBY", c.param("genby"), "GENERATEDATE", c.param("genon"),
                        "ASSIGNBY", c.param("genby"), "ASSIGNDATE", c.param("asson"), "ISCOMPLETE", "N",
                        "ENTRYFROM", "APP", "MARITALSTATUS", "0", "PROFESSION", "0");
                d.rows("leads").add(lead);
                c.json(obj("uid", uid, "numb", numb, "name", name, "city", c.param("city"), "cnic", c.param("cnic"),
                        "email", c.param("email"), "genby", c.param("genby"), "genon", c.param("genon"),
                        "asson", c.param("asson")));
            }
        });

        // The LMS web app (lms host, port 8083): the agent's leads for the given credentials.
        r.on("/AgentApp/AgentApp.ViewLeads", c -> {
            JsonObject a = d.agent(c.param("UserId"));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>LMS - View Leads</title></head><body>");
            int status = 200;
            if (!"GETINPUT".equals(c.param("ActionID"))) {
                status = 400;
                html.append("<p>Unknown action</p>");
            } else if (a == null || !Accounts.same(str(a, "password"), c.param("Password"))) {
                status = 401;
                html.append("<p>Invalid user id or password</p>");
            } else {
                html.append("<h1>Leads of ").append(esc(str(a, "name"))).append(" (").append(esc(str(a, "code"))).append(")</h1>");
                html.append("<table border=\"1\"><tr><th>Lead</th><th>Customer</th><th>Contact</th><th>Assigned</th>"
                        + "<th>Status</th><th>Last follow-up</th><th>Comments</th><th>Follow-ups</th></tr>");
                for (JsonObject lead : d.findAll("leads", "ASSIGNTO", str(a, "code"))) {
                    String id = str(lead, "INDEXPTR");
                    html.append("<tr><td>").append(esc(id)).append("</td><td>").append(esc(str(lead, "CUSTOMERNAME")))
                            .append("</td><td>").append(esc(str(lead, "CONTACTNO"))).append("</td><td>").append(esc(str(lead, "ASSIGNDATE")))
                            .append("</td><td>").append("K".equals(str(lead, "STATUS_APP")) ? "Open" : "Closed")
                            .append("0".equals(str(lead, "LEADVIEW")) ? ", Un Opened" : ", Opened")
                            .append("</td><td>").append(esc(str(lead, "LASTFOLLOWUPDATE"))).append("</td><td>").append(esc(str(lead, "COMMENTS")))
                            .append("</td><td>").append(d.findAll("leadfollowups", "INDEXPTR", id).size()).append("</td></tr>");
                }
                html.append("</table>");
            }
            html.append("</body></html>");
            c.bytes(status, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    static JsonObject pick(JsonObject row, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, str(row, k));
        }
        return o;
    }

    static String today() {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()).toUpperCase(Locale.ENGLISH);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
