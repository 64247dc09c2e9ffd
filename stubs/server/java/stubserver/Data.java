package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data files (<dir>/<name>.json), each read once when first used. Changes made to what these
 * methods return are kept in memory, so later requests see them; the files are never written.
 */
public class Data {
    final File dir;
    private final Map<String, JsonElement> files = new HashMap<>();

    Data(File dir) {
        this.dir = dir;
    }

    /** The contents of <name>.json; an empty array when there is no such file. */
    public JsonElement file(String name) {
        return files.computeIfAbsent(name, n -> {
            File f = new File(dir, n + ".json");
            if (!f.isFile()) {
                return new JsonArray();
            }
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** A file holding an array of objects ("table"); add to it to keep a new row. */
    public JsonArray rows(String name) {
        return file(name).getAsJsonArray();
    }

    public JsonObject object(String name) {
        return file(name).getAsJsonObject();
    }

    /** The rows of a table whose field key has the text value. */
    public List<JsonObject> findAll(String name, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : rows(name)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first row of a table whose field key has the text value, or null. */
    public JsonObject find(String name, String key, String value) {
        List<JsonObject> found = findAll(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The agent (agents.json) with this code, or null. */
    public JsonObject agent(String code) {
        return find("agents", "code", code);
    }

    /** A field as text; null when the object or the field is missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
