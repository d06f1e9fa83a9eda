/*
 * Unbound, sticky service whose one job is to hold a HeadsetPlugReceiver while it runs.
 * ACTION_HEADSET_PLUG is delivered only to receivers registered at runtime, so it cannot live in
 * the manifest. The receiver is unregistered in onDestroy.
 */
package fr.rallato.autosc.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class JackService extends Service
{

    private HeadsetPlugReceiver headsetReceiver;

    @Override
    public IBinder onBind( Intent intent )
    {
        return null;
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId )
    {
        registerHeadsetReceiver();

        // START_STICKY asks the system to recreate the service after killing it, which registers
        // the receiver again.
        return START_STICKY;
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if ( headsetReceiver != null )
            unregisterReceiver( headsetReceiver );
    }




    private void registerHeadsetReceiver()
    {
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter( Intent.ACTION_HEADSET_PLUG );
        registerReceiver( headsetReceiver, filter );
    }


}
