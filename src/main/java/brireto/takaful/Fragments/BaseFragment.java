/*
 * Common base for the app's fragments. Its many public static fields act as process-wide session
 * and form state shared by every fragment and any other class that reads them, such as isManager
 * and UserName read by AgentPendingRequest. Many string fields start as the text "null" and others
 * as empty strings, so callers must compare against the right marker. It also supplies toast and
 * snackbar helpers, date helpers that write the static Current_date and Current_month, casts of
 * the host activity, and transactions that place another fragment on the back stack.
 */
package brireto.takaful.Fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.Activities.LoginActivity;
import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Activities.PasswordActivity;
import brireto.takaful.R;

import java.text.SimpleDateFormat;

public class BaseFragment extends Fragment {

    /**
     * Every subclass logs under MainActivity's simple class name, not its own.
     */
    public static final String     TAG                    = MainActivity.class.getSimpleName();
    /**
     * The literal text "null" is the unset marker for these fields, distinct from a real null
     * reference.
     */
    public static       String     token                  = "null";
    public static       String     UserName               = "null";
    public static       String     Name                   = "null";
    public static       String     Password               = "null";
    public static       String     Type                   = "null";
    public static       String     Pca_account            = "null";
    public static       String     Current_date           = "null";
    public static       String     Current_month          = "null";
    public static       String     Imei                   = "null";
    public static       String     Month                  = "null";
    public static       String     Policysearch           = "null";
    public static       String     Policyno               = "null";
    public static       String     Proposalno             = "null";
    /**
     * Starts empty; AgentPendingRequest treats only "Y" (case ignored) as a manager, so the
     * default means non-manager.
     */
    public static       String     isManager              = "";
    public static       int        notifcheck             = 0;
    public static       String     monetid                = "null";
    public static       String     monetpwd               = "null";
    public static       String     monetimei              = "null";
    public static       String     ClientName             = "null";
    public static       String     ClientMobile           = "null";
    public static       String     Clientnextduedate      = "null";
    public static       String     Clientpolicyno         = "null";
    public static       String     Branchcode             = "null";
    public static       String     Agentcode              = "null";
    public static       String     Agentlevel             = "null";
    public static       String     ProvinceCode           = "null";
    public static       String     CityCode               = "null";
    public static       String     secretKey              = "";
    public static       String     Creaditagent           = "null";
    public static       String     CreaditAmount          = "null";
    public static       String     Creaditpolicy          = "null";
    public static       String     monthpersistency       = "null";
    public static       String     Quater1                = "null";
    public static       String     Quater2                = "null";
    public static       String     Yeartoyear1            = "null";
    public static       String     Yeartoyear2            = "null";
    /**
     * Fields without initializers here and below, such as CHECKINGNAME and Amount, start as real
     * null references and need a null check before use.
     */
    public static       String[]   selected_month;
    public static       String[]   selected_month_orphan;
    public static       String     statusAPP              = "";
    public static       String     Indptr                 = "";
    public static       String     CustomerName           = "";
    public static       String     CustomerCnic           = "";
    public static       String     CustomerAdress         = "";
    public static       String     Email                  = "";
    public static       String     CONTACTNO              = "";
    public static       String     CITYINDEX              = "";
    public static       String     CHECKINGNAME;
    public static       String     STATUS                 = "";
    public static       String     GENERATEBY             = "";
    public static       String     GENERATEDATE           = "";
    public static       String     ASSIGNBY               = "";
    public static       String     ASSIGNDATE             = "";
    public static       String     ASSIGNTO               = "";
    public static       String     LASTFOLLOWUPDATE       = "";
    public static       String     SOURCEINDEX            = "";
    public static       String     PRIORITY               = "";
    public static       String     COMMENTS               = "";
    public static       String     MAMOUNT                = "";
    public static       String     PERIOD                 = "";
    public static       String     PCOMMUNICATION         = "";
    public static       String     PDATE                  = "";
    public static       String     MEDIUMINDEX            = "";
    public static       String     ISCOMPLETE             = "";
    public static       String     ENTRYFROM              = "";
    public static       String     ASSIGNTYPE             = "";
    public static       String     PRODUCTPREFIX          = "";
    public static       String     CAMPAIGNINDEX          = "";
    public static       String     CCIDENTITY             = "";
    public static       String     AGENTINDEX             = "";
    public static       String     GENERATEDLEADCC        = "";
    public static       String     LEADCHECK              = "";
    public static       String     CITYINDEXCS            = "";
    public static       String     SUBSOURCE              = "";
    public static       String     DEPENDENTS             = "";
    public static       String     MARITALSTATUS          = "";
    public static       String     PROFESSION             = "";
    public static       String     CHILDREN               = "";
    public static       String     Amount;
    /**
     * Static and shared: AgentPendingRequest stores its branch count here, overwriting whatever
     * another fragment left.
     */
    public static       int        length;
    public static       int        pos;
    /**
     * Instance fields holding the last timestamps taken by setdate and getmonth.
     */
    long   date;
    long   cmonth;
    public int docreport;


    /**
     * Centers the toast with zero offsets; the long variant below differs only in duration.
     */
    public static void showShortToastInCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToastInCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The Dismiss action has an empty listener; Snackbar hides itself when its action is tapped,
     * so the button still closes it.
     */
    public static void showLongSnackbar(View v, String message) {
        Snackbar snack = Snackbar.make(v, message, Snackbar.LENGTH_LONG).setAction("Dismiss",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

        snack.setActionTextColor(Color.RED);

        // The message TextView is found by the design library's snackbar_text id to color the text
        // cyan, while the action text is red.
        View view = snack.getView();
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.CYAN);

        snack.show();
    }

    /**
     * Only request code 1 is inspected, and both of its outcomes take no action; any other code
     * falls through the switch and the method ends.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
                return;
        }
    }

    /**
     * Zero-pads to at least two characters: pad(7) gives "07", pad(12) gives "12". Any value below
     * 10, negatives included, gets the prefix, so pad(-5) gives "0-5".
     */
    public static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Casts the host activity; getActivity returns null before attach or after detach, and a host
     * of another class throws ClassCastException. AgentPendingRequest relies on this for its
     * dialogs and spinner adapter.
     */
    protected MainActivity getMainActivity() {

        return ((MainActivity) getActivity());
    }

    /**
     * Same cast rule, for fragments hosted by the login or password activity.
     */
    protected LoginActivity getLoginActivity() {
        return (LoginActivity) getActivity();
    }

    protected PasswordActivity getPasswordActivity() {
        return (PasswordActivity) getActivity();
    }

    // Included Methods For GetDate

    public String setdate() {

        // Formats the current time as two-digit day, short month name in the default locale and
        // four-digit year, stores it in the static Current_date for other readers, and returns it.
        date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        Current_date = sdf.format(date);

        return Current_date;
    }

    public String getmonth() {
        // Same pattern for the month number, "01" to "12", stored in the static Current_month.
        cmonth = System.currentTimeMillis();
        SimpleDateFormat sdt = new SimpleDateFormat("MM");
        Current_month = sdt.format(cmonth);
        return Current_month;
    }

    /// Added Fragment
    public void CallFragment(BaseFragment callingFragment) {

        // Adds the new fragment over R.id.content_main without removing the current one, so both
        // stay in the container, and the back stack entry lets Back pop it off. commit is
        // asynchronous, so the fragment attaches on a later main-thread pass.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        fragmentTransaction.add(R.id.content_main, callingFragment);

        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();

    }

    public void CallFragmentLogin(BaseFragment callingFragment) {

        // Unlike CallFragment, replace removes what the frag_login container holds; the back stack
        // entry lets Back restore it.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.frag_login, callingFragment);

        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();

    }

}
