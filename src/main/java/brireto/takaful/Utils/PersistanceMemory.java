/*
 * Stores and reads string values in the app's default shared preferences. Writes go through apply,
 * which saves in the background, and a missing key reads back as an empty string.
 */
package brireto.takaful.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PersistanceMemory {

    private final SharedPreferences preferences;

    public PersistanceMemory(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void savePreferences(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getSavedPreferences(String key) {
        return preferences.getString(key, "");
    }
}
