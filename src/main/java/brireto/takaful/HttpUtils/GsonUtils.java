/*
 * Wraps one shared lenient Gson instance that turns JSON text into objects of a given class, and
 * objects back into JSON text.
 */
package brireto.takaful.HttpUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {

    private static final Gson gson = new GsonBuilder().setLenient().create();

    public static <T> T fromJSON(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJSON(Object object) {
        return gson.toJson(object);
    }
}
