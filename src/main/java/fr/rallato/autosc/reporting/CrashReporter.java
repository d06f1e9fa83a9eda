/*
 * Single point for logging events, which it passes on to the Crashlytics library.
 */
package fr.rallato.autosc.reporting;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.m;

public class CrashReporter
{
    public static void logEvent( m event )
    {
        b_2.c().a( event );
    }
}
