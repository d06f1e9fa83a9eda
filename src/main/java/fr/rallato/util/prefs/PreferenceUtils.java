/*
 * Wraps the default SharedPreferences for saving, reading and editing values.
 */
package fr.rallato.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils
{
    public static void saveBoolean(Context context, String spref, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        // Stores the flag as the string "true" or "false", so read it back with getString, not a
        // boolean getter.
        editor.putString(spref, String.valueOf(value));
        // commit writes synchronously before returning.
        editor.commit();
    }

    public static String getString(Context context, String spref, String _default) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(spref, _default);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit();
    }
}
