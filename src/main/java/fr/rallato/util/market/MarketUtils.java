package fr.rallato.util.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketUtils
{
    /**
     * The store page of the package.
     */
    public static Intent getMarketIntent(Context context, String packageName)
    {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
