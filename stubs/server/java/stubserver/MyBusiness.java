package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Predicate;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/**
 * Stand-in for the back office's "My Business" services: business figures, club and validation reports,
 * persistency, commission (C1, payment confirmation, tax), client and agent lists,
 * the training schedule and the downloadable certificates. Figures are computed from business.json (the
 * policies sold; "monthsAgo"/"day" place each sale relative to today), agent_accounts.json, taxes.json,
 * clubs.json, designations.json, events.json (pending requirements come from Dashboards), and the hierarchy in agents.json
 * ("manager" links). The agent pickers (agbranchlist_n, agdetaillistlevelwisenew) come from ClientServices.
 */
public class MyBusiness implements Area {
    static final String API_KEY = "YOUR_API_KEY";
    private static final Locale EN = Locale.ENGLISH;
    private static final DateTimeFormatter DAY = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("d-MMM-yyyy").toFormatter(EN);
    private static final DateTimeFormatter MONTH = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("MMM-yyyy").toFormatter(EN);
    private Data d;

    @Override
    public void register(Router r, Data data) {
        d = data;
        String m = Router.MAIN, b = Router.BRANCH;

        r.on(m + "persistency.php", c -> {
            List<JsonObject> pols = policiesOf(team(c.param("uid")));
            JsonArray rows = new JsonArray();
            String[][] types = {{"1", "2", "Q"}, {"2", "3", "Q"}, {"3", "2", "Y"}, {"4", "3", "Y"}};
            for (String[] t : types) {
                String per = persistency(pols, Integer.parseInt(t[1]), t[2].equals("Q"), false);
                if (per != null) {
                    rows.add(obj("TYPE", t[0], "RENEWAL_TO_DUE", c.param("date"), "RENAPI", per));
                }
            }
            c.json(obj("info", rows));
        });
        r.on(m + "manager-validation.php", c -> {
            JsonObject mgr = d.agent(c.param("uid"));
            List<JsonObject> members = team(c.param("uid"));
            if (mgr == null || members.size() < 2) {
                c.json(obj("info", arr()));
                return;
            }
            long target = 0, achieved = 0;
            int productive = 0;
            for (JsonObject a : members) {
                target += account(a).get("monthlyTarget").getAsLong();
                long sold = sum(policiesOf(List.of(a)), day -> YearMonth.from(day).equals(YearMonth.now()));
                achieved += sold;
                if (a != mgr && sold > 0) {
                    productive++;
                }
            }
            c.json(obj("info", arr(obj("AGENTNAME", str(mgr, "name"), "DESIGNATION", str(mgr, "designation"),
                    "TARGET", String.valueOf(target), "ACHIEVED", String.valueOf(achieved),
                    "MANPOWER", members.size() - 1, "PRODUCTIVITY", productive))));
        });
        r.on(m + "training.php", c -> {
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement e : d.rows("events")) {
                if (e.getAsJsonObject().get("daysAhead").getAsInt() >= 0) {
                    events.add(e.getAsJsonObject());
                }
            }
            events.sort((x, y) -> x.get("daysAhead").getAsInt() - y.get("daysAhead").getAsInt());
            JsonArray rows = new JsonArray();
            for (JsonObject e : events) {
                rows.add(obj("SCHEDULE_STARTDATE", fmt(LocalDate.now().plusDays(e.get("daysAhead").getAsInt())),
                        "EVENT", str(e, "event"), "CENTRE_NAME", str(e, "centre")));
            }
            c.json(obj("info", rows));
        });

        // VolleyService: POST JSON bodies, errors as a non-2xx status with {"msg"}.
        r.on(m + "FetchBusinessWithRespecttoAgentAndBranch.php", c -> {
            String code = c.param("agent_code"), specific = c.param("specific_agent_code"), branch = c.param("branch_code");
            if (d.agent(code) == null) {
                c.fail(400, "Agent code is required");
                return;
            }
            List<JsonObject> agents = new ArrayList<>();
            if (specific != null && !specific.isEmpty()) {
                if (specific.equals(code) || under(specific, code)) {
                    agents.addAll("SpecificAgent".equals(c.param("report_type")) ? List.of(d.agent(specific)) : team(specific));
                }
            } else {
                for (JsonObject a : team(code)) {
                    if (branch == null || branch.isEmpty() || "0999".equals(branch) || branch.equals(str(a, "branchCode"))) {
                        agents.add(a);
                    }
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject a : agents) {
                List<JsonObject> own = policiesOf(List.of(a));
                JsonObject row = obj("CODE", str(a, "code"), "NAME", str(a, "name"), "DESG", str(a, "designationCode"),
                        "BRANCH_NAME", str(a, "branchName"));
                for (JsonElement club : d.rows("clubs")) {
                    int months = club.getAsJsonObject().get("months").getAsInt();
                    row.addProperty(str(club.getAsJsonObject(), "label").replace("TBDM", "BDM"),
                            String.valueOf(sum(own, day -> monthsAgo(day) < months)));
                }
                row.addProperty("EXT_2_2", Objects.toString(persistency(own, 2, false, false), "0.00"));
                row.addProperty("EXT_3_99", Objects.toString(persistency(own, 3, false, false), "0.00"));
                row.addProperty("ORG_2_2", Objects.toString(persistency(own, 2, false, true), "0.00"));
                row.addProperty("ORG_3_99", Objects.toString(persistency(own, 3, false, true), "0.00"));
                rows.add(row);
            }
            c.json(obj("Status", 1, "Agentdata", rows));
        });
        r.on(m + "getManagers_lov.php", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.rows("designations")) {
                JsonObject g = e.getAsJsonObject();
                rows.add(obj("cdg_desigcode", str(g, "code"), "cdg_description", str(g, "description"), "cdg_short", str(g, "short")));
            }
            c.json(obj("Status", 1, "get_managers", rows));
        });
        r.on(m + "GBP_Manager.php", c -> managerReport(c, "growth_desig_sub_agent_wise"));
        r.on(m + "BP_Manager.php", c -> managerReport(c, "business_plan_desig_sub_agent_wise"));
        r.on(m + "Validation_Manager.php", c -> managerReport(c, "validation_desig_sub_agent_wise"));
        r.on(m + "PolicyWiseBusinessSupport.php", c -> {
            JsonObject a = d.agent(c.param("agent_code"));
            JsonObject club = d.find("clubs", "type", c.param("type"));
            if (a == null || club == null) {
                c.fail(400, a == null ? "Agent code is required" : "Unknown type");
                return;
            }
            int months = club.get("months").getAsInt();
            JsonArray rows = new JsonArray();
            for (JsonObject p : policiesOf(team(str(a, "code")))) {
                if (monthsAgo(issued(p)) < months) {
                    JsonObject s = d.agent(str(p, "agent"));
                    rows.add(obj("CODE", str(s, "code"), "NAME", str(s, "name"), "BRANCH_CODE", str(s, "branchCode"),
                            "BRANCH_NAME", str(s, "branchName"), "DESG", str(s, "designationCode"), "PROPOSAL_NO", str(p, "proposal"),
                            "CLIENT_NAME", str(p, "client"), "POLICY_MODE", str(p, "mode"), "PLAN", str(p, "plan"),
                            "BUSINESS", String.valueOf(business(p)), "REMARKS", str(p, "remarks")));
                }
            }
            c.json(obj("Status", 1, "bussinessfiguresagentwise", rows));
        });
        r.on(m + "PolicyWiseBusinessSupport1.php", c -> {
            JsonObject a = d.agent(c.param("agent_code"));
            YearMonth from, to;
            try {
                from = YearMonth.parse(c.param("from"), MONTH);
                to = YearMonth.parse(c.param("to"), MONTH);
            } catch (RuntimeException e) {
                c.fail(400, "Months must be given as MMM-YYYY");
                return;
            }
            if (from.isAfter(to)) {
                YearMonth t = from;
                from = to;
                to = t;
            }
            JsonArray rows = new JsonArray();
            for (JsonObject p : a == null ? List.<JsonObject>of() : policiesOf(team(str(a, "code")))) {
                YearMonth ym = YearMonth.from(issued(p));
                if (!ym.isBefore(from) && !ym.isAfter(to)) {
                    JsonObject s = d.agent(str(p, "agent"));
                    rows.add(obj("MAIN_AGENT", str(a, "code"), "AGENT_NAME", str(a, "name"), "DESG_DESC", str(a, "designation"),
                            "SUB_AGENT", str(s, "code"), "SUB_AGENTNAME", str(s, "name"), "FROM_DATE", c.param("from"),
                            "TO_DATE", c.param("to"), "TRANSACTION_DATE", fmt(issued(p)), "POLICY_NO", str(p, "policy"),
                            "CLIENT_NAME", str(p, "client"), "PRODUCT_CODE", str(p, "product"),
                            "PROD_AGE_BUSS_CREDIT", str(p, "credit"), "BUSSINESS", String.valueOf(business(p))));
                }
            }
            c.json(obj("Status", 1, "business_figures_managers", rows));
        });

        // BRANCH host (https).
        r.on(b + "validate-sub-agent.php", c -> {
            String user = c.param("user_id"), agent = c.param("agent_id");
            JsonObject a = d.agent(agent);
            if (a == null || !under(agent, user)) {
                c.json(obj("success", false, "message", "Agent not in hierarchy", "data", null));
                return;
            }
            c.json(obj("success", true, "message", "Agent found", "data", obj("agent_name", str(a, "name"),
                    "branch_name", str(a, "branchName"), "branch_code", str(a, "branchCode"), "agent_joined", str(a, "joinDate"),
                    "agent_email", str(a, "email"), "designation_title", str(a, "designation"))));
        });
        r.on(b + "date_ranges.php", c -> {
            if (!keyed(c)) {
                return;
            }
            if (!"commission".equals(c.param("type")) && !"payments".equals(c.param("type"))) {
                c.fail(400, "Unknown type");
                return;
            }
            DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy", EN);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < 6; i++) {
                YearMonth ym = YearMonth.now().minusMonths(i);
                rows.add(obj("from_date", f.format(ym.atDay(1)), "to_date", f.format(ym.atEndOfMonth())));
            }
            c.json(obj("ranges", rows));
        });
        r.on(b + "sales_tax.php", c -> {
            if (keyed(c)) {
                c.json(obj("success", true, "sales_tax", arr(obj("CTD_PERCENT", String.valueOf(salesTax(d.agent(c.param("agent_code"))))))));
            }
        });
        r.on(b + "C1.php", c -> {
            if (!keyed(c)) {
                return;
            }
            JsonObject a = d.agent(c.param("agent_code"));
            JsonArray rows = new JsonArray();
            for (JsonObject p : inPeriod(a, c)) {
                JsonObject row = commissionRow(a, p);
                row.addProperty("INSTALLMENT", "1");
                row.addProperty("REMARKS", str(p, "remarks"));
                rows.add(row);
            }
            c.json(obj("success", true, "sales_tax", arr(obj("CTD_PERCENT", String.valueOf(salesTax(a)))), "comission_summary", rows));
        });
        r.on(b + "payment_confirmation.php", c -> {
            if (!keyed(c)) {
                return;
            }
            JsonObject a = d.agent(c.param("agent_code"));
            List<JsonObject> pols = inPeriod(a, c);
            JsonArray conf = new JsonArray(), unclear = new JsonArray(), paid = new JsonArray(), vouchers = new JsonArray();
            long total = 0;
            for (JsonObject p : pols) {
                if (paid(p)) {
                    paid.add(commissionRow(a, p));
                    total += commission(p);
                } else if (!"CANCELLED".equals(str(p, "status")) && "UNCLEARED".equals(str(p, "cheque"))) {
                    JsonObject row = commissionRow(a, p);
                    row.add("POLICYNO", row.remove("policyno"));
                    unclear.add(row);
                }
            }
            if (!pols.isEmpty()) {
                conf.add(glLine(a, "44021", "Initial Commission (C1)", "6600160003", total, 0));
                conf.add(glLine(a, "21305", "Withholding Income Tax", "2130500001", 0, Math.round(total * incomeTax(a) / 100.0)));
            }
            if (total > 0) {
                vouchers.add(obj("Payment_Voucher_Reference", "PV/" + str(a, "code") + "/" + period(c)[1].format(DateTimeFormatter.ofPattern("yyyyMM"))));
            }
            c.json(obj("success", true, "comm_pay_conf", conf, "uncleared_chq", unclear, "result_pay_det", paid,
                    "result_payment_voucher", vouchers));
        });
        r.on(b + "tax_year.php", c -> {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MMM/yyyy", EN);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < 3; i++) {
                LocalDate start = taxYearStart(i);
                rows.add(obj("from_date", f.format(start), "to_date", f.format(start.plusYears(1).minusDays(1))));
            }
            c.json(obj("tax_year", rows));
        });
        r.on(b + "agent_tax_report.php", c -> {
            JsonObject a = d.agent(c.param("agent_code"));
            JsonArray rows = new JsonArray();
            LocalDate[] range = period(c);
            for (Map.Entry<YearMonth, Long> e : paidByMonth(a).entrySet()) {
                LocalDate end = e.getKey().atEndOfMonth();
                if (range != null && !end.isBefore(range[0]) && !e.getKey().atDay(1).isAfter(range[1])) {
                    JsonObject acc = account(a);
                    rows.add(obj("GCA_ACCOUNT", str(a, "code"), "ACC_TYPE", "Commission", "AAG_NAME", str(a, "name"),
                            "PCL_LOCATCODE", str(a, "branchCode"), "PCL_LOCATDESC", str(a, "branchName"),
                            "CDG_DESIGCODE", str(a, "designationCode"), "DESIGNATION", str(a, "designation"),
                            "FILER", "Y".equals(str(acc, "filer")) ? "Yes" : "No", "LVH_VCHDATE", fmt(end),
                            "VOUCH_REF", "PV/" + str(a, "code") + "/" + e.getKey().format(DateTimeFormatter.ofPattern("yyyyMM")),
                            "LVH_NARRAT", "Commission paid for " + e.getKey().format(DateTimeFormatter.ofPattern("MMMM yyyy", EN)),
                            "TOT_CMSN", String.valueOf(e.getValue()), "TAX_DED", String.valueOf(Math.round(e.getValue() * incomeTax(a) / 100.0)),
                            "PRCNT", String.valueOf(incomeTax(a))));
                }
            }
            c.json(obj("tax_data", rows));
        });
        r.on(b + "client_list.php", c -> {
            JsonObject a = d.agent(c.param("agent_code"));
            JsonArray rows = new JsonArray();
            for (JsonObject p : a == null ? List.<JsonObject>of() : policiesOf(List.of(a))) {
                LocalDate issued = issued(p);
                rows.add(obj("AAG_AGCODE", str(a, "code"), "AAG_NAME", str(a, "name"), "AAG_JOINDAT", str(a, "joinDate"),
                        "AAG_SALEFCTDAT", str(a, "joinDate"), "AAG_STATUS", "Y".equals(str(a, "terminated")) ? "Terminated" : "Active",
                        "AAG_SALARIED", str(account(a), "salaried"), "CST_STATUSCD", str(p, "status"), "NPH_FULLNAME", str(p, "client"),
                        "NPH_BIRTHDATE", str(p, "clientBirth"), "ADDRESS1", str(p, "address"), "NAD_TELNO1", str(p, "tel"),
                        "PROPOSAL", str(p, "proposal"), "NP1_PROPDATE", fmt(issued), "NP2_SETNO", "1", "NP2_COMMENDATE", fmt(issued),
                        "NP2_NEXTDUEDAT", fmt(nextDue(p)), "PREMIUM", str(p, "premium"), "YR", String.valueOf(monthsAgo(issued) / 12 + 1)));
            }
            c.json(obj("client_data", rows));
        });
        r.on(b + "agent_list.php", c -> {
            boolean activeOnes = "Y".equals(c.param("ext_nactive"));
            JsonArray rows = new JsonArray();
            for (JsonObject a : d.findAll("agents", "branchCode", c.param("branch_code"))) {
                if (activeOnes == !"Y".equals(str(a, "terminated"))) {
                    JsonObject mgr = d.agent(str(a, "manager"));
                    JsonObject acc = account(a);
                    rows.add(obj("AAG_AGCODE", str(a, "code"), "AAG_NAME", str(a, "name"), "CDG_SHORT", str(a, "designationCode"),
                            "AAG_JOINDAT", str(a, "joinDate"), "MGR_NAME", mgr == null ? "" : str(mgr, "name"),
                            "AAG_SALEFCTDAT", str(a, "joinDate"), "AAG_BRTHDAT", str(a, "birthDate"), "AAG_SALARIED", str(acc, "salaried"),
                            "ADDRESS", str(acc, "address"), "CITY", str(acc, "city"), "AAC_TELOFC", str(a, "mobile"),
                            "AAG_ACNTNO", str(acc, "accountNo"), "BRANCHNAME", str(a, "branchName")));
                }
            }
            c.json(obj("terminated_list", rows));
        });
        r.on(b + "agent_certificate.php", c -> {
            JsonObject a = d.agent(c.param("agentcode"));
            boolean current = "current".equals(c.param("duration"));
            List<String> lines = a == null || !(current || "previous".equals(c.param("duration"))) ? null
                    : "tc".equals(c.param("type")) ? taxCertificate(a, current)
                    : "qr".equals(c.param("type")) ? quarterReport(a, current)
                    : "ps".equals(c.param("type")) ? paySlip(a, current) : null;
            if (lines == null) {
                c.text(404, "No document for this agent, type and duration");
            } else {
                c.bytes(200, "application/pdf", SimplePdf.make(lines));
            }
        });
        r.on("/pdf/Consultant_Career_Path_2021.pdf", c -> c.bytes(200, "application/pdf", SimplePdf.make(ladder("Consultant Career Path 2021", false))));
        r.on("/pdf/Management_Contract_2021.pdf", c -> c.bytes(200, "application/pdf", SimplePdf.make(ladder("Management Contract 2021", true))));
    }

    // ---- hierarchy and accounts ----

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    private List<JsonObject> active() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.rows("agents")) {
            if (!"Y".equals(str(e.getAsJsonObject(), "terminated"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Whether agent reports (directly or not) to boss. */
    private boolean under(String agent, String boss) {
        JsonObject a = d.agent(agent);
        for (int depth = 0; a != null && depth < 20; depth++) {
            String up = str(a, "manager");
            if (same(up, boss)) {
                return true;
            }
            a = d.agent(up);
        }
        return false;
    }

    /** The agent and the active agents below, the agent first. */
    private List<JsonObject> team(String code) {
        List<JsonObject> list = new ArrayList<>();
        if (d.agent(code) != null) {
            list.add(d.agent(code));
            for (JsonObject a : active()) {
                if (under(str(a, "code"), code)) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    private JsonObject account(JsonObject a) {
        JsonObject acc = a == null ? null : d.find("agent_accounts", "agent", str(a, "code"));
        return acc != null ? acc : obj("monthlyTarget", 0, "filer", "N", "salaried", "N");
    }

    private int salesTax(JsonObject a) {
        JsonElement p = d.object("taxes").getAsJsonObject("salesTax").get(a == null ? "" : String.valueOf(str(a, "province")));
        return p == null ? 0 : p.getAsInt();
    }

    private int incomeTax(JsonObject a) {
        return d.object("taxes").getAsJsonObject("incomeTax").get("Y".equals(str(account(a), "filer")) ? "filer" : "nonFiler").getAsInt();
    }

    private boolean keyed(Ctx c) throws Exception {
        if (!API_KEY.equals(c.header("key"))) {
            c.fail(401, "Invalid API key");
            return false;
        }
        return true;
    }

    // ---- policies and figures ----

    private List<JsonObject> policiesOf(List<JsonObject> agents) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : agents) {
            list.addAll(d.findAll("business", "agent", str(a, "code")));
        }
        return list;
    }

    static LocalDate issued(JsonObject p) {
        YearMonth ym = YearMonth.now().minusMonths(p.get("monthsAgo").getAsInt());
        return ym.atDay(Math.min(p.get("day").getAsInt(), ym.lengthOfMonth()));
    }

    static int monthsAgo(LocalDate day) {
        YearMonth now = YearMonth.now(), then = YearMonth.from(day);
        return (now.getYear() - then.getYear()) * 12 + now.getMonthValue() - then.getMonthValue();
    }

    /** A sale counts its premium; a cancelled one takes it back. */
    static long business(JsonObject p) {
        long premium = p.get("premium").getAsLong();
        return "CANCELLED".equals(str(p, "status")) ? -premium : premium;
    }

    static long commission(JsonObject p) {
        return p.get("premium").getAsLong() * p.get("commRate").getAsLong() / 100;
    }

    /** Commission paid out: not cancelled, not stopped, the premium cheque cleared. */
    static boolean paid(JsonObject p) {
        return !"CANCELLED".equals(str(p, "status")) && str(p, "remarks").isEmpty() && "CLEARED".equals(str(p, "cheque"));
    }

    private long sum(List<JsonObject> pols, Predicate<LocalDate> when) {
        long s = 0;
        for (JsonObject p : pols) {
            if (when.test(issued(p))) {
                s += business(p);
            }
        }
        return s;
    }

    /**
     * In-force share of the policies in their 2nd year (band 2) or 3rd and later years (band 3), by premium or,
     * for the original-sold figure, by count; quarterly looks only at policies whose anniversary fell in the
     * last three months. Null when the band is empty.
     */
    private String persistency(List<JsonObject> pols, int band, boolean quarter, boolean byCount) {
        double all = 0, kept = 0;
        for (JsonObject p : pols) {
            int months = p.get("monthsAgo").getAsInt(), year = months / 12 + 1;
            if ((band == 2 ? year == 2 : year >= 3) && (!quarter || months % 12 < 3) && !"CANCELLED".equals(str(p, "status"))) {
                double w = byCount ? 1 : p.get("premium").getAsDouble();
                all += w;
                kept += "INFORCE".equals(str(p, "status")) ? w : 0;
            }
        }
        return all == 0 ? null : String.format(EN, "%.2f", kept * 100 / all);
    }

    private static String fmt(LocalDate day) {
        return DateTimeFormatter.ofPattern("dd-MMM-yyyy", EN).format(day).toUpperCase(EN);
    }

    private static String amount(long v) {
        return new DecimalFormat("#,##0").format(v);
    }

    private static LocalDate nextDue(JsonObject p) {
        String mode = str(p, "mode");
        int step = mode.startsWith("Monthly") ? 1 : mode.startsWith("Quarterly") ? 3 : mode.startsWith("Half") ? 6 : 12;
        LocalDate due = issued(p);
        while (!due.isAfter(LocalDate.now())) {
            due = due.plusMonths(step);
        }
        return due;
    }

    /** from_date and to_date of the request, or null when either does not parse. */
    private static LocalDate[] period(Ctx c) {
        try {
            return new LocalDate[] {LocalDate.parse(c.param("from_date"), DAY), LocalDate.parse(c.param("to_date"), DAY)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private List<JsonObject> inPeriod(JsonObject a, Ctx c) {
        LocalDate[] range = period(c);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : a == null || range == null ? List.<JsonObject>of() : policiesOf(List.of(a))) {
            if (!issued(p).isBefore(range[0]) && !issued(p).isAfter(range[1])) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonObject commissionRow(JsonObject a, JsonObject p) {
        String day = fmt(issued(p));
        return obj("policyno", str(p, "policy"), "CLIENT_NAME", str(p, "client"), "CLIENT_CODE", str(p, "proposal"),
                "ISSUE_DATE", day, "COMM_DATE", day, "TRANS_DATE", day, "PAY_MODE", str(p, "mode"), "PREMIUM", str(p, "premium"),
                "TERM", str(p, "term"), "RATE", str(p, "commRate"), "CMSN", String.valueOf(commission(p)),
                "GCA_ACCOUNT", str(a, "code"), "GSC_TYPE", "C1", "SALARIED", str(account(a), "salaried"));
    }

    private JsonObject glLine(JsonObject a, String account, String descr, String gl, long debit, long credit) {
        JsonObject acc = account(a);
        return obj("PCA_ACCOUNT", account, "PCA_DESCR", descr, "AAG_AGCODE", str(a, "code"), "AAG_NAME", str(a, "name"),
                "PCL_LOCATCODE", str(a, "branchCode"), "PCL_LOCATDESC", str(a, "branchName"), "JOIN_DATE", str(a, "joinDate"),
                "AAG_ACNTNO", str(acc, "accountNo"), "SALARIED", str(acc, "salaried"), "STATUS", "A", "GL_CODE", gl,
                "DEBIT", String.valueOf(debit), "CREDIT", String.valueOf(credit), "FILER", str(acc, "filer"));
    }

    private TreeMap<YearMonth, Long> paidByMonth(JsonObject a) {
        TreeMap<YearMonth, Long> months = new TreeMap<>();
        for (JsonObject p : a == null ? List.<JsonObject>of() : policiesOf(List.of(a))) {
            if (paid(p)) {
                months.merge(YearMonth.from(issued(p)), commission(p), Long::sum);
            }
        }
        return months;
    }

    /** 1 July of the tax year i years back from the one today falls in. */
    private static LocalDate taxYearStart(int i) {
        LocalDate today = LocalDate.now();
        return LocalDate.of(today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1, 7, 1).minusYears(i);
    }

    // ---- GBP_Manager, BP_Manager, Validation_Manager ----

    /** The one sub-agent asked for, or the user's agents (the user left out) of the designation. */
    private void managerReport(Ctx c, String key) throws Exception {
        String user = c.param("agent_code"), desig = c.param("desig_code"), sub = c.param("sub_agent_code");
        List<JsonObject> agents = new ArrayList<>();
        if (sub != null && !sub.isEmpty()) {
            if (under(sub, user) && d.agent(sub) != null) {
                agents.add(d.agent(sub));
            }
        } else {
            for (JsonObject a : team(user)) {
                if (!same(str(a, "code"), user) && same(str(a, "designationCode"), desig)) {
                    agents.add(a);
                }
            }
        }
        YearMonth now = YearMonth.now();
        int q = (now.getMonthValue() - 1) / 3, h = (now.getMonthValue() - 1) / 6;
        JsonArray rows = new JsonArray();
        for (JsonObject a : agents) {
            List<JsonObject> own = policiesOf(List.of(a));
            long target = account(a).get("monthlyTarget").getAsLong();
            JsonObject row = obj("agent_code", str(a, "code"), "agent_name", str(a, "name"), "desig_code", str(a, "designationCode"),
                    "desig_short_desc", str(a, "designationCode"), "aag_loc", str(a, "branchCode"), "location_name", str(a, "branchName"),
                    "chl_level", str(a, "level"), "ext_inactive", str(a, "terminated"));
            long month = sum(own, day -> YearMonth.from(day).equals(now));
            long quarter = sum(own, day -> day.getYear() == now.getYear() && (day.getMonthValue() - 1) / 3 == q);
            long half = sum(own, day -> day.getYear() == now.getYear() && (day.getMonthValue() - 1) / 6 == h);
            long ytd = sum(own, day -> day.getYear() == now.getYear());
            if (key.startsWith("growth")) {
                long lastMonth = sum(own, day -> YearMonth.from(day).equals(now.minusYears(1)));
                long lastQuarter = sum(own, day -> day.getYear() == now.getYear() - 1 && (day.getMonthValue() - 1) / 3 == q);
                long lastYtd = sum(own, day -> day.getYear() == now.getYear() - 1 && day.getMonthValue() <= now.getMonthValue());
                put(row, "current_month", month, "current_month_lastyear", lastMonth, "current_per", growth(month, lastMonth),
                        "curr_quarter", quarter, "current_quarter_lastyear", lastQuarter, "cur_quarter_per", growth(quarter, lastQuarter),
                        "ytd", ytd, "current_ytd_lastyear", lastYtd, "cur_ytd_per", growth(ytd, lastYtd));
            } else if (key.startsWith("business_plan")) {
                int qm = now.getMonthValue() - q * 3, hm = now.getMonthValue() - h * 6;
                put(row, "current_month_target", target, "current_month", month, "current_month_per", share(month, target),
                        "curr_quarter_target", target * qm, "curr_quarter", quarter, "curr_quarter_per", share(quarter, target * qm),
                        "curr_half_target", target * hm, "curr_half", half, "curr_half_per", share(half, target * hm),
                        "ytd_target", target * now.getMonthValue(), "ytd", ytd, "ytd_per", share(ytd, target * now.getMonthValue()));
            } else {
                YearMonth lq = now.minusMonths(3), lh = now.minusMonths(6);
                long lastQuarter = sum(own, day -> day.getYear() == lq.getYear() && (day.getMonthValue() - 1) / 3 == (lq.getMonthValue() - 1) / 3);
                long lastHalf = sum(own, day -> day.getYear() == lh.getYear() && (day.getMonthValue() - 1) / 6 == (lh.getMonthValue() - 1) / 6);
                put(row, "current_month_target", target, "current_month", month, "last_quarter_target", target * 3, "last_quarter", lastQuarter,
                        "curr_quarter_target", target * 3, "curr_quarter", quarter, "last_half_target", target * 6, "last_half", lastHalf,
                        "curr_half_target", target * 6, "curr_half", half, "ytd_target", target * now.getMonthValue(), "ytd", ytd);
                row.addProperty("channel", "Agency");
            }
            rows.add(row);
        }
        boolean found = rows.size() > 0;
        c.json(obj("Status", found ? "1" : "0", "message", found ? "Success" : "No record found for this selection", key, rows));
    }

    private static void put(JsonObject row, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            row.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
    }

    private static long growth(long now, long before) {
        return before == 0 ? (now > 0 ? 100 : 0) : Math.round((now - before) * 100.0 / before);
    }

    private static long share(long part, long whole) {
        return whole == 0 ? 0 : Math.round(part * 100.0 / whole);
    }

    // ---- downloadable documents ----

    private List<String> header(JsonObject a, String title) {
        List<String> lines = new ArrayList<>();
        lines.add("ACME INSURANCE CO.");
        lines.add(title);
        lines.add("Agent: " + str(a, "name") + " (" + str(a, "code") + ")");
        lines.add("Designation: " + str(a, "designation") + "   Branch: " + str(a, "branchName") + " - " + str(a, "branchCode"));
        return lines;
    }

    private List<String> taxCertificate(JsonObject a, boolean current) {
        LocalDate start = taxYearStart(current ? 0 : 1), end = start.plusYears(1).minusDays(1);
        List<String> lines = header(a, "Certificate of Tax Deducted on Commission");
        lines.add("Tax year: " + fmt(start) + " to " + fmt(end) + "   CNIC: " + str(a, "cnic"));
        long total = 0, tax = 0;
        for (Map.Entry<YearMonth, Long> e : paidByMonth(a).entrySet()) {
            if (!e.getKey().atDay(1).isBefore(start) && !e.getKey().atDay(1).isAfter(end)) {
                long t = Math.round(e.getValue() * incomeTax(a) / 100.0);
                lines.add(e.getKey().format(DateTimeFormatter.ofPattern("MMMM yyyy", EN)) + "   Commission: " + amount(e.getValue())
                        + "   Tax deducted: " + amount(t));
                total += e.getValue();
                tax += t;
            }
        }
        lines.add("Total commission: " + amount(total) + "   Total tax deducted: " + amount(tax) + " (" + incomeTax(a) + "%)");
        return lines;
    }

    private List<String> quarterReport(JsonObject a, boolean current) {
        YearMonth first = YearMonth.now().minusMonths((YearMonth.now().getMonthValue() - 1) % 3 + (current ? 0 : 3));
        List<String> lines = header(a, "Quarterly Business Report");
        lines.add("Quarter: " + first.format(MONTH).toUpperCase(EN) + " to " + first.plusMonths(2).format(MONTH).toUpperCase(EN));
        long business = 0, comm = 0;
        for (JsonObject p : policiesOf(List.of(a))) {
            YearMonth ym = YearMonth.from(issued(p));
            if (!ym.isBefore(first) && !ym.isAfter(first.plusMonths(2))) {
                lines.add(str(p, "policy") + "  " + str(p, "client") + "  " + str(p, "plan") + "  " + fmt(issued(p))
                        + "  Business: " + amount(business(p)) + "  Commission: " + amount(paid(p) ? commission(p) : 0));
                business += business(p);
                comm += paid(p) ? commission(p) : 0;
            }
        }
        lines.add("Total business: " + amount(business) + "   Commission paid: " + amount(comm));
        return lines;
    }

    private List<String> paySlip(JsonObject a, boolean current) {
        YearMonth month = YearMonth.now().minusMonths(current ? 1 : 2);
        long comm = paidByMonth(a).getOrDefault(month, 0L), tax = Math.round(comm * incomeTax(a) / 100.0);
        List<String> lines = header(a, "Pay Slip for " + month.format(DateTimeFormatter.ofPattern("MMMM yyyy", EN)));
        lines.add("Account No: " + str(account(a), "accountNo"));
        lines.add("Commission paid: " + amount(comm));
        lines.add("Income tax (" + incomeTax(a) + "%): " + amount(tax));
        lines.add("Net payable: " + amount(comm - tax));
        return lines;
    }

    private List<String> ladder(String title, boolean managers) {
        List<String> lines = new ArrayList<>();
        lines.add("ACME INSURANCE CO.");
        lines.add(title);
        for (JsonElement e : d.rows("designations")) {
            JsonObject g = e.getAsJsonObject();
            if (!managers || "Y".equals(str(g, "manager"))) {
                lines.add(str(g, "description") + " (" + str(g, "short") + "): " + str(g, "ladder"));
            }
        }
        for (JsonElement e : d.rows("clubs")) {
            lines.add("Club " + str(e.getAsJsonObject(), "label") + ": business of the last " + str(e.getAsJsonObject(), "months") + " months");
        }
        return lines;
    }
}
