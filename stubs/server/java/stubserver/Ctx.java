package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: its parameters and body, and the reply to it. */
public class Ctx {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpExchange ex;
    private final byte[] body;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private JsonObject json;
    private boolean replied;

    Ctx(HttpExchange ex) throws IOException {
        this.ex = ex;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        query = decode(ex.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        form = decode(type != null && type.startsWith("application/x-www-form-urlencoded") ? text() : null);
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                String v = i < 0 ? "" : kv.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    public String method() {
        return ex.getRequestMethod();
    }

    public String path() {
        return ex.getRequestURI().getPath();
    }

    /** The Host header without its port, lower case ("" when absent). */
    public String host() {
        String h = header("Host");
        return h == null ? "" : h.replaceAll(":\\d+$", "").toLowerCase();
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A URL-decoded query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** A parameter of an application/x-www-form-urlencoded body, or null. */
    public String form(String name) {
        return form.get(name);
    }

    /** The body as a JSON object (empty when the body is not one). */
    public JsonObject json() {
        if (json == null) {
            String t = text().trim();
            json = t.startsWith("{") ? new JsonParser().parse(t).getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** A parameter from the query, else the form, else the JSON body; null when none has it. */
    public String param(String name) {
        String v = query(name) != null ? query(name) : form(name);
        return v != null ? v : Data.str(json(), name);
    }

    public byte[] body() {
        return body;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public boolean replied() {
        return replied;
    }

    public void json(Object reply) throws IOException {
        json(200, reply);
    }

    /** Replies a JsonElement, or any object Gson turns into JSON. */
    public void json(int status, Object reply) throws IOException {
        bytes(status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Replies {"msg": message} with the given (error) status. */
    public void fail(int status, String message) throws IOException {
        json(status, obj("msg", message));
    }

    public void text(int status, String s) throws IOException {
        bytes(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public void bytes(int status, String contentType, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
        replied = true;
    }

    /** obj("k1", v1, "k2", v2, ...): a JSON object; values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** arr(a, b, ...): a JSON array; values go through Gson. */
    public static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonElement ? (JsonElement) item : GSON.toJsonTree(item));
        }
        return a;
    }
}
