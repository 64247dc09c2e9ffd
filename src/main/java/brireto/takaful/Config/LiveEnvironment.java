/*
 * Environment whose base URL is the live value in EnvironmentConfig.
 */
package brireto.takaful.Config;

public class LiveEnvironment implements Environment {
    @Override
    public String getBaseUrl() {
        return EnvironmentConfig.BASE_URL_LIVE;
    }
}
