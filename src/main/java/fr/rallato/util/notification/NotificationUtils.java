/*
 * Helpers for notifications: one sets fixed flags on a Notification, and the other fetches the
 * NotificationManager through SystemServices.
 */
package fr.rallato.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import fr.rallato.util.system.SystemServices;

public class NotificationUtils
{
    public static Notification applyPersistentFlags(Notification notification)
    {
        // Overwrites any existing flags instead of adding to them, and returns the same object
        // that was passed in.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        return notification;
    }

    public static NotificationManager getNotificationManager(Context context)
    {
        return SystemServices.getNotificationManager(context);
    }
}
