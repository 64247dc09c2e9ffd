/*
 * Returns LiveEnvironment when APP_ENVIRONMENT is the "LIVE" literal, otherwise DevEnvironment.
 */
package brireto.takaful.Config;

public class EnvironmentFactory {

    public Environment EnvironmentFactory() {
        if (EnvironmentConfig.APP_ENVIRONMENT == "LIVE") {
            return new LiveEnvironment();
        } else {
            return new DevEnvironment();
        }
    }

}
