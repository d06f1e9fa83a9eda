package fr.rallato.lib.util.intent;

import android.content.Context;
import android.content.Intent;

import fr.rallato.util.market.MarketUtils;

public class IntentUtils
{
    /**
     * The package's launch intent, or its store page when it has none (not installed, for one).
     */
    public static Intent getLaunchIntent(Context context, String packageName)
    {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null launch intent falls back to the store page, so this always returns an intent,
        // even for a package that is not installed.
        return intent != null ? intent : MarketUtils.getMarketIntent(context, packageName);
    }
}
