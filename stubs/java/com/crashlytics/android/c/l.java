package com.crashlytics.android.c;

/** Stand-in for the crash reporting core settings (CrashlyticsCore), under the name its caller uses. */
public class l
{
    /** The core's builder */
    public static class a_2
    {
        /** disabled */
        public a_2 a(boolean disabled)
        {
            // disabled is ignored; the real builder applies it.
            return this;
        }

        /** build */
        public l a()
        {
            return new l();
        }
    }
}
