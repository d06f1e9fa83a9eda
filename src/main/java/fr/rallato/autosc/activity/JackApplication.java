/*
 * Sets up the application: it stores the application Context in a static field, initialises
 * reporting through c.a with a kit built from the l builder, and then calls JackState.initialize.
 */
package fr.rallato.autosc.activity;

import a.a.a.a.c;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.c.l;

import fr.rallato.autosc.prefs.JackState;

public class JackApplication extends Application
{
    /**
     * Assigned in onCreate, so it stays null until the application has been created.
     */
    public static Context appContext;

    @Override
    public void onCreate()
    {
        super.onCreate();
        appContext = getApplicationContext();

        l crashlyticsKit = new l.a_2()
                .a(false)
                .a();
        c.a(this, new com.crashlytics.android.Crashlytics.a_3().a(crashlyticsKit).a());

        JackState.initialize();
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        android.support.e.a_2.a(this);
    }
}
