/*
 * Loads banner ads and logs their lifecycle callbacks to CrashReporter. Each logged event carries
 * a position attribute derived by matching the AdView's unit id against two string resources.
 */
package fr.rallato.autosc.ads;

import com.crashlytics.android.a.m;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

import fr.rallato.autosc.R;
import fr.rallato.autosc.reporting.CrashReporter;

public class AdUtils
{
    /**
     * Returns "install" or "jack" when the unit id equals the matching resource; any other id
     * keeps the initial value.
     */
    public static String getAdPosition(final AdView adView)
    {
        String position = "";
        String adUnitId = adView.getAdUnitId();
        if (adUnitId.equals(adView.getContext().getString(R.string.admob_unit_id_install))) {
            position = "install";
        } else if (adUnitId.equals(adView.getContext().getString(R.string.admob_unit_id_jack))) {
            position = "jack";
        }
        return position;
    }

    /**
     * Each event carries a single attribute, "position".
     */
    private static void logAdEvent(final AdView adView, String event)
    {
        m adEvent = new m(event);
        adEvent.a("position", getAdPosition(adView));
        CrashReporter.logEvent(adEvent);
    }

    public static void setupBannerAd(final AdView adView)
    {
        // Builds a request with no custom options.
        c_2 adRequest = new c_2.a_2().a();

        // The listener is attached before adView.a(adRequest) is called, and each of its four
        // callbacks logs a differently labelled event after calling super.
        adView.setAdListener(new a_2() {
            @Override
            public void a() {
                super.a();
                logAdEvent(adView, "banner loaded");
            }

            @Override
            public void a(int errorCode) {
                super.a(errorCode);
                logAdEvent(adView, "banner failed");
            }

            @Override
            public void b() {
                super.b();
                logAdEvent(adView, "banner clicked");
            }

            @Override
            public void c() {
                super.c();
                logAdEvent(adView, "banner closed");
            }
        });

        adView.a(adRequest);
    }
}
