/*
 * Environment whose base URL is the dev value in EnvironmentConfig.
 */
package brireto.takaful.Config;

public class DevEnvironment implements Environment {
    @Override
    public String getBaseUrl() {
        return EnvironmentConfig.BASE_URL_DEV;
    }
}
