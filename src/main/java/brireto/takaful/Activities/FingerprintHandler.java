/*
 * Receives the outcome of a fingerprint scan started by FingerprintActivity. startAuth keeps the
 * login dialog and asks FingerprintManager to listen, and the callbacks report errors, failures
 * and hints as toasts. On the first success, tracked by the "my_first_time" preference, it saves
 * text taken from the authentication result under "CryptoObject" and clears the flag; later
 * successes show the saved text instead. Both success paths close the dialog passed to startAuth,
 * so startAuth must run before any callback fires.
 */
package brireto.takaful.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private CancellationSignal cancellationSignal;
    private Context context;
    String encrypted_fingerprint;
    final String PREFS_NAME = "MyPrefs";
    SharedPreferences sharedPreferences;
    /**
     * Dialog from the latest startAuth call, dismissed when authentication succeeds.
     */
    AlertDialog alertadd2;
    public FingerprintHandler(Context mContext) {
        context = mContext;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject,AlertDialog alertadd) {
        alertadd2=alertadd;
        // A fresh signal is created on each call and handed to authenticate, so each scan can be
        // cancelled through its own signal.
        cancellationSignal = new CancellationSignal();
        // Without the permission it returns before authenticate, so no callback arrives and the
        // dialog stays open until the user cancels it.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Passes flags 0 and a null handler; the cryptoObject ties this scan to the
        // keystore-backed cipher.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        Toast.makeText(context, "Authentication error\n" + errString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationFailed() {
        // Called for a finger that was read but not recognised; the scan keeps running, so the
        // dialog stays open.
        Toast.makeText(context, "Authentication failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Toast.makeText(context, "Authentication help\n" + helpString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // "my_first_time" is a different key from the activity's "my_first" flag, so the two
        // first-time states are tracked separately.
        boolean first_time = sharedPreferences.getBoolean("my_first_time",true);
        if (first_time){
            Log.d("SharedPreference","First time");
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String encrypted =result.toString();
            // Keeps the second piece of the result's string form split on "@"; for example "a@b@c"
            // gives "b".
            String split= encrypted.split("@")[1];
            editor.putString("CryptoObject",split);
            editor.apply();
            encrypted_fingerprint=split;
            Toast.makeText(context, ""+encrypted_fingerprint, Toast.LENGTH_SHORT).show();
            // commit writes the flag synchronously, so the next success takes the else branch.
            sharedPreferences.edit().putBoolean("my_first_time", false).commit();
            alertadd2.dismiss();

        }
        else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            String dataCheck = sharedPreferences.getString("CryptoObject", "");
                Toast.makeText(context, "data: " + dataCheck, Toast.LENGTH_SHORT).show();
            alertadd2.dismiss();


                }
    }
}
