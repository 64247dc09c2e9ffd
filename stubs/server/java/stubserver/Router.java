package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.util.HashMap;
import java.util.Map;

/** Maps a path (the same on every host) to its handler; a path ending in "*" matches by prefix. */
public class Router {
    /** Base paths the app's clients use. */
    public static final String MAIN = "/agapptkfapi/";
    public static final String BRANCH = "/restapi/restapi2/";

    public interface Handler {
        void handle(Ctx c) throws Exception;
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();

    public void on(String path, Handler h) {
        if (path.endsWith("*")) {
            prefixes.put(path.substring(0, path.length() - 1), h);
        } else {
            exact.put(path, h);
        }
    }

    Handler find(String path) {
        Handler h = exact.get(path);
        String best = "";
        for (String p : prefixes.keySet()) {
            if (h == null && path.startsWith(p) && p.length() >= best.length()) {
                best = p;
            }
        }
        return h != null ? h : prefixes.get(best);
    }

    void dispatch(HttpExchange ex) {
        Ctx c = null;
        try {
            c = new Ctx(ex);
            Handler h = find(c.path());
            if (h == null) {
                c.fail(404, "No such service: " + c.path());
            } else {
                h.handle(c);
            }
            if (!c.replied()) {
                c.fail(500, "No reply from " + c.path());
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (c != null && !c.replied()) {
                    c.fail(500, String.valueOf(e));
                }
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }
}
