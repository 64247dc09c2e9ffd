/*
 * Keeps this Application and its application Context in static fields when the process starts, and
 * passes the Context to HttpRequestHandler. Both accessors return null until onCreate has run.
 */
package brireto.takaful;

import android.app.Application;
import android.content.Context;

import brireto.takaful.HttpUtils.HttpRequestHandler;

public class takaful extends Application {


    public static final String TAG = takaful.class
            .getSimpleName();

    private static takaful mInstance;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        context = getApplicationContext();
        HttpRequestHandler.setAndroidContext(context);
    }

    public static synchronized takaful getInstance() {
        return mInstance;
    }

    public static Context getContext(){
        return context;
    }

}
