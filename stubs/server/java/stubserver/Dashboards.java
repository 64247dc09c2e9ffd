package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/**
 * Stand-in for the back office's main-screen services: home dashboards (business, designation ladder,
 * persistency, loyalty bonus, growth, business plan, validation), the team hierarchy, notifications,
 * pending requirements, fund prices and device registration. Figures come from dashboard.json, one entry
 * a member with twelve months of this and last year's business; the current month is the server's month
 * at request time. A manager's team figures add up the member and everyone under them.
 */
public class Dashboards implements Area {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE;
    private Data d;

    @Override
    public void register(Router r, Data data) {
        d = data;
        String m = Router.MAIN;
        r.on(m + "fetch.php", c -> {
            JsonObject a = member(c.param("uid"));
            c.json(obj("info", a == null ? arr() : arr(fetch(a))));
        });
        r.on(Router.BRANCH + "dashboard_business_growth.php", c -> {
            JsonObject a = member(c.param("agent_code"));
            c.json(obj("dashboard_business_growth", a == null ? arr() : arr(growth(a))));
        });
        r.on(Router.BRANCH + "business_plan.php", c -> {
            JsonObject a = member(c.param("agent_code"));
            boolean plan = a != null && a.has("plan");
            c.json(obj("message", a == null ? "Agent not found" : plan ? "Success" : "Agent not authorized",
                    "business_growth", plan ? arr(plan(a)) : arr()));
        });
        r.on(Router.BRANCH + "validation.php", c -> {
            JsonObject a = member(c.param("agent_code"));
            c.json(obj("validation", a != null && a.has("validation") ? arr(validation(a)) : arr()));
        });
        Router.Handler pending = c -> c.json(obj("pending_requirement_data", requirements(c.param("agent_code"), c.param("branch_code"))));
        r.on(m + "pending_requirements.php", pending);
        r.on(Router.BRANCH + "pending_requirements.php", pending);
        r.on(m + "notifications.php", c -> {
            // An agent without notifications gets no list, which the screens report as "No Notification".
            JsonArray list = notifications(c.param("uid"));
            c.json(list.size() == 0 ? obj("Notif", null) : obj("Notif", list));
        });
        r.on(m + "fundprice.php", c -> c.json(obj("funds", member(c.param("uid")) == null ? arr() : funds())));
        r.on(m + "device_reg.php", c -> {
            String user = c.param("Username");
            if (member(user) == null) {
                c.fail(400, "Unknown user");
                return;
            }
            JsonArray devices = d.rows("devices");
            int count = 0;
            for (int i = devices.size() - 1; i >= 0; i--) {
                JsonObject o = devices.get(i).getAsJsonObject();
                if (user.equals(str(o, "Username")) && same(str(o, "UUid"), c.param("UUid"))) {
                    devices.remove(i);
                }
            }
            devices.add(obj("Username", user, "Imei", c.param("Imei"), "UUid", c.param("UUid")));
            for (JsonElement e : devices) {
                count += user.equals(str(e.getAsJsonObject(), "Username")) ? 1 : 0;
            }
            c.json(obj("status", "1", "msg", "Device registered for " + user, "devices", count));
        });

        // VolleyService: POST JSON with agent_code.
        r.on(m + "FetchBusiness.php", c -> {
            JsonObject a = member(c.param("agent_code"));
            c.json(obj("Status", a == null ? "0" : "1", "Agentdata", a == null ? arr() : arr(ladder(a))));
        });
        r.on(m + "persistency_new.php", c -> {
            JsonObject a = known(c);
            if (a != null) {
                c.json(obj("Status", "1", "data", persistency(own(a), true)));
            }
        });
        r.on(m + "presistency_multilevel.php", c -> {
            JsonObject a = known(c);
            if (a != null) {
                c.json(obj("Status", "1", "persistency_mutilevel", persistency(team(a), false)));
            }
        });
        r.on(m + "loyalty_bonus.php", c -> {
            JsonObject a = known(c);
            if (a != null) {
                c.json(obj("loyalty_bonus", loyalty(a)));
            }
        });
        r.on(m + "get_hierarchy.php", c -> {
            JsonObject a = known(c);
            if (a != null) {
                c.json(hierarchy(a, null));
            }
        });
        r.on(m + "get_hierarchy1.php", c -> {
            JsonObject a = known(c);
            String search = c.param("search");
            if (a == null) {
                return;
            }
            if (search == null || search.trim().isEmpty()) {
                c.fail(400, "Please Enter Name or Code");
            } else {
                c.json(hierarchy(a, search.trim().toLowerCase(Locale.US)));
            }
        });
    }

    private JsonObject known(Ctx c) throws IOException {
        JsonObject a = member(c.param("agent_code"));
        if (a == null) {
            c.fail(404, "Agent not found");
        }
        return a;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private JsonObject member(String code) {
        for (JsonElement e : members()) {
            if (code != null && code.trim().equals(str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray members() {
        return d.object("dashboard").getAsJsonArray("members");
    }

    /** The member's field from agents.json when they have an account there, else from dashboard.json. */
    private String field(JsonObject a, String account, String own) {
        JsonObject acc = d.agent(str(a, "code"));
        String v = acc == null ? null : str(acc, account);
        return v != null ? v : str(a, own);
    }

    private boolean active(JsonObject a) {
        JsonObject acc = d.agent(str(a, "code"));
        return acc == null || !"Y".equals(str(acc, "terminated"));
    }

    /** Everyone under the member, depth first, in file order. */
    private List<JsonObject> below(JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : members()) {
            JsonObject o = e.getAsJsonObject();
            if (str(a, "code").equals(str(o, "manager"))) {
                out.add(o);
                out.addAll(below(o));
            }
        }
        return out;
    }

    private List<JsonObject> own(JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        l.add(a);
        return l;
    }

    private List<JsonObject> team(JsonObject a) {
        List<JsonObject> l = own(a);
        l.addAll(below(a));
        return l;
    }

    /** Month index (0-11) of today. */
    private static int month() {
        return LocalDate.now().getMonthValue() - 1;
    }

    /** A figure of the given kind ("submitted"/"issued") of one year ("thisYear"/"lastYear") and month, summed. */
    private static double sum(List<JsonObject> who, String kind, String year, int from, int to) {
        double s = 0;
        for (JsonObject o : who) {
            JsonObject k = o.getAsJsonObject(kind);
            JsonArray months = k == null ? null : k.getAsJsonArray(year);
            for (int i = from; months != null && i <= to; i++) {
                s += months.get(i).getAsDouble();
            }
        }
        return s;
    }

    private static double targets(JsonObject a, String key, int from, int to) {
        double s = 0;
        for (int i = from; i <= to; i++) {
            s += a.getAsJsonArray(key).get(i).getAsDouble();
        }
        return s;
    }

    private static int percent(double part, double whole) {
        return whole == 0 ? 0 : (int) Math.round(part / whole * 100);
    }

    private static String amount(double v) {
        return String.format(Locale.US, "%,d", Math.round(v));
    }

    private static String two(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** fetch.php: the team's submitted and issued business, TSC (active sales staff), ASC (those with business this month). */
    private JsonObject fetch(JsonObject a) {
        List<JsonObject> team = team(a);
        int m = month();
        int tsc = 0;
        int asc = 0;
        for (JsonObject o : below(a)) {
            if (active(o) && !"Y".equals(str(o, "isManager"))) {
                tsc++;
                asc += sum(own(o), "submitted", "thisYear", m, m) > 0 ? 1 : 0;
            }
        }
        double subYtd = sum(team, "submitted", "thisYear", 0, m);
        double issYtd = sum(team, "issued", "thisYear", 0, m);
        return obj("SUB_API_CUR_MONTH", String.valueOf(Math.round(sum(team, "submitted", "thisYear", m, m))),
                "SUB_API_YTD", String.valueOf(Math.round(subYtd)),
                "ISSUE_API_CUR_MONTH", two(sum(team, "issued", "thisYear", m, m)),
                "ISSUE_API_YTD", two(issYtd),
                "TSCS", String.valueOf(tsc), "ASCS", String.valueOf(asc),
                // productivity: the share of this year's submitted business already issued
                "PRODNEW", two(subYtd == 0 ? 0 : issYtd / subYtd * 100));
    }

    /** dashboard_business_growth.php: issued business against the previous month and the same months last year. */
    private JsonObject growth(JsonObject a) {
        List<JsonObject> team = team(a);
        int m = month();
        int q = m / 3 * 3;
        double month = sum(team, "issued", "thisYear", m, m);
        double prev = m == 0 ? sum(team, "issued", "lastYear", 11, 11) : sum(team, "issued", "thisYear", m - 1, m - 1);
        double quarter = sum(team, "issued", "thisYear", q, m);
        double quarterLast = sum(team, "issued", "lastYear", q, m);
        double year = sum(team, "issued", "thisYear", 0, m);
        double yearLast = sum(team, "issued", "lastYear", 0, m);
        return obj("AGENT_CODE", str(a, "code"), "PCL_LOCATCODE", field(a, "branchCode", "branchCode"),
                "CURR_MONTH_AMOUNT", amount(month), "MONTH_PREV_AMOUNT", amount(prev),
                "MONTH_PERC", percent(month - prev, prev),
                "CURR_QUARTER_AMOUNT", amount(quarter), "CURR_QUARTER_PREV_YEAR_AMOUNT", amount(quarterLast),
                "QUARTER_PERC", percent(quarter - quarterLast, quarterLast),
                "CURR_YEAR_AMOUNT", amount(year), "PREV_YEAR_AMOUNT", amount(yearLast),
                "YEAR_PERC", percent(year - yearLast, yearLast));
    }

    /** business_plan.php: the plan's targets for this month, quarter, half and year against issued business to date. */
    private JsonObject plan(JsonObject a) {
        List<JsonObject> team = team(a);
        int m = month();
        int q = m / 3 * 3;
        int h = m / 6 * 6;
        double[] t = {targets(a, "plan", m, m), targets(a, "plan", q, q + 2), targets(a, "plan", h, h + 5), targets(a, "plan", 0, 11)};
        double[] b = {sum(team, "issued", "thisYear", m, m), sum(team, "issued", "thisYear", q, m),
                sum(team, "issued", "thisYear", h, m), sum(team, "issued", "thisYear", 0, m)};
        return obj("AGENT_CODE", str(a, "code"),
                "CURRENT_MONTH_TARGET", amount(t[0]), "CURRENT_MONTH_BUSINESS", amount(b[0]), "MONTH_PERC", percent(b[0], t[0]),
                "CURRENT_QUARTER_TARGET", amount(t[1]), "CURRENT_QUARTER_BUSINESS", amount(b[1]), "QUARTER_PERC", percent(b[1], t[1]),
                "CURRENT_HALF_TARGET", amount(t[2]), "CURRENT_HALF_BUSINESS", amount(b[2]), "HALF_PERC", percent(b[2], t[2]),
                "CURRENT_YEAR_TARGET", amount(t[3]), "CURRENT_YEAR_BUSINESS", amount(b[3]), "YEAR_PERC", percent(b[3], t[3]));
    }

    /** Issued business of months from..to counted back from this year's January (negative = last year). */
    private static double span(List<JsonObject> team, int from, int to) {
        double s = 0;
        for (int i = from; i <= to; i++) {
            s += i < 0 ? sum(team, "issued", "lastYear", i + 12, i + 12) : sum(team, "issued", "thisYear", i, i);
        }
        return s;
    }

    private static double targetSpan(JsonObject a, int from, int to) {
        double s = 0;
        for (int i = from; i <= to; i++) {
            s += targets(a, "validation", (i + 12) % 12, (i + 12) % 12);
        }
        return s;
    }

    /** validation.php: the validation targets of this and the last quarter and half, and year to date. */
    private JsonObject validation(JsonObject a) {
        List<JsonObject> team = team(a);
        int m = month();
        int q = m / 3 * 3;
        int h = m / 6 * 6;
        double[][] p = {
                {targetSpan(a, m, m), span(team, m, m)},
                {targetSpan(a, q, q + 2), span(team, q, m)},
                {targetSpan(a, q - 3, q - 1), span(team, q - 3, q - 1)},
                {targetSpan(a, h, h + 5), span(team, h, m)},
                {targetSpan(a, h - 6, h - 1), span(team, h - 6, h - 1)},
                {targetSpan(a, 0, m), span(team, 0, m)}};
        return obj("AGENT_CODE", str(a, "code"),
                "TARGET", amount(p[0][0]), "CURRENT_MONTH", amount(p[0][1]), "MONTH_PERC", percent(p[0][1], p[0][0]),
                "CURR_QUARTER_TARGET", amount(p[1][0]), "CURR_QUARTER", amount(p[1][1]), "CURR_QUARTER_PERC", percent(p[1][1], p[1][0]),
                "LAST_QUARTER_TARGET", amount(p[2][0]), "LAST_QUARTER", amount(p[2][1]), "LAST_QUARTER_PERC", percent(p[2][1], p[2][0]),
                "CURR_HALF_TARGET", amount(p[3][0]), "CURR_HALF", amount(p[3][1]), "CURR_HALF_PERC", percent(p[3][1], p[3][0]),
                "LAST_HALF_TARGET", amount(p[4][0]), "LAST_HALF", amount(p[4][1]), "LAST_HALF_PERC", percent(p[4][1], p[4][0]),
                "YTD_TARGET", amount(p[5][0]), "ALL_QTR", amount(p[5][1]), "TARGET_PERC", percent(p[5][1], p[5][0]));
    }

    /**
     * FetchBusiness: the agent's own issued business against each step of the designation ladder. The
     * clubs up to Diamond count this year's business; MDRT, COT and TOT the last twelve months.
     */
    private JsonObject ladder(JsonObject a) {
        List<JsonObject> me = own(a);
        int m = month();
        double year = sum(me, "issued", "thisYear", 0, m);
        double rolling = year + (m == 11 ? 0 : sum(me, "issued", "lastYear", m + 1, 11));
        JsonObject targets = d.object("dashboard").getAsJsonObject("ladder");
        JsonObject row = obj("AAG_AGCODE", str(a, "code"), "DESG", str(a, "short"),
                "BDM", two(year), "FALCON", two(year), "FALCON2", two(year), "DIAMOND", two(year), "MDRT", two(rolling));
        String[][] steps = {{"SSC", "SSC"}, {"ESC", "ESC"}, {"SrESC", "SrESC"}, {"BDM", "BDM_CRM"}, {"FALCON", "FALCON"},
                {"FALCON2", "FALCON2"}, {"DIAMOND", "DIAMOND"}, {"MDRT", "MDRT"}, {"COT", "COT"}, {"TOT", "TOT"}};
        for (String[] s : steps) {
            double target = targets.get(s[0]).getAsDouble();
            double business = s[0].equals("MDRT") || s[0].equals("COT") || s[0].equals("TOT") ? rolling : year;
            row.addProperty(s[1] + "_PER", two(business / target * 100));
            if (!s[0].equals("SrESC")) {
                row.addProperty(s[0] + "_TARGET", amount(target));
            }
        }
        return row;
    }

    /** persistency_new (agent) or presistency_multilevel (team): paid over due, and paid over originally sold. */
    private static JsonObject persistency(List<JsonObject> who, boolean agent) {
        JsonObject out = new JsonObject();
        for (String period : new String[] {"qtr", "ytd"}) {
            double[] v = new double[6];
            String[] keys = {"due2", "paid2", "sold2", "due3", "paid3", "sold3"};
            for (JsonObject o : who) {
                JsonObject p = o.has("persistency") ? o.getAsJsonObject("persistency").getAsJsonObject(period) : null;
                for (int i = 0; p != null && i < keys.length; i++) {
                    v[i] += p.get(keys[i]).getAsDouble();
                }
            }
            String second = two(v[0] == 0 ? 0 : v[1] / v[0] * 100);
            String third = two(v[3] == 0 ? 0 : v[4] / v[3] * 100);
            if (agent) {
                String p = period.toUpperCase(Locale.US);
                out.addProperty(p + "_2nd_Year", second);
                out.addProperty(p + "_3rd_Year", third);
                out.addProperty(p + "_Orignal_Sold_2nd_Year", two(v[2] == 0 ? 0 : v[1] / v[2] * 100));
                out.addProperty(p + "_Orignal_Sold_3rd_Year", two(v[5] == 0 ? 0 : v[4] / v[5] * 100));
            } else {
                out.addProperty(period + "_2nd_year", second);
                out.addProperty(period + "_3rd_year_to_99", third);
            }
        }
        return out;
    }

    /** loyalty_bonus: the agent's policies that earn the loyalty bonus, counted and added up. */
    private static JsonObject loyalty(JsonObject a) {
        JsonArray policies = a.has("loyalty") ? a.getAsJsonArray("loyalty") : new JsonArray();
        double net = 0;
        double units = 0;
        for (JsonElement e : policies) {
            net += e.getAsJsonObject().get("netValue").getAsDouble();
            units += e.getAsJsonObject().get("units").getAsDouble();
        }
        return obj("AAG_AGCODE", str(a, "code"), "TOTAL_POLICY", String.valueOf(policies.size()),
                "TOTAL_NET_VALUE", String.format(Locale.US, "%,.2f", net), "TOTAL_UNIT", two(units));
    }

    /** get_hierarchy(1): the active members under the agent, those whose name or code has the search text when given. */
    private JsonArray hierarchy(JsonObject a, String search) {
        JsonArray out = new JsonArray();
        for (JsonObject o : below(a)) {
            String name = field(o, "name", "name");
            if (active(o) && (search == null || name.toLowerCase(Locale.US).contains(search) || str(o, "code").startsWith(search))) {
                out.add(obj("aag_agcode", str(o, "code"), "aag_name", name, "cdg_short", str(o, "short"),
                        "cdg_desigcode", str(o, "desigCode"), "cdg_description", field(o, "designation", "description"),
                        "cdg_ismanager", str(o, "isManager")));
            }
        }
        return out;
    }

    /** pending_requirements.php: by agent (with their team) or by branch. */
    private JsonArray requirements(String agent, String branch) {
        List<String> codes = new ArrayList<>();
        JsonObject a = member(agent);
        if (a != null) {
            for (JsonObject o : team(a)) {
                codes.add(str(o, "code"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : d.rows("requirements")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = member(str(r, "agent"));
            if (o != null && (codes.contains(str(r, "agent")) || (branch != null && branch.equals(field(o, "branchCode", "branchCode"))))) {
                JsonObject boss = member(str(o, "manager"));
                out.add(obj("AAG_AGCODE", str(o, "code"), "AAG_NAME", field(o, "name", "name"), "CDG_SHORT", str(o, "short"),
                        "IMMED_SUPERVISOR_DESC", boss == null ? "" : field(boss, "name", "name"),
                        "PCL_LOCATDESC", field(o, "branchName", "branchName"), "REQUEST_DATE", str(r, "requestDate"),
                        "REQUIREMENT_DESCRIPTION", str(r, "requirement") + " (" + str(r, "proposal") + ")"));
            }
        }
        return out;
    }

    /** notifications.php: newest first; CREATE_DATE counts back daysAgo from today. */
    private JsonArray notifications(String uid) {
        List<JsonObject> mine = d.findAll("notifications", "agent", uid);
        mine.sort(Comparator.comparingInt(o -> o.get("daysAgo").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject n : mine) {
            String date = LocalDate.now().minusDays(n.get("daysAgo").getAsInt()).format(DAY);
            out.add(obj("ID2", String.valueOf(out.size() + 1), "MESSAGE", str(n, "message"),
                    "CREATE_DATE", date + " " + str(n, "time"), "CREATE_DATE1", date));
        }
        return out;
    }

    /** fundprice.php: each fund's latest bid price up to today, the offer price adding its front load. */
    private JsonArray funds() {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.rows("funds")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject latest = null;
            for (JsonElement p : f.getAsJsonArray("prices")) {
                LocalDate day = LocalDate.parse(str(p.getAsJsonObject(), "date"), ISO);
                if (!day.isAfter(LocalDate.now()) && (latest == null || day.isAfter(LocalDate.parse(str(latest, "date"), ISO)))) {
                    latest = p.getAsJsonObject();
                }
            }
            if (latest != null) {
                double bid = latest.get("bid").getAsDouble();
                out.add(obj("FUNDNAME", str(f, "FUNDNAME"), "BIDPRICE", String.format(Locale.US, "%.4f", bid),
                        "OFFERPRICE", String.format(Locale.US, "%.4f", bid * (1 + f.get("frontLoad").getAsDouble() / 100)),
                        "VALUEDATE", LocalDate.parse(str(latest, "date"), ISO).format(DAY)));
            }
        }
        return out;
    }
}
