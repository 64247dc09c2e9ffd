/*
 * Holds one app-wide Volley request queue, built lazily from the stored context on the first
 * request. setAndroidContext must run before that first call, because both the queue and the error
 * messages built elsewhere read this context.
 */
package brireto.takaful.HttpUtils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class HttpRequestHandler {

    private static Context context;
    private static RequestQueue requestQueue;

    public static void setAndroidContext(Context androidContext) {
        context = androidContext;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized <T> void addToRequestQueue(Request<T> request, String tag) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        request.setTag(tag);
        requestQueue.add(request);
    }
}
