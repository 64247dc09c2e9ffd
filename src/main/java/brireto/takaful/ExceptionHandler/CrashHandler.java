/*
 * Handles uncaught exceptions on the threads it is installed on. It prints the throwable's full
 * stack trace into a string and sends it as the "error" extra to ExceptionActivity, then kills
 * this process.
 */
package brireto.takaful.ExceptionHandler;

import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));

        Intent intent = new Intent(context, ExceptionActivity.class);
        intent.putExtra("error", stackTrace.toString());
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the task's
        // existing activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
