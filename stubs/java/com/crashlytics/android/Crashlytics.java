package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.c.l;

/** Stand-in for the crash reporting kit: what it is given goes to android.util.Log. */
public class Crashlytics
{
    private static final String TAG = "Crashlytics";

    /** The kit's builder */
    public static class a_3
    {
        /** core */
        public a_3 a(l core)
        {
            // core is ignored; the real builder keeps it.
            return this;
        }

        /** build */
        public Crashlytics a()
        {
            return new Crashlytics();
        }
    }

    public static void log(String message)
    {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable)
    {
        Log.e(TAG, "logException", throwable);
    }
}
