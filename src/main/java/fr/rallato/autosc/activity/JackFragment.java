/*
 * Drives the main toggle screen for the autostart service. Each tap reads the service state from
 * JackServiceController, starts or stops the service, then redraws the button label and the status
 * line, animating the status when the tap caused the change. Starting shows an earphone hint
 * snackbar, stored in a field so that stopping can dismiss it; its callback then offers a one-time
 * promotion for another app. That promotion is suppressed once JackState records it as dismissed
 * or the app is installed. Button taps, the promotion and the service state changes are logged
 * through CrashReporter.
 */
package fr.rallato.autosc.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.i;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.crashlytics.android.a.m;
import com.google.android.gms.ads.AdView;

import fr.rallato.autosc.R;
import fr.rallato.autosc.ads.AdUtils;
import fr.rallato.autosc.error.GradientDrawables;
import fr.rallato.autosc.prefs.JackState;
import fr.rallato.autosc.reporting.CrashReporter;
import fr.rallato.autosc.service.JackServiceController;
import fr.rallato.lib.util.intent.IntentUtils;
import fr.rallato.util.pkg.PackageUtils;

public class JackFragment extends i implements View.OnClickListener
{
    /**
     * Holds the latest plug-in hint so stopAutostart can act on it; it is null until the service
     * is first started from this screen.
     */
    protected Snackbar snackbar;

    private Button jackButton;
    private TextView statusView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_jack, container, false);
        jackButton = v.findViewById(R.id.buttonJack);
        statusView = v.findViewById(R.id.textViewStatus);
        jackButton.setOnClickListener(this);

        TextView textView = v.findViewById(R.id.textView);
        String destApp = a(R.string.dest_app);
        String text = a(R.string.link_sc_and_jack, destApp);
        textView.setText(text);

        AdView adView = v.findViewById(R.id.adView);
        AdUtils.setupBannerAd(adView);

        return v;
    }

    @Override
    public void r() {
        super.r();
        // Redraws without animation, since no toggle has just happened.
        updateState(false);
    }

    /**
     * Gated three times: host present, JackState not marked dismissed, and the promoted package
     * absent.
     */
    protected void showPromoSnackbar()
    {
        if (k() == null || !p()) {
            return;
        }
        if (!JackState.isScFinderDismissed()) {
            if (PackageUtils.isPackageInstalled(i(), "org.example.scfinder")) {
                // Do not show it since the app is installed
                return;
            }
            if ("soundcloud".equals("soundcloud")) {
                CrashReporter.logEvent(new m("autopromo shown"));
                View layout = k().findViewById(R.id.container);
                // The snackbar has an indefinite length, so it stays visible until its own
                // callback is triggered.
                Snackbar s = Snackbar.a(layout, a(R.string.scfinder_download_caption), Snackbar.LENGTH_INDEFINITE);
                s.a(a(R.string.try_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // The action re-checks the host because it can fire after the fragment has
                        // changed state.
                        if (!p() || k() == null) {
                            return;
                        }
                        CrashReporter.logEvent(new m("autopromo clicked"));
                        Intent intent = IntentUtils.getLaunchIntent(view.getContext(), "org.example.scfinder");
                        a(intent);
                    }
                });
                TextView textView = s
                        .a().findViewById(R.id.snackbar_text);
                // Puts the finder icon to the left of the snackbar text, spaced by a dimension
                // resource and centred vertically.
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_finder, 0, 0, 0);
                final int textPaddingPx = l().getDimensionPixelOffset(R.dimen.sc_finder_text_padding);
                textView.setCompoundDrawablePadding(textPaddingPx);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                s.a(new android.support.design.widget.b_2.a_2<Snackbar>() {
                    @Override
                    public void a(Snackbar transientBottomBar, int event)
                    {
                        // Records dismissal for whatever event the callback receives, so later
                        // calls to showPromoSnackbar stop at the JackState check.
                        JackState.setScFinderDismissed();
                    }
                });
                s.b();
            }
        }
    }

    /**
     * The button reads cancel while the service runs and yes while it is stopped. With animate
     * true, the status text changes only from the animation listener.
     */
    public void updateState(final boolean animate)
    {
        final JackServiceController serviceController = new JackServiceController();
        final boolean isRunning = serviceController.isServiceRunning();
        if (isRunning) {
            jackButton.setText(a(android.R.string.cancel));
        } else {
            jackButton.setText(a(android.R.string.yes));
        }

        if (!animate) {
            updateStatusText(isRunning);
        } else {
            animateStatus(isRunning, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    updateStatusText(isRunning);
                }
            });
        }
    }

    /**
     * Stops when i() gives null or p() is false. Running uses the dark colour and a gradient icon
     * built from ic_enable; stopped uses darker grey and the plain ic_disable icon.
     */
    protected void updateStatusText(boolean isRunning)
    {
        if (i() == null || !p()) {
            return;
        }
        if (isRunning) {
            statusView.setText(a(R.string.autostart_sc_enable, a(R.string.app_name)));
            statusView.setTextColor(android.support.v4.content.ContextCompat.getColor(i(), R.color.dark_color));
            Drawable icon = GradientDrawables.createGradientDrawable(i(), R.drawable.ic_enable);
            statusView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            statusView.setText(a(R.string.autostart_sc_disable, a(R.string.app_name)));
            statusView.setTextColor(android.support.v4.content.ContextCompat.getColor(i(), android.R.color.darker_gray));
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_disable, 0, 0, 0);
        }
    }

    protected void animateStatus(final boolean isRunning, AnimatorListenerAdapter adapter)
    {
        // If any guard fails, no animation starts and the adapter is never invoked.
        if (q() == null || k() == null || !p() || k().getWindowManager() == null) {
            return;
        }
        View view = q().findViewById(R.id.textViewStatus);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        k().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();
        // Reveal radius derived from the status view's size
        final int revealRadius = Math.max(viewWidth, viewHeight) / 2;
        Animator reveal = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Centred on the view. Running grows the circle from 0 to the radius; stopped shrinks
            // it from the radius to 0. This runs only on API 21 and above.
            reveal = ViewAnimationUtils.createCircularReveal(view, viewWidth / 2, viewHeight / 2, (isRunning) ? 0 : revealRadius, (isRunning) ? revealRadius : 0);
            reveal.setDuration(500);
        }
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        // The listener fires when the fade out ends, before the fade in
        AnimatorSet animatorSet = new AnimatorSet();
        if (isRunning) {
            fadeOut.setDuration(250);
            fadeIn.setDuration(400);
            // Running: a 250 ms fade out, then a 400 ms fade in played together with the reveal.
            AnimatorSet.Builder builder = animatorSet.play(fadeIn).after(fadeOut);
            if (reveal != null) {
                builder.with(reveal);
            }
            fadeOut.addListener(adapter);
        } else {
            fadeIn.setDuration(250);
            fadeOut.setDuration(500);
            // Stopped: a 500 ms fade out played together with the shrinking reveal, then a 250 ms
            // fade in.
            AnimatorSet.Builder builder = animatorSet.play(fadeOut).before(fadeIn);
            if (reveal != null) {
                builder.with(reveal);
            }
            fadeOut.addListener(adapter);
        }
        animatorSet.start();
    }

    @Override
    public void onClick(View v)
    {
        onToggle();
    }

    /**
     * Chooses the action from the state reported before the tap, then redraws with animation from
     * the state reported afterwards.
     */
    private void onToggle()
    {
        if (k() == null || !p()) {
            return;
        }
        JackServiceController serviceController = new JackServiceController();
        if (!serviceController.isServiceRunning()) {
            startAutostart();
        } else {
            stopAutostart();
        }
        updateState(true);
    }

    private void startAutostart()
    {
        Context context = k();
        if (context == null) {
            return;
        }
        showPlugInSnackbar();
        // The hint is shown before the service start is requested.
        new JackServiceController().startJackService();

        // Two events are logged: a shared "autostart button" event carrying a state attribute, and
        // a separate event named for the direction. stopAutostart mirrors this.
        m startEvent = new m("autostart button");
        startEvent.a("state", "start");
        CrashReporter.logEvent(startEvent);
        CrashReporter.logEvent(new m("autostart button on"));
    }

    protected void showPlugInSnackbar()
    {
        Context context = k();
        if (context == null) {
            return;
        }
        View layout = k().findViewById(R.id.container);
        // The long-length hint is kept in the field so a later stop can reach it.
        snackbar = Snackbar.a(layout, a(R.string.try_to_plug_earphones, a(R.string.app_name)), Snackbar.LENGTH_LONG);
        snackbar.a(new android.support.design.widget.b_2.a_2<Snackbar>() {
            @Override
            public void a(Snackbar transientBottomBar, int event)
            {
                super.a(transientBottomBar, event);
                // Chains the promotion after the hint, so the promotion is only offered along the
                // start path.
                showPromoSnackbar();
            }
        });
        snackbar.b();
    }

    private void stopAutostart()
    {
        Context context = k();
        if (context == null) {
            return;
        }
        // Acts on the stored hint only when it exists and d() reports true, before the service
        // stop is requested.
        if (snackbar != null && snackbar.d()) {
            snackbar.c();
        }
        new JackServiceController().stopJackService();

        m stopEvent = new m("autostart button");
        stopEvent.a("state", "stop");
        CrashReporter.logEvent(stopEvent);
        CrashReporter.logEvent(new m("autostart button off"));
    }
}
