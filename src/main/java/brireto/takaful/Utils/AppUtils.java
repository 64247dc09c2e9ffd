/*
 * Static helpers for the Android UI: progress, update and notice dialogs, toasts, and reformatting
 * of number and date strings. Both progress show methods write the shared static dialog field, so
 * a show must come before its dismiss, and each new show replaces the stored reference. Toast and
 * the OK action of DialogFreezAgent use the static _context, which only the constructor sets.
 * Every dialog builder returns its dialog without showing it, except BMIDialoge, which shows its
 * own.
 */
package brireto.takaful.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.Activities.LoginActivity;
import brireto.takaful.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    /**
     * Set only by the constructor; an AppUtils must be created before Toast or the
     * DialogFreezAgent OK action runs.
     */
    public static Context _context;
    /**
     * Holds the dialog from the most recent progress show call; both dismiss methods act on
     * whichever dialog is stored here.
     */
    public static Dialog  dialog;

    /**
     * Dismisses the dialog stored by the last show call and returns that same instance.
     */
    public static Dialog ProgressDialogWebViewdismis(Activity activity) {
        dialog.dismiss();
        return dialog;
    }

    /**
     * Builds the same dialog as ProgressDialogshow, except that the back key or a tap outside
     * closes it.
     */
    public static Dialog ProgressDialogWebviewshow(Activity cxt, String message) {
        dialog = new Dialog(cxt);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress);
        // Called after setContentView so the window spans the full screen width and wraps its
        // height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = (TextView) dialog.findViewById(R.id.setMessage);
        text.setText("Please wait..Processing");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Builds a progress dialog the user cannot close, stores it in the shared field and returns it
     * unshown; the caller calls show() and later ProgressDialogdismis.
     */
    public static Dialog ProgressDialogshow(Activity cxt, String message) {
        dialog = new Dialog(cxt);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = (TextView) dialog.findViewById(R.id.setMessage);
        text.setText("Please wait..Processing");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog ProgressDialogdismis(Activity cxtz) {
        dialog.dismiss();
        return dialog;
    }

    /**
     * Assigns the shared static context, so the last instance created decides which context Toast
     * and the logout intent use.
     */
    public AppUtils(Context _context_this) {
        _context = _context_this;
    }

    public static void Toast(String msg) {
        Toast.makeText(_context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Parses the text as a double, rounds to the nearest whole number with halves going up, and
     * adds the default locale's grouping: "1234567.5" gives "1,234,568" where the separator is a
     * comma. Non-numeric text throws NumberFormatException, and null throws NullPointerException.
     */
    public static String CurrencyFormat(String tempvar){
        double money = Double.parseDouble(tempvar);
        long roundOff = Math.round(money);
        return String.format("%,d", roundOff);
    }

    /**
     * Rewrites dateString from the currentFormat pattern into the requiredFormat pattern, both
     * using the default locale.
     */
    public static String changeDateFormat(String currentFormat, String requiredFormat, String dateString)
    {
        String result = "";
        // An empty string short-circuits to "", but a null dateString throws here before any
        // parsing.
        if(dateString.isEmpty())
            return "";
        SimpleDateFormat formatter = new SimpleDateFormat(currentFormat, Locale.getDefault());
        SimpleDateFormat formatter1 = new SimpleDateFormat(requiredFormat, Locale.getDefault());
        Date date = null;
        try
        {
            date = formatter.parse(dateString);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // A parse failure is only printed, so date stays null and the caller receives "" rather
        // than an exception.
        if (date != null)
        {
            result = formatter1.format(date);
        }
        return result;
    }

    /**
     * Builds a prompt the user cannot dismiss by tapping outside or pressing back. Force is
     * compared with "true", ignoring case: when it matches, only the Update button is offered;
     * otherwise Skip is offered too. Force must not be null.
     */
    public static Dialog DialogAppUpdate(final Context context, final String title, final String message,
                                                final String Force, final String Update){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_update);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitleNotification);
        txtTitle.setText(title);

        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessageNotification);
        txtMessage.setText(message);

        Button btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);
        Button btnSkip = (Button) dialog.findViewById(R.id.btnSkip);
        // Skip starts hidden and is shown again only when the update is not forced.
        btnSkip.setVisibility(View.GONE);
        if (!Force.equalsIgnoreCase("true")) {
            btnSkip.setVisibility(View.VISIBLE);
        }else {
            btnUpdate.setText("Update");
            btnSkip.setVisibility(View.GONE);
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        /** When the Update button is clicked, the app's store page is opened */
        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String appPackageName = context.getPackageName();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    dialog.dismiss();
                }
            }
        });

        /** When the Skip button is clicked, dialog box is closed */
        btnSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Uses the same layout and the same Force rule as DialogAppUpdate, but when forced the main
     * button reads "Ok", and pressing it logs the agent out rather than opening the store.
     */
    public static Dialog DialogFreezAgent(final Context context, final String title, final String message,
                                          final String Force, final String Update, final Activity ss){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_update);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitleNotification);
        txtTitle.setText(title);

        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessageNotification);
        txtMessage.setText(message);

        Button btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);
        Button btnSkip = (Button) dialog.findViewById(R.id.btnSkip);
        btnSkip.setVisibility(View.GONE);
        if (!Force.equalsIgnoreCase("true")) {
            btnSkip.setVisibility(View.VISIBLE);
        }else {
            btnUpdate.setText("Ok");
            btnSkip.setVisibility(View.GONE);
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        /** When OK Button is clicked, the agent is unregistered and sent back to the login screen */
        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String appPackageName = context.getPackageName();
                try {

                    // apply() saves the cleared Registered flag in the background without
                    // blocking; onBackPressed then leaves ss before the login screen is started.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    editor.putBoolean("Registered", false);
                    editor.apply();
                    ss.onBackPressed();

                    // Started through the static _context rather than the context parameter, so it
                    // relies on the constructor having run. NEW_TASK with CLEAR_TASK removes the
                    // existing back stack before LoginActivity opens.
                    Intent newInt = new Intent(_context, brireto.takaful.Activities.LoginActivity.class);
                    newInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    _context.startActivity(newInt);

                } catch (android.content.ActivityNotFoundException anfe) {
                    dialog.dismiss();
                }
            }
        });

        /** When the Skip button is clicked, dialog box is closed */
        btnSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Unlike the other builders, this one shows the dialog itself and returns nothing; its OK
     * button only closes it.
     */
    public static void BMIDialoge(Activity act, String msg){
        final Dialog dialog_date = new Dialog(act);
        dialog_date.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_date.setContentView(R.layout.dialog_bmi);
        dialog_date.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView txtTitle = (TextView) dialog_date.findViewById(R.id.message);

        Button OKButton = (Button) dialog_date.findViewById(R.id.btnOk);

        OKButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_date.dismiss();
            }
        });

        txtTitle.setText(msg);

        dialog_date.show();

    }
}
