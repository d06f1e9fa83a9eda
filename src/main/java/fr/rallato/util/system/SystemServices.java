/*
 * Fetches system services from a Context and casts each to its manager type. The telephony lookup
 * goes through the generic getSystemService helper, and the other two call the Context directly.
 */
package fr.rallato.util.system;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

public class SystemServices
{
    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return ((TelephonyManager) getSystemService(context, Context.TELEPHONY_SERVICE));
    }

    public static Object getSystemService(Context context, String serviceName) {
        // Returns whatever Context.getSystemService gives for the name, including null when no
        // such service is available.
        return context.getSystemService(serviceName);
    }
}
