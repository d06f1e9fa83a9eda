/*
 * Opens one page in a WebView that fills the whole activity. Companion.start puts the address into
 * the launching intent under EXTRA_URL, and onCreate reads that extra back and loads it.
 */
package fr.rallato.autosc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one web page, such as the privacy policy.
 */
public class WebViewActivity extends Activity
{
    /**
     * The key that both start and onCreate use, so the address put in by one is found by the
     * other.
     */
    private static final String EXTRA_URL = "url";

    public static final Companion Companion = new Companion();

    public static final class Companion
    {
        public void start(Context context, String url)
        {
            context.startActivity(new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
