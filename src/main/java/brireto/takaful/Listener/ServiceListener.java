/*
 * Callback pair reporting either a success value or an error value.
 */
package brireto.takaful.Listener;

import org.json.JSONException;

public interface ServiceListener<T,E> {
    void success(T object) throws JSONException;
    void error(E object);
}
