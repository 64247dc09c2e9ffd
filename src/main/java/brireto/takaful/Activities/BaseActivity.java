/*
 * Process-wide static fields holding the signed-in user's credentials and profile values, readable
 * from any class. They live until the process ends. UserName, Password and Type start as the
 * four-letter text "null", not a null reference, and the rest start empty.
 */
package brireto.takaful.Activities;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public static String UserName = "null";
    public static String Password = "null";
    public static String Type = "null";
    public static String PROVINCE = "";
    public static String PCL_LOCATDESC = "";
    public static String DESIGNATION = "";
    public static String AAC_EMAIL2 = "";
    public static String AAC_EMAIL1 = "";
    public static String AAG_BRTHDAT = "";
    public static String AAG_NAME = "";
    public static String AAG_MOBILE = "";
    public static String AAC_EMAIL = "";
    public static String AAG_JOINDAT = "";
    public static String BRANCH_CODE = "";
}
