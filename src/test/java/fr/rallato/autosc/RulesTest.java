/*
 * Checks two rules under Robolectric. JackState keeps its running flag as the strings true and
 * false under key_jack_running in the default shared preferences. ServiceUtils reports a service
 * as running only when it is given the service's full class name.
 */
package fr.rallato.autosc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.rallato.autosc.prefs.JackState;
import fr.rallato.autosc.service.JackService;
import fr.rallato.util.service.ServiceUtils;

@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
    @Test
    public void runningFlagIsStoredAsTextAndSurvivesInitialize()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Device.app());
        // commit writes synchronously, so the preferences are empty before the first read, and an
        // absent key reads as not running.
        prefs.edit().clear().commit();
        assertFalse(JackState.isJackRunning());
        JackState.initialize();
        // initialize stores the text false when nothing is stored, but after setJackRunning(true)
        // it keeps the stored true, as the last assert shows.
        assertEquals("false", prefs.getString("key_jack_running", null));

        JackState.setJackRunning(true);
        assertEquals("true", prefs.getString("key_jack_running", null));
        JackState.initialize();
        assertTrue(JackState.isJackRunning());
    }

    @Test
    public void serviceIsRunningOnlyUnderItsExactClassName()
    {
        Context app = Device.app();
        Device.serviceRunning(true);
        assertTrue(ServiceUtils.isServiceRunning(app, JackService.class.getName()));
        // With JackService listed as running, its simple name, a longer name, null and an empty
        // string all give false.
        assertFalse(ServiceUtils.isServiceRunning(app, "JackService"));
        assertFalse(ServiceUtils.isServiceRunning(app, JackService.class.getName() + "2"));
        assertFalse(ServiceUtils.isServiceRunning(app, null));
        assertFalse(ServiceUtils.isServiceRunning(app, ""));
    }
}
