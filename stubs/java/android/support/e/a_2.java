package android.support.e;

import android.content.Context;

/** Stand-in for MultiDex, under the name its caller uses: on this host there is nothing to install. */
public class a_2
{
    public static void a(Context context)
    {
    }
}
