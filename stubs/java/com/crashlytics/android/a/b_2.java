package com.crashlytics.android.a;

import android.util.Log;

/** Stand-in for the analytics service (Answers), under the name its caller uses: events go to android.util.Log, tag "Answers". */
public class b_2
{
    private static final b_2 INSTANCE = new b_2();

    /** getInstance */
    public static b_2 c()
    {
        return INSTANCE;
    }

    /** logCustom */
    public void a(m event)
    {
        // Only logged, never sent.
        Log.i("Answers", event.toString());
    }
}
