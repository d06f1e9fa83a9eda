/*
 * Drives MainActivity and WebViewActivity under Robolectric and checks what each screen shows,
 * starts and logs. The helpers share one ActivityController per test. start builds and sets up the
 * activity, resume pauses and resumes it, and idle advances the main looper's clock so posted and
 * delayed work runs. screen and snackbarText read the fragment and the snackbar inside the
 * container. Device state such as installed packages, running services and logged events is set
 * and read through Device, always before the step that depends on it.
 */
package fr.rallato.autosc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fr.rallato.autosc.Device;
import fr.rallato.autosc.R;
import fr.rallato.autosc.ads.AdUtils;
import fr.rallato.autosc.prefs.JackState;
import fr.rallato.autosc.service.JackService;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
    private static final String SC = "com.soundcloud.android";

    private final Application app = Device.app();
    private final String appName = app.getString(R.string.app_name);
    /**
     * Set by start; resume, screen and snackbarText all use it, so each test calls start first.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start()
    {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Duration.ZERO runs only work that is already due and leaves delayed tasks queued.
        idle(Duration.ZERO);
        return controller.get();
    }

    private void resume()
    {
        // Pausing and then resuming the same activity lets a test see what a resume changes,
        // without building a new activity.
        controller.pause().resume();
        idle(Duration.ZERO);
    }

    private static void idle(Duration time)
    {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private Fragment screen()
    {
        return controller.get().getFragmentManager().findFragmentById(R.id.container);
    }

    /** The text of the snackbar shown in the container, or null. */
    private String snackbarText()
    {
        // The search is limited to the container, so null means no snackbar text is attached
        // there.
        TextView text = controller.get().findViewById(R.id.container).findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void startSetsUpTheAppThenItsToolbarAndMenu()
    {
        MainActivity activity = start();
        // Start stores the application in JackApplication.appContext and writes the running flag
        // as the text false.
        assertSame(app, JackApplication.appContext);
        assertEquals("false", PreferenceManager.getDefaultSharedPreferences(app).getString("key_jack_running", null));
        assertEquals(appName, activity.getActionBar().getTitle());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.policy));
    }

    @Test
    public void screenFollowsTheMusicAppOnEachResume()
    {
        start();
        // No package is installed yet, so the install screen shows.
        assertTrue(screen() instanceof InstallFragment);
        Device.install(SC);
        resume();
        // Installing and then resuming, with no restart, swaps in the toggle screen.
        assertTrue(screen() instanceof JackFragment);
    }

    @Test
    public void installButtonOpensTheStorePage()
    {
        MainActivity activity = start();
        TextView caption = activity.findViewById(R.id.install_caption);
        // The caption is install_sc_first formatted with the dest_app string.
        assertEquals(app.getString(R.string.install_sc_first, app.getString(R.string.dest_app)), caption.getText().toString());

        activity.findViewById(R.id.button_install).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + SC, intent.getDataString());
        assertTrue(Device.events().contains("install button {}"));
    }

    @Test
    public void toggleStartsAndStopsTheService()
    {
        Device.install(SC);
        MainActivity activity = start();
        JackFragment fragment = (JackFragment) screen();
        Button button = activity.findViewById(R.id.buttonJack);
        TextView status = activity.findViewById(R.id.textViewStatus);
        // The button reads yes while the service is off and cancel while it is on.
        assertEquals(app.getString(android.R.string.yes), button.getText().toString());

        button.performClick();
        // One second of looper time lets posted work run before the started service is read.
        idle(Duration.ofSeconds(1));
        assertEquals(JackService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(JackState.isJackRunning());
        // The shadowed service list does not follow start and stop by itself, so the test sets it
        // to match before updateState(true) redraws the state.
        Device.serviceRunning(true);
        fragment.updateState(true);
        idle(Duration.ofSeconds(1));
        assertEquals(app.getString(android.R.string.cancel), button.getText().toString());
        assertEquals(app.getString(R.string.autostart_sc_enable, appName), status.getText().toString());
        // When on, the status is in dark_color with a left-hand drawable; when off, it is in the
        // platform's darker gray.
        assertEquals(app.getColor(R.color.dark_color), status.getCurrentTextColor());
        assertNotNull(status.getCompoundDrawables()[0]);

        button.performClick();
        assertEquals(JackService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(JackState.isJackRunning());
        Device.serviceRunning(false);
        fragment.updateState(true);
        idle(Duration.ofSeconds(1));
        assertEquals(app.getString(android.R.string.yes), button.getText().toString());
        assertEquals(app.getString(R.string.autostart_sc_disable, appName), status.getText().toString());
        assertEquals(app.getColor(android.R.color.darker_gray), status.getCurrentTextColor());
        // Each click logs two events: one with the state it moves to, then one named on or off.
        assertTrue(Device.events().containsAll(List.of("autostart button {state=start}", "autostart button on {}",
                "autostart button {state=stop}", "autostart button off {}")));
    }

    @Test
    public void plugHintIsFollowedByThePromoOnce()
    {
        Device.install(SC);
        MainActivity activity = start();
        activity.findViewById(R.id.buttonJack).performClick();
        // The first click on the toggle shows the plug hint.
        assertEquals(app.getString(R.string.try_to_plug_earphones, appName), snackbarText());

        // After three more seconds the hint has gone and the promo snackbar shows.
        idle(Duration.ofSeconds(3));
        assertEquals(app.getString(R.string.scfinder_download_caption), snackbarText());
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.snackbar_text).getParent();
        // Index 0 is the text view and index 1 is the action button added after it.
        Button tryIt = (Button) bar.getChildAt(1);
        assertEquals(app.getString(R.string.try_it), tryIt.getText().toString());
        tryIt.performClick();
        assertEquals("market://details?id=org.example.scfinder", shadowOf(activity).getNextStartedActivity().getDataString());
        // The action opens the promoted app's store page, removes the bar and stores the
        // dismissal.
        assertNull(snackbarText());
        assertTrue(JackState.isScFinderDismissed());

        JackFragment fragment = (JackFragment) screen();
        fragment.showPromoSnackbar();
        // Once the promo is dismissed, showPromoSnackbar shows nothing.
        assertNull(snackbarText());
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        Device.install("org.example.scfinder");
        // With preferences cleared but the promoted app installed, the promo stays hidden as well.
        fragment.showPromoSnackbar();
        assertNull(snackbarText());
    }

    @Test
    public void policyMenuItemOpensThePolicyPage()
    {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.policy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent is handed to a new WebViewActivity, so its onCreate reads the url
        // extra that the menu action put in.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The WebView is the only child of the content frame because onCreate sets it as the whole
        // content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://policy.example/privacy", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bannersLogTheirEventsWithTheirPosition()
    {
        MainActivity activity = start();
        activity.findViewById(R.id.adView).performClick();
        Device.install(SC);
        resume();
        activity.findViewById(R.id.adView).performClick();
        // The events arrive in order, and each banner logs the screen it sits on as its position.
        assertEquals(List.of("banner loaded {position=install}", "banner clicked {position=install}",
                "banner loaded {position=jack}", "banner clicked {position=jack}"), Device.events());

        AdView other = new AdView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "other").build());
        // An ad unit id of other gives an empty string, not null.
        assertEquals("", AdUtils.getAdPosition(other));
    }
}
