/*
 * Reports whether a package with the given name is installed.
 */
package fr.rallato.util.pkg;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils
{
    public static boolean isPackageInstalled(Context context, String uri) {
        try {
            return context.getPackageManager().getPackageInfo(uri, PackageManager.GET_META_DATA) != null;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name makes the lookup throw, which is reported as not installed.
            return false;
        }
    }
}
