/*
 * Checks the background paths under Robolectric: headset plugs while JackService runs, boot
 * completion, and clicks on the WidgetAutoStart widget. send idles the main looper after
 * broadcasting, so receivers have run before anything is asserted. startedService pops the next
 * started-service intent, so each call uses up one entry. The headset test changes one piece of
 * device state per step, in order: install, launcher activity, call state and finally the
 * service's destruction.
 */
package fr.rallato.autosc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import fr.rallato.autosc.Device;
import fr.rallato.autosc.R;
import fr.rallato.autosc.activity.WidgetAutoStart;
import fr.rallato.autosc.error.NoLaunchIntentException;
import fr.rallato.autosc.prefs.JackState;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest
{
    private static final String SC = "com.soundcloud.android";

    private final Application app = Device.app();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void send(Intent intent)
    {
        // sendBroadcast only queues delivery, and idle runs the receivers.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void plug(int state)
    {
        // In the headset plug broadcast the state extra is 1 for plugged and 0 for unplugged.
        send(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
    }

    private String startedService()
    {
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void headsetPlugLaunchesTheMusicAppOrOffersItsStorePage()
    {
        // The service is created and started here, and the last step of the test shows that plugs
        // do nothing once it is destroyed.
        ServiceController<JackService> service = Robolectric.buildService(JackService.class).create().startCommand(0, 1);
        String destApp = app.getString(R.string.dest_app);

        plug(1);
        // With the package missing, a plug posts notification 334, whose content intent opens its
        // store page.
        Notification notification = shadowOf(notifications).getNotification(334);
        assertEquals(app.getString(R.string.notif_scapp_title, destApp), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.notif_scapp_content, destApp), shadowOf(notification).getContentText());
        assertEquals("market://details?id=" + SC, shadowOf(notification.contentIntent).getSavedIntent().getDataString());

        notifications.cancelAll();
        Device.install(SC);
        plug(1);
        // Installed but with no launcher activity, a plug still gets the notification, logs a
        // NoLaunchIntentException under the Crashlytics tag and starts no activity.
        assertNotNull(shadowOf(notifications).getNotification(334));
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.throwable instanceof NoLaunchIntentException));
        assertNull(shadowOf(app).getNextStartedActivity());

        notifications.cancelAll();
        ComponentName main = new ComponentName(SC, SC + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = app.getPackageManager();
        // An activity with a MAIN/LAUNCHER filter gives the package a launch intent from here on.
        shadowOf(packageManager).addActivityIfNotPresent(main);
        shadowOf(packageManager).addIntentFilterForActivity(main, launcher);
        plug(0);
        // An unplug (0), a state of -1 and a plug during an off-hook call all leave no started
        // activity, which the following assert checks in one go.
        plug(-1);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        plug(1);
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        plug(1);
        // With the call idle, a plug opens the launcher activity and posts no notification 334.
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertNull(shadowOf(notifications).getNotification(334));

        service.destroy();
        plug(1);
        // After destroy, a plug starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenItWasRunning()
    {
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the preferences cleared, the following boot finds no stored running flag and starts
        // no service.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(startedService());

        // Once the flag is stored as running, boot starts JackService.
        JackState.setJackRunning(true);
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(JackService.class.getName(), startedService());
    }

    @Test
    public void widgetClickTogglesTheServiceAndToastsTheNewState() throws Exception
    {
        String appName = app.getString(R.string.app_name);
        // onUpdate for widget id 1 registers the click PendingIntent. FLAG_NO_CREATE only looks up
        // an existing one, so without onUpdate it would be null and send would throw.
        new WidgetAutoStart().onUpdate(app, AppWidgetManager.getInstance(app), new int[] {1});
        Intent clickIntent = new Intent(app, WidgetAutoStart.class).setAction(WidgetAutoStart.CLICK_ACTION);
        PendingIntent click = PendingIntent.getBroadcast(app, 0, clickIntent, PendingIntent.FLAG_NO_CREATE);

        // With no service shown as running, a click starts JackService and toasts the enabled
        // text.
        click.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JackService.class.getName(), startedService());
        assertEquals(app.getString(R.string.autostart_sc_enable, appName), ShadowToast.getTextOfLatestToast());

        // Once the service is shown as running, the next click stops it and toasts the disabled
        // text.
        Device.serviceRunning(true);
        click.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JackService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.autostart_sc_disable, appName), ShadowToast.getTextOfLatestToast());
    }
}
