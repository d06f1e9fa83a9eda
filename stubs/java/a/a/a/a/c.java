package a.a.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash reporting service's entry point (Fabric), under the name its caller uses:
 * it only writes the kits it is given to android.util.Log.
 */
public class c
{
    public static void a(Context context, Object... kits)
    {
        for (Object kit : kits) {
            Log.i("Fabric", "kit started: " + kit.getClass().getName());
        }
    }
}
