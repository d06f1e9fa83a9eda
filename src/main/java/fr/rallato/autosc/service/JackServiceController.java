/*
 * Starts and stops JackService through the application context, and updates the stored running
 * flag and the widget on each change. toggleService chooses its action from what the system
 * reports about the running service, not from the stored flag.
 */
package fr.rallato.autosc.service;

import android.content.Intent;

import fr.rallato.autosc.activity.JackApplication;
import fr.rallato.autosc.activity.WidgetAutoStart;
import fr.rallato.autosc.prefs.JackState;
import fr.rallato.util.service.ServiceUtils;

public class JackServiceController {

    private Class serviceClass = JackService.class;

    /**
     * Returns true when this call started the service, and false when it stopped it.
     */
    public boolean toggleService() {
        boolean serviceIsRunning;
        if ( isServiceRunning() ) {
            stopJackService();
            serviceIsRunning = false;
        }
        else {
            startJackService();
            serviceIsRunning = true;
        }
        return serviceIsRunning;
    }

    public void startJackService()
    {
        JackApplication.appContext.startService( createServiceIntent() );
        JackState.setJackRunning( true );
        WidgetAutoStart.updateWidget(JackApplication.appContext );
    }

    public void stopJackService()
    {
        JackApplication.appContext.stopService(createServiceIntent());
        JackState.setJackRunning( false );
        WidgetAutoStart.updateWidget(JackApplication.appContext );
    }

    public boolean isServiceRunning() {
        return ServiceUtils.isServiceRunning( JackApplication.appContext, serviceClass.getName() );
    }

    public Intent createServiceIntent() {
        return new Intent(JackApplication.appContext , serviceClass);
    }



}
