/*
 * Holds one key and value pair, both public and also readable through getters.
 */
package brireto.takaful.model;

public class TaskIDModel {

    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
