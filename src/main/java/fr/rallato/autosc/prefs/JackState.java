/*
 * Keeps two values in preferences through the application context: the service's running flag and
 * whether the SoundCloud finder was dismissed. The running flag may be absent. initialize writes
 * false in that case, and isJackRunning reads an absent flag as false.
 */
package fr.rallato.autosc.prefs;

import android.preference.PreferenceManager;

import fr.rallato.autosc.activity.JackApplication;
import fr.rallato.util.prefs.PreferenceUtils;

public class JackState extends PreferenceUtils {


    public static void initialize()
    {
        if ( getJackRunningValue() == null )
        {
            JackState.markJackStopped();
        }
    }


    public static boolean isScFinderDismissed()
    {
        return PreferenceManager.getDefaultSharedPreferences( JackApplication.appContext ).getBoolean( "KEY_SC_FINDER_DISMISSED", false );
    }

    public static void setScFinderDismissed()
    {
        PreferenceManager.getDefaultSharedPreferences( JackApplication.appContext ).edit().putBoolean( "KEY_SC_FINDER_DISMISSED", true ).apply();
    }



    public static void setJackRunning( boolean running)
    {
        saveBoolean( JackApplication.appContext, "key_jack_running", running );
    }

    private static String getJackRunningValue()
    {
        return getString( JackApplication.appContext, "key_jack_running", null );
    }

    public static boolean isJackRunning() {
        String value = getJackRunningValue();
        // Boolean.parseBoolean returns true only for "true" in any case. Any other stored text
        // reads as not running.
        return value == null ? false : Boolean.parseBoolean( value );
    }

    public static void markJackStopped()
    {
        setJackRunning(false);
    }


}
