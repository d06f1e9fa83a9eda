/*
 * Checks whether a service with a given class name is running by scanning the ActivityManager's
 * list of running services.
 */
package fr.rallato.util.service;

import android.app.ActivityManager;
import android.content.Context;

import fr.rallato.util.system.SystemServices;

public class ServiceUtils
{
    public static boolean isServiceRunning(Context context, String serviceClassName)
    {
        // A null or empty name returns false without querying the system.
        if (serviceClassName == null || serviceClassName.isEmpty()) {
            return false;
        }
        // Integer.MAX_VALUE asks for as many entries as the system will return; the name must
        // match the fully qualified class name exactly.
        for (ActivityManager.RunningServiceInfo iterator : getActivityManager(context).getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClassName.equals(iterator.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static ActivityManager getActivityManager(Context context) {
        return SystemServices.getActivityManager(context);
    }
}
