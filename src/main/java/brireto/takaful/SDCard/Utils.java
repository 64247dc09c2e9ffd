/*
 * Static constants for a server endpoint, an APK download address and a changeable download
 * directory name.
 */
package brireto.takaful.SDCard;

public class Utils {

    public static final String SERVER_URL = "http://mobileapp.insurer.example:8881/agapptkfapi/agapploginlogs.php";
    public static final String downloadapkUrl = "https://branch.insurer.example/agapp/tagapplatest.apk";
    public static String downloadDirectory = "TAKAFULAPK";

}
