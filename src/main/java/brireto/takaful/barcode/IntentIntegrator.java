package brireto.takaful.barcode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks a barcode-scanning app for a scan by intent. The scan is started for a result from the
 * given activity, so the result comes back to that activity's onActivityResult under REQUEST_CODE.
 * Without a scanning app the scanner's store page is opened.
 */
public class IntentIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    private final Activity activity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public void initiateScan() {
        Intent scan = new Intent(ACTION_SCAN);
        scan.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            activity.startActivityForResult(scan, REQUEST_CODE);
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.zxing.client.android")));
        }
    }

    /**
     * Null for another request code. A cancelled scan gives a result whose contents are null.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            return new IntentResult(data.getStringExtra("SCAN_RESULT"));
        }
        return new IntentResult(null);
    }
}
