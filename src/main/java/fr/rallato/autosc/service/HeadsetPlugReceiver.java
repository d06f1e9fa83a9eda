/*
 * Handles headset plug broadcasts. On a plug-in, and only while the phone has no call ringing or
 * active, it opens SoundCloud through SoundCloudLauncher. SoundCloudLauncher falls back to an
 * install notification. Unplugging and unknown states are only logged.
 */
package fr.rallato.autosc.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import fr.rallato.autosc.error.SoundCloudLauncher;
import fr.rallato.util.telephony.TelephonyUtils;

public class HeadsetPlugReceiver extends BroadcastReceiver{
    private final String tag = "jack";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            // The default -1 marks a missing extra, which falls to the default branch.
            int state = intent.getIntExtra("state", -1);
            switch (state) {
                case 0:
                    Log.d(tag, "Headset is unplugged");
                    break;
                case 1:
                    Log.d(tag, "Headset is plugged");
                    launchIfNotInCall(context);
                    break;
                default:
                    Log.d(tag, "I have no idea what the headset state is");
            }
        }
    }

    private void launchIfNotInCall( Context context )
    {
        TelephonyManager tManager = TelephonyUtils.getTelephonyManager(context);
        int state = tManager.getCallState();

        // Ringing and off-hook states skip the launch, so playback never starts over a call.
        if ( state != TelephonyManager.CALL_STATE_IDLE )
            return;

        SoundCloudLauncher launcher = new SoundCloudLauncher( context );
        launcher.launchSoundCloudApp();
    }

}
