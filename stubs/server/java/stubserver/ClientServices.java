/*
 * Registers handlers for the client-service endpoints on the Router. `register` must run before
 * any request, because it stores the `Data` that every handler reads. Each handler reads its query
 * parameters from `Ctx` and looks up policies in `csd_policies` and lists in `csd_lists`. It then
 * replies with JSON, plain text, an error, or a PDF built by `SimplePdf`. A policy counts as the
 * user's when the uid is its agent or that agent's manager. Initiated requests and PMR requests
 * are appended to the shared data, each numbered from the current list size. Each served PDF is
 * logged in `SERVED` as the last path segment plus a key.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/**
 * Client services (My Clients → Client Services): policy look-ups, the agent pickers, birthday, renewal and lapse
 * lists, outstanding requirements, TSAR, tax status, initiated requests, shipments, doctors, bounced cheques, unit
 * statements, receipts, PMRs, renewal notices, surrenders and payment requests, with the PDFs they open.
 * Data: csd_policies.json (policies with their clients and records), csd_lists.json (doctors, PMRs, tax filers).
 */
public class ClientServices implements Area {
    /** Each PDF served, as "<file>?<query>", so a test can see which document the app fetched. */
    public static final List<String> SERVED = Collections.synchronizedList(new ArrayList<>());

    static final DateTimeFormatter DAY = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("d-MMM-yyyy").toFormatter(Locale.ENGLISH);
    static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    static final DateTimeFormatter STAMP = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("dd-MMM-yyyy HH:mm:ss").toFormatter(Locale.ENGLISH);
    static final String PAYMENT_URL = "https://branch.insurer.example/restapi/restapi2/payment_receipt.php?id=";

    private Data d;

    @Override
    public void register(Router r, Data data) {
        d = data;
        String m = Router.MAIN;
        String b = Router.BRANCH;

        // Agent pickers: the user's branches, the agents under the user, one level down, and its size.
        r.on(m + "agbranchlist_n.php", c -> {
            Map<String, JsonObject> branches = new LinkedHashMap<>();
            for (JsonObject a : withTeam(c.param("uid"))) {
                branches.putIfAbsent(str(a, "branchCode"), obj("BRANCHCODE", str(a, "branchCode"), "BRANCHNAME", str(a, "branchName")));
            }
            c.json(obj("Login", arr(branches.values().toArray())));
        });
        r.on(m + "agdetaillist.php", c -> c.json(obj("Login", agentRows(withTeam(c.param("uid")), c.param("polcnic")))));
        r.on(m + "agdetaillistlevelwisenew.php", c -> c.json(obj("Login", agentRows(reports(c.param("uid")), c.param("polcnic")))));
        r.on(m + "agdetaillistlevelwisecountnew.php", c -> c.json(obj("Login",
                arr(obj("AGENTCODE", String.valueOf(agentRows(reports(c.param("uid")), c.param("polcnic")).size()))))));

        // Client lists for one agent; no row leaves "csd" null, which the screens show as "No list Found".
        r.on(m + "birthdaylist.php", c -> {
            JsonArray rows = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : own(c.param("uid"))) {
                if (day(str(p, "birthDate")).getMonthValue() == month(c.param("month")) && !seen.contains(str(p, "cnic"))) {
                    seen.add(str(p, "cnic"));
                    rows.add(obj("NP1_PROPOSAL", str(p, "policy"), "FULLNAME", str(p, "name"), "BIRTHDATE", str(p, "birthDate"),
                            "MOBILENO", mobile(p)));
                }
            }
            c.json(obj("csd", rows.size() == 0 ? null : rows));
        });
        r.on(m + "renewallist.php", c -> {
            String[] my = String.valueOf(c.param("month")).split("-");
            int year = my.length > 1 && my[1].matches("\\d{4}") ? Integer.parseInt(my[1]) : LocalDate.now().getYear();
            JsonArray rows = new JsonArray();
            for (JsonObject p : own(c.param("uid"))) {
                LocalDate start = day(str(p, "commenceDate"));
                if (inForce(p) && start.getMonthValue() == month(my[0]) && start.getYear() < year) {
                    rows.add(clientRow(p, show(start.withYear(year))));
                }
            }
            c.json(obj("csd", rows.size() == 0 ? null : rows));
        });
        r.on(m + "orphanlist.php", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : own(c.param("uid"))) {
                if ("LAPSED".equals(str(p, "status")) && day(str(p, "lapseDate")).getMonthValue() == month(c.param("month"))) {
                    rows.add(clientRow(p, str(p, "lapseDate")));
                }
            }
            c.json(obj("csd", rows.size() == 0 ? null : rows));
        });

        // Policy information (VolleyService) and the CNIC look-up.
        r.on(m + "policyinfopolcsd.php", c -> {
            JsonObject p = mine(c.param("agent_code"), c.param("policy_no"));
            if (p == null) {
                c.fail(404, "Policy " + c.param("policy_no") + " not found in your portfolio");
                return;
            }
            c.json(obj("detail", arr(detail(p)), "fund", rows(p, "funds", f -> obj("PROPOSAL", str(p, "policy"),
                            "FUND_CODE", str(f, "code"), "DESCR", str(f, "fund"), "CBD_BIDPRICE", str(f, "bid"),
                            "FUND_ALLOC_RATE", str(f, "alloc"), "REG_UNITS", str(f, "units"), "REG_CASHVAL", str(f, "cash"))),
                    "nominee", rows(p, "nominees", n -> obj("NP1_PROPOSAL", str(p, "policy"), "NBF_BENNAME", str(n, "name"),
                            "RELATION_TITLE", str(n, "relation"), "NBF_PERCNTAGE", str(n, "share"))),
                    "benefit_structure", rows(p, "benefits", n -> obj("PPR_PRODCD", str(n, "code"), "PPR_DESCR", str(n, "plan"),
                            "NPR_SUMASSURED", str(n, "sumAssured"), "NPR_BENEFITTERM", str(n, "term"), "AMOUNT", str(n, "amount"))),
                    "reference_policies", related(c.param("agent_code"), p)));
        });
        r.on(m + "policyinfocniccsd.php", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : served(c.param("uid"))) {
                if (str(p, "cnic").equals(c.param("polcnic"))) {
                    rows.add(obj("NP1_PROPOSAL", str(p, "policy")));
                }
            }
            c.json(obj("csd", rows));
        });

        // Outstanding requirements: the policy check, then its requirements by request type.
        r.on(m + "outstandingrequirement.php", c -> {
            JsonObject p = mine(c.param("uid"), c.param("polcnic"));
            c.json(obj("csd", p == null ? arr() : arr(obj("NP1_PROPOSAL", str(p, "policy"), "FULLNAME", str(p, "name")))));
        });
        String[][] kinds = {{"outreqfinalteration.php", "alteration"}, {"outreqnonfinalteration.php", "nonfinancial"},
                {"outreqsurrender.php", "surrender"}, {"outreqreinstate.php", "reinstate"}};
        for (String[] kind : kinds) {
            r.on(m + kind[0], c -> {
                JsonObject p = policy(c.param("polcnic"));
                JsonObject req = p == null || !p.has("requirements") ? null : p.getAsJsonObject("requirements");
                c.json(obj("csd", rows(req, kind[1], q -> obj("ACTIVITY", str(q, "activity"), "REQUIREMENT", str(q, "requirement"),
                        "REQUESTDATE", str(q, "date")))));
            });
        }

        // T.S.A.R: the life's total sum at risk over its policies in force, and what remains of the non-medical limit.
        Router.Handler tsar = c -> {
            String key = c.param("polcnic");
            JsonObject p = mine(c.param("uid"), key);
            if (p == null) {
                for (JsonObject q : served(c.param("uid"))) {
                    if (p == null && str(q, "cnic").equals(key)) {
                        p = q;
                    }
                }
            }
            if (p == null) {
                c.fail(404, "No policy found for " + key);
                return;
            }
            long total = 0;
            for (JsonObject q : all()) {
                if (str(q, "cnic").equals(str(p, "cnic")) && inForce(q)) {
                    total += Long.parseLong(str(q, "sumAssured"));
                }
            }
            long limit = d.object("csd_lists").get("nonMedicalLimit").getAsLong();
            c.json(obj("csd", arr(obj("NP1_PROPOSAL", str(p, "policy"), "FULLNAME", str(p, "name"), "CNIC", str(p, "cnic"),
                    "TOTALSAR", String.valueOf(total), "REMAINING_MEDLIMIT", String.valueOf(Math.max(0, limit - total))))));
        };
        r.on(m + "tsarpolcsd.php", tsar);
        r.on(m + "tsarcniccsd.php", tsar);

        // Tax saving: the agent's filer status (filers have tax deducted at the lower rate).
        r.on(m + "taxfiler.php", c -> {
            JsonObject a = d.agent(c.param("uid"));
            JsonObject t = null;
            for (JsonElement e : d.object("csd_lists").getAsJsonArray("taxProfiles")) {
                if (e.getAsJsonObject().get("agent").getAsString().equals(c.param("uid"))) {
                    t = e.getAsJsonObject();
                }
            }
            c.json(obj("csd", a == null ? arr() : arr(obj("AGENTCODE", str(a, "code"), "FULLNAME", str(a, "name"), "CNIC", str(a, "cnic"),
                    "STATUS", t != null && "Y".equals(str(t, "filer")) ? "Filer" : "Non-Filer"))));
        });

        // Initiate request: find the policy (number or CNIC), then record the request for the items asked.
        r.on(m + "initiaterequest.php", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : served(c.param("uid"))) {
                if (str(p, "policy").equals(c.param("polcnic")) || str(p, "cnic").equals(c.param("polcnic"))) {
                    rows.add(obj("NP1_PROPOSAL", str(p, "policy"), "FULLNAME", str(p, "name"), "STATUS", str(p, "status")));
                }
            }
            c.json(obj("csd", rows));
        });
        r.on(m + "intiaterequestentry.php", c -> {
            JsonObject p = mine(c.param("agentcode"), c.param("policyno"));
            List<String> items = new ArrayList<>();
            String[][] asked = {{"payment", "Payment"}, {"lastpayment", "Last Payment"}, {"renewal", "Renewal"}, {"tax", "Tax"}};
            for (String[] item : asked) {
                if ("Y".equalsIgnoreCase(c.param(item[0]))) {
                    items.add(item[1]);
                }
            }
            if (p == null || items.isEmpty()) {
                c.json(p == null ? 404 : 400, obj("MESSAGE", p == null ? "Policy not found in your portfolio" : "Nothing requested"));
                return;
            }
            JsonArray kept = d.rows("csd_initiated");
            String ref = "IR" + (1001 + kept.size());
            kept.add(obj("ref", ref, "policy", str(p, "policy"), "name", c.param("name"), "items", items,
                    "agent", c.param("agentcode"), "date", show(LocalDate.now())));
            c.json(obj("MESSAGE", "Request " + ref + " initiated for policy " + str(p, "policy") + ": " + String.join(", ", items)));
        });

        r.on(m + "shipmenttrackercsd.php", c -> {
            JsonObject p = mine(c.param("uid"), c.param("polcnic"));
            c.json(obj("csd", rows(p, "shipments", s -> obj("CLIENT_NAME", str(p, "name"), "BOOKING_DATE", str(s, "date"),
                    "CONSIGNMENT_NO", str(s, "consignment"), "LETTER_TYPE", str(s, "letter"), "DELIVERY_THROUGH", str(s, "through")))));
        });

        // Doctors' panel: provinces, the cities of a province (sent as uid), the doctors of a city.
        r.on(m + "doctorprovince.php", c -> c.json(obj("csd", rows(d.object("csd_lists"), "provinces",
                v -> obj("PROVCODE", str(v, "code"), "PROVNAME", str(v, "name"), "PROVDESC", str(v, "desc"))))));
        r.on(m + "doctorcity.php", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject city : list("cities")) {
                if (str(city, "province").equals(c.param("uid"))) {
                    rows.add(obj("CITYCODE", str(city, "code"), "CITYNAME", str(city, "name"), "CITYDESC", str(city, "desc")));
                }
            }
            c.json(obj("csd", rows));
        });
        r.on(m + "doctorlist.php", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject city : list("cities")) {
                if (str(city, "code").equals(c.param("cityid")) && str(city, "province").equals(c.param("provid"))) {
                    for (JsonObject doc : list("doctors")) {
                        if (str(doc, "city").equals(str(city, "code"))) {
                            JsonArray ad = doc.getAsJsonArray("address");
                            rows.add(obj("DRCODE", str(doc, "code"), "DRNAME", str(doc, "name"), "DRPHONE", str(doc, "phone"),
                                    "ADDRESS1", ad.get(0).getAsString(), "ADDRESS2", ad.get(1).getAsString(), "ADDRESS3", ad.get(2).getAsString()));
                        }
                    }
                }
            }
            c.json(obj("csd", rows.size() == 0 ? null : rows));
        });

        r.on(m + "bounceCheque.php", c -> {
            LocalDate from = dayOrNull(c.param("startDate"));
            LocalDate to = dayOrNull(c.param("endDate"));
            if (from == null || to == null) {
                c.fail(400, "startDate and endDate are required (d-MMM-yyyy)");
                return;
            }
            JsonArray rows = new JsonArray();
            for (JsonObject p : served(c.param("uid"))) {
                for (JsonObject q : list(p, "bounced")) {
                    LocalDate when = day(str(q, "bounced"));
                    if (!when.isBefore(from) && !when.isAfter(to)) {
                        rows.add(obj("AGENT_CODE", str(p, "agent"), "NP1_PROPOSAL", str(p, "policy"), "PROPOSAL_NO", str(p, "policy"),
                                "LIFE_ASSURED", str(p, "name"), "AMOUNT", str(q, "amount"), "CHEQUE_NUMBER", str(q, "cheque"),
                                "CHEQUE_DATE", str(q, "chequeDate"), "DATE_BOUNCED", str(q, "bounced"), "REASON", str(q, "reason")));
                    }
                }
            }
            c.json(obj("bounceCheque", rows));
        });

        // Unit account statements and their PDFs.
        r.on(m + "uas.php", c -> {
            JsonObject p = mine(c.param("uid"), c.param("polcnic"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : p == null || !p.has("statements") ? new JsonArray() : p.getAsJsonArray("statements")) {
                rows.add(obj("NP1_PROPOSAL", str(p, "policy"), "USL_TYPE", "Annual", "USL_PROCESS_DATE", e.getAsString(),
                        "ORA_HASH", hash(str(p, "policy"), e.getAsString())));
            }
            c.json(obj("message", p == null ? "Policy " + c.param("polcnic") + " not found in your portfolio"
                    : rows.size() + " statement(s) found for policy " + str(p, "policy"), "uas_letter", rows));
        });
        r.on(b + "uas-view.php", c -> {
            for (JsonObject p : all()) {
                for (JsonElement e : p.has("statements") ? p.getAsJsonArray("statements") : new JsonArray()) {
                    if (hash(str(p, "policy"), e.getAsString()).equals(c.param("pdf_code"))) {
                        pdf(c, str(p, "policy") + " " + e.getAsString(), "Unit Account Statement", Arrays.asList("Policy: " + str(p, "policy"), "Participant: " + str(p, "name"),
                                "Statement date: " + e.getAsString(), "Contribution: " + str(p, "premium") + " (" + str(p, "mode") + ")",
                                "Funds: " + funds(p)));
                        return;
                    }
                }
            }
            c.fail(404, "No statement for this code");
        });

        // Duplicate receipts and their PDFs.
        r.on(m + "duplicateReceipt.php", c -> {
            JsonObject p = mine(c.param("uid"), c.param("polcnic"));
            c.json(obj("duplicateReceipt", rows(p, "receipts", q -> obj("NP1_PROPOSAL", str(p, "policy"), "RRC_RECEIPTNO", str(q, "no"),
                    "RRC_RECTDATE", str(q, "date"), "RRD_RECTAMOUNT", str(q, "amount"), "NHT_DOCUMNO", str(q, "document")))));
        });
        r.on(b + "reciept_viewer.php", c -> {
            JsonObject p = policy(c.param("policy"));
            for (JsonObject q : list(p, "receipts")) {
                if (str(q, "no").equals(c.param("receipt"))) {
                    pdf(c, str(q, "no"), "Duplicate Receipt", Arrays.asList("Receipt no: " + str(q, "no"), "Date: " + str(q, "date"),
                            "Policy: " + str(p, "policy"), "Received from: " + str(p, "name"), "Amount: Rs. " + str(q, "amount")));
                    return;
                }
            }
            c.fail(404, "No such receipt");
        });

        // PMR: the requests in a date range, their PDFs, the report kinds and the creation of a request.
        r.on(m + "pmr.php", c -> {
            LocalDate from = dayOrNull(c.param("startDate"));
            LocalDate to = dayOrNull(c.param("endDate"));
            JsonArray rows = new JsonArray();
            for (JsonObject q : list("pmrRequests")) {
                LocalDate when = LocalDateTime.parse(str(q, "date"), STAMP).toLocalDate();
                if (str(q, "agent").equals(c.param("uid")) && from != null && to != null && !when.isBefore(from) && !when.isAfter(to)) {
                    rows.add(pmrRow(q));
                }
            }
            c.json(obj("pmr", rows));
        });
        r.on(b + "pmr-view.php", c -> {
            for (JsonObject q : list("pmrRequests")) {
                if (str(q, "id").equals(c.param("id")) && "Y".equals(str(q, "processed"))) {
                    JsonObject rep = report(str(q, "report"));
                    JsonObject a = d.agent(str(q, "agent"));
                    pdf(c, str(q, "id"), "PMR " + str(q, "id") + ": " + str(rep, "description"), Arrays.asList("Agent: " + str(a, "name") + " (" + str(a, "code") + ")",
                            "Requested: " + str(q, "date"), "Processed: " + str(q, "processedDate"),
                            "Policies in force: " + countInForce(str(a, "code")), "Note: " + str(q, "note")));
                    return;
                }
            }
            c.fail(404, "PMR not found or not processed yet");
        });
        r.on(m + "pmr_request.php", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject rep : list("pmrReports")) {
                if (c.param("mode") != null && str(rep, "modes").contains(c.param("mode"))) {
                    rows.add(obj("REPORT_ID", str(rep, "id"), "REPORT_SCODE", str(rep, "scode"), "REPORT_DESCRIPTION", str(rep, "description"),
                            "FROM_DUE_DATE", str(rep, "fromDue"), "TO_DUE_DATE", str(rep, "toDue"), "FROM_REN_DATE", str(rep, "fromRen"),
                            "TO_REN_DATE", str(rep, "toRen"), "FROM_YEAR", str(rep, "fromYear"), "TO_YEAR", str(rep, "toYear")));
                }
            }
            c.json(obj("pmr_request", rows));
        });
        r.on(m + "pmr_create.php", c -> {
            JsonObject a = d.agent(c.param("agent_code"));
            JsonObject rep = report(c.param("report_category"));
            if (a == null || rep == null) {
                c.fail(400, a == null ? "Agent code not found" : "Unknown report category");
                return;
            }
            JsonArray kept = d.object("csd_lists").getAsJsonArray("pmrRequests");
            String id = String.valueOf(501 + kept.size());
            String location = c.param("location_code");
            kept.add(obj("id", id, "agent", str(a, "code"), "location", location == null || location.isEmpty() ? str(a, "branchCode") : location,
                    "date", LocalDateTime.now().format(STAMP).toUpperCase(), "report", str(rep, "id"), "processed", "N", "processedDate", "",
                    "note", c.param("note"), "fromDue", c.param("due_report_from"), "toDue", c.param("due_report_till"),
                    "fromRen", c.param("renewal_date_from"), "toRen", c.param("renewal_date_till"),
                    "fromYear", c.param("persistency_from"), "toYear", c.param("persistency_till")));
            c.text(200, "PMR request " + id + " created");
        });

        r.on(b + "renewal_notice.php", c -> {
            JsonObject p = mine(c.param("uid"), c.param("policy_no"));
            if (p == null) {
                c.fail(404, "Policy not found in your portfolio");
                return;
            }
            pdf(c, str(p, "policy"), "Renewal Notice", Arrays.asList("Dear " + str(p, "name") + ",", "Your policy " + str(p, "policy")
                    + " is due for renewal on " + (inForce(p) ? show(nextDue(p)) : str(p, "lapseDate")) + ".",
                    "Contribution due: Rs. " + str(p, "premium") + " (" + str(p, "mode") + ")", "Status: " + str(p, "status")));
        });

        r.on(m + "surrender_request.php", c -> {
            JsonObject p = mine(c.param("agent_code"), c.param("policy_no"));
            if (p == null) {
                c.fail(404, "Policy " + c.param("policy_no") + " not found in your portfolio");
                return;
            }
            JsonObject s = p.has("surrender") ? p.getAsJsonObject("surrender") : null;
            c.json(obj("displayMessage", s == null ? "No surrender request found against policy " + str(p, "policy")
                    : "Surrender request of policy " + str(p, "policy") + " received on " + str(s, "date") + ": " + str(s, "subStatus")));
        });

        // Payment requests of the agent's policies; a completed one links to its receipt PDF.
        r.on(m + "policyPaymentDetail.php", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : served(c.param("uid"))) {
                for (JsonObject q : list(p, "payments")) {
                    boolean done = "COMPLETED".equals(str(q, "status"));
                    rows.add(obj("REQUESTDATE", str(q, "date"), "NP1_PROPOSAL", str(p, "policy"), "STATUS", str(q, "status"),
                            "REQUEST", str(q, "request"), "URL", done ? PAYMENT_URL + str(q, "id") : ""));
                }
            }
            c.json(obj("payment_detail_csd", rows));
        });
        r.on(b + "payment_receipt.php", c -> {
            for (JsonObject p : all()) {
                for (JsonObject q : list(p, "payments")) {
                    if (str(q, "id").equals(c.param("id")) && "COMPLETED".equals(str(q, "status"))) {
                        pdf(c, str(q, "id"), "Payment Receipt " + str(q, "id"), Arrays.asList("Policy: " + str(p, "policy"), "Participant: " + str(p, "name"),
                                "Request: " + str(q, "request"), "Date: " + str(q, "date"), "Amount: Rs. " + str(p, "premium")));
                        return;
                    }
                }
            }
            c.fail(404, "No completed payment with this id");
        });
    }

    private interface Row {
        JsonObject of(JsonObject item);
    }

    /** Replies a PDF and records it as "<file> <key>" (key: the policy, receipt, statement or request it shows). */
    private static void pdf(Ctx c, String key, String title, List<String> lines) throws java.io.IOException {
        SERVED.add(c.path().substring(c.path().lastIndexOf('/') + 1) + " " + key);
        List<String> page = new ArrayList<>(lines);
        page.add(0, title);
        c.bytes(200, "application/pdf", SimplePdf.make(page));
    }

    private List<JsonObject> all() {
        return list(d.rows("csd_policies"));
    }

    private JsonObject policy(String no) {
        return no == null ? null : d.find("csd_policies", "policy", no.trim());
    }

    /** Whether the agent uid sells the policy or manages its agent. */
    private boolean serves(String uid, JsonObject p) {
        JsonObject a = d.agent(str(p, "agent"));
        return uid != null && (uid.equals(str(p, "agent")) || a != null && uid.equals(str(a, "manager")));
    }

    private JsonObject mine(String uid, String no) {
        JsonObject p = policy(no);
        return p != null && serves(uid, p) ? p : null;
    }

    private List<JsonObject> served(String uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : all()) {
            if (serves(uid, p)) {
                found.add(p);
            }
        }
        return found;
    }

    /** The agent's own policies. */
    private List<JsonObject> own(String uid) {
        return d.findAll("csd_policies", "agent", uid);
    }

    private int countInForce(String uid) {
        int n = 0;
        for (JsonObject p : own(uid)) {
            n += inForce(p) ? 1 : 0;
        }
        return n;
    }

    /** The agent and everyone below, active agents only. */
    private List<JsonObject> withTeam(String uid) {
        List<JsonObject> team = new ArrayList<>();
        JsonObject self = d.agent(uid);
        if (self != null) {
            team.add(self);
            for (int i = 0; i < team.size(); i++) {
                for (JsonObject a : reports(str(team.get(i), "code"))) {
                    team.add(a);
                }
            }
        }
        return team;
    }

    private List<JsonObject> reports(String uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : d.findAll("agents", "manager", uid)) {
            if (!"Y".equals(str(a, "terminated"))) {
                found.add(a);
            }
        }
        return found;
    }

    private static JsonArray agentRows(List<JsonObject> agents, String branch) {
        JsonArray rows = new JsonArray();
        for (JsonObject a : agents) {
            if (str(a, "branchCode").equals(branch)) {
                rows.add(obj("FULLNAME", str(a, "name"), "AGENTCODE", str(a, "code"), "BRANCHCODE", branch));
            }
        }
        return rows;
    }

    private JsonObject detail(JsonObject p) {
        return obj("NP1_PROPOSAL", str(p, "policy"), "NP1_INDEX", str(p, "policy"), "NPH_CODE", str(p, "cnic"), "FULLNAME", str(p, "name"),
                "CNIC", str(p, "cnic"), "ADDESSS1", str(p, "address1"), "ADDESSS2", str(p, "address2"), "CITY", str(p, "city"),
                "NEXTDUEDATE", inForce(p) ? show(nextDue(p)) : str(p, "lapseDate"), "TOTAL_PREMIUM", str(p, "premium"),
                "CREDIT_BALANCE", str(p, "creditBalance"), "MOBILENO", mobile(p), "EMAIL", str(p, "email"), "HEIGHT", str(p, "height"),
                "WEIGHT", str(p, "weight"), "STATUS", str(p, "status"), "CMO_DESC", str(p, "mode"), "COMMENCEDATE", str(p, "commenceDate"),
                "TOTAL_PREMIUM_PAID", str(p, "premiumPaid"));
    }

    /** The other policies of the same participant that the agent serves. */
    private JsonArray related(String uid, JsonObject p) {
        JsonArray rows = new JsonArray();
        for (JsonObject q : served(uid)) {
            if (q != p && str(q, "cnic").equals(str(p, "cnic"))) {
                rows.add(obj("NP1_POLICYNO", str(q, "policy")));
            }
        }
        return rows;
    }

    private static JsonObject clientRow(JsonObject p, String due) {
        return obj("NP1_PROPOSAL", str(p, "policy"), "FULLNAME", str(p, "name"), "MOBILENO", mobile(p), "NEXTDUEDATE", due);
    }

    private JsonObject pmrRow(JsonObject q) {
        JsonObject rep = report(str(q, "report"));
        return obj("ID", str(q, "id"), "AGENT_CODE", str(q, "agent"), "REQUEST_DATE", str(q, "date"), "PROCESSED", str(q, "processed"),
                "PROCESSED_DATE", str(q, "processedDate"), "NOTE", str(q, "note"),
                "DUE_REPORT_FROM", or(str(q, "fromDue"), str(rep, "fromDue")), "DUE_REPORT_TILL", or(str(q, "toDue"), str(rep, "toDue")),
                "RENEWAL_DATE_FROM", or(str(q, "fromRen"), str(rep, "fromRen")), "RENEWAL_DATE_TILL", or(str(q, "toRen"), str(rep, "toRen")),
                "PERSISTENCY_FROM", or(str(q, "fromYear"), str(rep, "fromYear")), "PERSISTENCY_TILL", or(str(q, "toYear"), str(rep, "toYear")));
    }

    private JsonObject report(String id) {
        for (JsonObject rep : list("pmrReports")) {
            if (str(rep, "id").equals(id)) {
                return rep;
            }
        }
        return null;
    }

    private List<JsonObject> list(String key) {
        return list(d.object("csd_lists").getAsJsonArray(key));
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        return list(o == null || !o.has(key) ? new JsonArray() : o.getAsJsonArray(key));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : a) {
            found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static JsonArray rows(JsonObject o, String key, Row row) {
        JsonArray rows = new JsonArray();
        for (JsonObject item : list(o, key)) {
            rows.add(row.of(item));
        }
        return rows;
    }

    private static String funds(JsonObject p) {
        List<String> names = new ArrayList<>();
        for (JsonObject f : list(p, "funds")) {
            names.add(str(f, "fund") + " " + str(f, "units") + " units");
        }
        return names.isEmpty() ? "-" : String.join("; ", names);
    }

    private static boolean inForce(JsonObject p) {
        return "IN FORCE".equals(str(p, "status"));
    }

    private static String mobile(JsonObject p) {
        String m = str(p, "mobile");
        return m == null || m.isEmpty() ? "-" : m;
    }

    /** The next anniversary of the commencement, from today on. */
    private static LocalDate nextDue(JsonObject p) {
        LocalDate start = day(str(p, "commenceDate"));
        LocalDate due = start.withYear(LocalDate.now().getYear());
        return due.isBefore(LocalDate.now()) ? due.plusYears(1) : due;
    }

    private static String hash(String policy, String date) {
        return Integer.toUnsignedString((policy + "|" + date).hashCode());
    }

    private static int month(String mm) {
        try {
            return Integer.parseInt(String.valueOf(mm).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static LocalDate day(String s) {
        return LocalDate.parse(s.trim(), DAY);
    }

    static LocalDate dayOrNull(String s) {
        try {
            return s == null ? null : day(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String show(LocalDate day) {
        return day.format(SHOW).toUpperCase();
    }

    private static String or(String a, String b) {
        return a != null ? a : b;
    }
}
