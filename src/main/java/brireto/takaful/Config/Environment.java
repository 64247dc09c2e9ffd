/*
 * Contract for supplying the server base URL of one deployment environment.
 */
package brireto.takaful.Config;

public interface Environment {

    String getBaseUrl();

}
