/*
 * Static switch and base URLs read by EnvironmentFactory and both Environment classes.
 */
package brireto.takaful.Config;

public class EnvironmentConfig {

    public static String APP_ENVIRONMENT = "LIVE";
    public static String BASE_URL_LIVE = "http://mobileapp.example:8881/agapptkfapi/";
    public static String BASE_URL_DEV = "http://mobileapp.example:8881/agapptkfapi/";

}
