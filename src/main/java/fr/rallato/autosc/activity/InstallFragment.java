/*
 * Shows a screen with an install button, a caption formatted with the destination app's name, and
 * a banner ad. Tapping the button opens the SoundCloud launcher and logs an "install button"
 * event.
 */
package fr.rallato.autosc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.i;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.crashlytics.android.a.m;
import com.google.android.gms.ads.AdView;

import fr.rallato.autosc.R;
import fr.rallato.autosc.ads.AdUtils;
import fr.rallato.autosc.reporting.CrashReporter;
import fr.rallato.autosc.error.SoundCloudLauncher;

public class InstallFragment extends i implements View.OnClickListener
{
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container; the view is returned to the caller.
        View v = inflater.inflate(R.layout.fragment_install, container, false);

        ImageButton installButton = v.findViewById(R.id.button_install);
        // The button is optional in the layout; without it the screen has no click action.
        if (installButton != null) {
            installButton.setOnClickListener(this);
        }

        TextView caption = v.findViewById(R.id.install_caption);
        String destApp = a(R.string.dest_app);
        // The caption string takes the destination app name as its format argument.
        String text = a(R.string.install_sc_first, destApp);
        caption.setText(text);

        AdView adView = v.findViewById(R.id.adView);
        AdUtils.setupBannerAd(adView);

        return v;
    }

    @Override
    public void onClick(View v)
    {
        startInstall();
    }

    private void startInstall()
    {
        Context context = k();
        // Stops when k() gives no Context or p() is false, so nothing is launched or logged in
        // that case.
        if (context == null || !p()) {
            return;
        }
        SoundCloudLauncher launcher = new SoundCloudLauncher(context);
        launcher.openSoundCloud();

        // Logged only after the launcher call has returned.
        CrashReporter.logEvent(new m("install button"));
    }
}
