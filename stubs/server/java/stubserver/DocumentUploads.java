package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import static stubserver.Ctx.arr;
import static stubserver.Ctx.obj;
import static stubserver.Data.str;

/**
 * Document uploads of the four departments (csd Client Services, nbd New Business, cod Claims, bod Bancassurance):
 * the policy/process/category look-ups (doctypes.json), the multipart TIFF upload, its check, the agent's upload
 * report (uploads.json plus what was uploaded) and the documents themselves under Tiffgenerate/.
 */
public class DocumentUploads implements Area {
    static final String[] KINDS = {"csd", "nbd", "cod", "bod"};
    /** Uploaded files by name. */
    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void register(Router r, Data d) {
        String m = Router.MAIN;
        for (String k : KINDS) {
            r.on(m + k + "docpolicy2.php", c -> {
                String name = holder(d, k, c.param("uid"), c.param("polcnic"));
                c.json(obj("csd", name == null ? arr() : arr(obj("POLICYNO", c.param("polcnic"), "FULLNAME", name))));
            });
            r.on(m + k + "docprocess2.php", c -> {
                JsonArray rows = new JsonArray();
                for (JsonElement e : d.object("doctypes").getAsJsonArray(k)) {
                    JsonObject p = e.getAsJsonObject();
                    rows.add(obj("CATEGORYNAME", str(p, "CATEGORYNAME"), "SHORTCODE", str(p, "SHORTCODE")));
                }
                c.json(obj("csd", rows));
            });
            r.on(m + k + "doccategory2.php", c -> {
                JsonObject p = process(d, k, c.param("polcnic"));
                c.json(obj("csd", p == null ? arr() : p.getAsJsonArray("categories")));
            });
            r.on(m + k + "chkdocexist2.php", c -> {
                int n = 0;
                for (JsonElement e : d.rows("uploads")) {
                    JsonObject u = e.getAsJsonObject();
                    if (k.equals(str(u, "kind")) && same(u, "POLICYNO", c.param("polcnic"))
                            && same(u, "SPROCESS", c.param("process")) && same(u, "SCATEGORY", c.param("category"))) {
                        n++;
                    }
                }
                c.json(obj("info", arr(obj("TOTALREC", String.valueOf(n)))));
            });
            r.on(m + "chkdoc" + k + ".php", c -> {
                // Confirms that the agent's document for this policy, process and category arrived on that day.
                boolean found = false;
                for (JsonElement e : d.rows("uploads")) {
                    JsonObject u = e.getAsJsonObject();
                    found |= k.equals(str(u, "kind")) && same(u, "agent", c.param("uid")) && same(u, "POLICYNO", c.param("pol"))
                            && same(u, "SPROCESS", c.param("proc")) && same(u, "SCATEGORY", c.param("cat"))
                            && str(u, "UPLOAD_DATE").equalsIgnoreCase(String.valueOf(c.param("cdate")));
                }
                c.json(obj("Login", arr(obj("MESSAGE", found ? "Y" : "N"))));
            });
            r.on(m + k + "docuploadreport2shrt.php", c -> {
                JsonArray rows = new JsonArray();
                for (JsonElement e : d.rows("uploads")) {
                    JsonObject u = e.getAsJsonObject();
                    if (k.equals(str(u, "kind")) && same(u, "agent", c.param("uid"))) {
                        JsonObject row = u.deepCopy();
                        row.remove("kind");
                        row.remove("agent");
                        row.remove("pages");
                        rows.add(row);
                    }
                }
                JsonArray newest = new JsonArray();
                for (int i = rows.size() - 1; i >= 0; i--) {
                    newest.add(rows.get(i));
                }
                c.json(obj("csd", newest));
            });
            r.on("/voip/voiptakaful/uploader" + k + "test.php", c -> upload(d, k, c));
        }
        r.on("/mdocumenttkf/Tiffgenerate/*", c -> {
            String name = c.path().substring("/mdocumenttkf/Tiffgenerate/".length());
            byte[] b = files.get(name);
            JsonObject seeded = d.find("uploads", "UPLOADDOCUMENTPIC1", name);
            if (b == null && seeded != null && seeded.has("pages")) {
                b = tiff(seeded.get("pages").getAsInt());
                files.put(name, b);
            }
            if (b == null) {
                c.fail(404, "No such document: " + name);
            } else {
                c.bytes(200, "image/tiff", b);
            }
        });
    }

    private void upload(Data d, String kind, Ctx c) throws Exception {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (!"POST".equals(c.method()) || at < 0 || !type.startsWith("multipart/form-data")) {
            c.fail(400, "A multipart/form-data POST is required");
            return;
        }
        Map<String, String> fields = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        Map<String, byte[]> parts = multipart(c.body(), type.substring(at + 9).replace("\"", "").split(";")[0].trim(), fields, names);
        byte[] tif = parts.get("uploaded_file");
        String file = names.get("uploaded_file");
        if (tif == null || file == null || file.isEmpty() || file.contains("/")) {
            c.fail(400, "uploaded_file is required");
        } else if (!isTiff(tif)) {
            c.fail(415, "uploaded_file is not a TIFF document");
        } else if (d.agent(fields.get("agent")) == null || fields.get("policyNo") == null || fields.get("policyNo").isEmpty()) {
            c.fail(400, "agent and policyNo are required");
        } else {
            String proc = fields.getOrDefault("process", "");
            String cat = fields.getOrDefault("category", "");
            JsonObject p = process(d, kind, proc);
            JsonObject category = null;
            for (JsonElement e : p == null ? new JsonArray() : p.getAsJsonArray("categories")) {
                category = cat.equals(str(e.getAsJsonObject(), "SUBCATSHORTCODE")) ? e.getAsJsonObject() : category;
            }
            files.put(file, tif);
            d.rows("uploads").add(obj("kind", kind, "agent", fields.get("agent"), "POLICYNO", fields.get("policyNo"),
                    "UPLOAD_DATE", new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()),
                    "SPROCESS", proc, "SCATEGORY", cat, "PROCESS", p == null ? "" : str(p, "CATEGORYNAME"),
                    "CATEGORY", category == null ? "" : str(category, "SUBCATNAME"), "UPLOADDOCUMENTPIC1", file,
                    "NAME", fields.getOrDefault("name", "")));
            c.json(obj("status", "Y", "msg", "The file " + file + " has been uploaded", "file", file));
        }
    }

    /** The name on the policy (csd, cod), proposal (nbd) or bancassurance reference (bod) that the user may see, or null. */
    private static String holder(Data d, String kind, String uid, String key) {
        if ("nbd".equals(kind)) {
            JsonObject p = d.find("proposals", "NP1_PROPOSAL", key);
            return p != null && NewBusiness.visible(d, uid, p) ? str(p, "FULLNAME") : null;
        }
        if ("bod".equals(kind)) {
            for (JsonElement e : d.object("references").getAsJsonArray("bod")) {
                JsonObject ref = e.getAsJsonObject();
                if (key != null && key.equals(str(ref, "REFNO")) && NewBusiness.visible(d, uid, ref)) {
                    return str(ref, "FULLNAME");
                }
            }
            return null;
        }
        JsonObject p = d.find("inforce", "policy", key);
        return p != null && NewBusiness.visible(d, uid, p) ? str(p, "FULLNAME") : null;
    }

    private static JsonObject process(Data d, String kind, String code) {
        for (JsonElement e : d.object("doctypes").getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("SHORTCODE").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field equal to the parameter; a missing parameter (the app sends none for a null value) counts as "". */
    private static boolean same(JsonObject row, String key, String param) {
        return String.valueOf(str(row, key)).equals(param == null ? "" : param);
    }

    private static boolean isTiff(byte[] b) {
        return b.length > 8 && (b[0] == 'I' && b[1] == 'I' && b[2] == 42 && b[3] == 0 || b[0] == 'M' && b[1] == 'M' && b[2] == 0 && b[3] == 42);
    }

    /** Splits a multipart/form-data body: file parts by field name (their file names into names), text parts into fields. */
    static Map<String, byte[]> multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, String> names) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd < 0 ? from : headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, from, headersEnd - from, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = attribute(headers, "name");
            String file = attribute(headers, "filename");
            if (name != null && file != null) {
                parts.put(name, content);
                names.put(name, file);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A blank multi-page TIFF standing for a document uploaded before this server started. */
    private static byte[] tiff(int pages) throws Exception {
        ImageWriter w = ImageIO.getImageWritersByFormatName("tiff").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            w.setOutput(ios);
            w.prepareWriteSequence(null);
            for (int i = 0; i < pages; i++) {
                BufferedImage page = new BufferedImage(85, 110, BufferedImage.TYPE_BYTE_GRAY);
                java.awt.Graphics2D g = page.createGraphics();
                g.setColor(java.awt.Color.WHITE);
                g.fillRect(0, 0, 85, 110);
                g.setColor(java.awt.Color.BLACK);
                for (int y = 10; y < 100; y += 8) {
                    g.drawLine(8, y, 77 - (y * (i + 1)) % 30, y);
                }
                g.dispose();
                w.writeToSequence(new IIOImage(page, null, null), null);
            }
            w.endWriteSequence();
        }
        w.dispose();
        return out.toByteArray();
    }
}
