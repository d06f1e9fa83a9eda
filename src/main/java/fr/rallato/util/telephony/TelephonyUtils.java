/*
 * Forwards the TelephonyManager lookup to SystemServices.
 */
package fr.rallato.util.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import fr.rallato.util.system.SystemServices;

public class TelephonyUtils
{
    public static TelephonyManager getTelephonyManager(Context context)
    {
        return SystemServices.getTelephonyManager(context);
    }
}
