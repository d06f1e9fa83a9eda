/*
 * Sets device state through Robolectric shadows for the tests. It can install a package by name,
 * set the running-service list the activity manager reports, and read back the messages logged
 * under the Answers tag.
 */
package fr.rallato.autosc;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import fr.rallato.autosc.service.JackService;

/** What the device does that Robolectric does not, set through its shadows. */
public final class Device
{
    public static Application app()
    {
        return RuntimeEnvironment.getApplication();
    }

    public static void install(String packageName)
    {
        // Only the package name is set. That makes the package count as installed, but it has no
        // launcher activity, so getLaunchIntentForPackage still gives null for it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Shows JackService as running, or not. */
    public static void serviceRunning(boolean running)
    {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app(), JackService.class);
        // setServices replaces the whole list: false leaves it empty, and true makes JackService
        // the only running service.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** The analytics events logged so far. */
    public static List<String> events()
    {
        List<String> events = new ArrayList<>();
        // Each entry is the message of one log call under that tag, in the order logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            events.add(item.msg);
        }
        return events;
    }
}
