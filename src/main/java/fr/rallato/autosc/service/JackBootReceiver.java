/*
 * Restarts the service on any broadcast it receives, but only when the stored running flag is
 * true. A service the user stopped stays stopped.
 */
package fr.rallato.autosc.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.rallato.autosc.prefs.JackState;

public class JackBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JackState.isJackRunning())
            return;

        new JackServiceController().startJackService();
    }
}
