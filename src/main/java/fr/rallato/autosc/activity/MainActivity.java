/*
 * Hosts the app's single screen: it sets the layout and toolbar, initialises the ads SDK with the
 * app id from resources, and offers a menu item that opens the privacy policy in WebViewActivity.
 * In b() it places a JackFragment in the container when SoundCloud is installed and an
 * InstallFragment when it is not.
 */
package fr.rallato.autosc.activity;

import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v7.app.c;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.h;

import fr.rallato.autosc.R;
import fr.rallato.autosc.error.SoundCloudLauncher;

public class MainActivity extends c
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);

        /* AdMob */
        h.a(getApplicationContext(), getString(R.string.admob_app_id));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.privacy_policy, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.policy) {
            WebViewActivity.Companion.start(this, "https://policy.example/privacy");
            return true;
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void b()
    {
        super.b();
        // The installation check is repeated on every call to b(), so the choice follows the
        // current install state.
        i fragment = createContentFragment();
        f().a().a(R.id.container, fragment).
            b();
    }

    private i createContentFragment()
    {
        i fragment;
        SoundCloudLauncher scLauncher = new SoundCloudLauncher(this);
        // Installed means the toggle screen; otherwise the install prompt is shown.
        if (scLauncher.isSoundCloudInstalled()) {
            fragment = new JackFragment();
        } else {
            fragment = new InstallFragment();
        }
        return fragment;
    }
}
