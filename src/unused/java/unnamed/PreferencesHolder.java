/*
 * Pairs a SharedPreferences instance with a key set; getClass() in the constructor throws if the
 * preferences are null.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesHolder {
    public final SharedPreferences preferences;
    public final Set keys;

    public PreferencesHolder(SharedPreferences preferences, Set set) {
        preferences.getClass();
        this.preferences = preferences;
        this.keys = set;
    }
}
