/*
 * Opens the SoundCloud app, or sends the user toward its store page when it cannot be launched,
 * either directly or through a notification. launchSoundCloudApp checks the install first, then
 * asks the package manager for a launch intent. A missing intent is logged to Crashlytics and
 * handled like a missing install. The class is also a dialog click listener that opens the same
 * store page.
 */
package fr.rallato.autosc.error;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;

import fr.rallato.autosc.R;
import fr.rallato.util.market.MarketUtils;
import fr.rallato.util.notification.NotificationUtils;
import fr.rallato.util.pkg.PackageUtils;

public class SoundCloudLauncher implements DialogInterface.OnClickListener {
    private Context context;

    public SoundCloudLauncher( Context context ) {
        this.context = context;
    }

    public void openSoundCloud()
    {
        Intent marketIntent = MarketUtils.getMarketIntent(context, "com.soundcloud.android");
        context.startActivity( marketIntent );
    }

    public boolean isSoundCloudInstalled()
    {
        return PackageUtils.isPackageInstalled(context, "com.soundcloud.android" );
    }

    public void launchSoundCloudApp()
    {
        if ( !isSoundCloudInstalled() )
        {
            showInstallNotification();
        }
        else
        {
            PackageManager manager = context.getPackageManager();
            Intent i = manager.getLaunchIntentForPackage( "com.soundcloud.android" );
            // An installed package can still have no launch intent, for example when it has no
            // launcher activity. The log repeats the install check so a report shows both results.
            if ( i == null )
            {
                com.crashlytics.android.Crashlytics.log( "NoLaunchIntentForPackage " + Boolean.toString( isSoundCloudInstalled() ) + " com.soundcloud.android" );
                com.crashlytics.android.Crashlytics.logException( new NoLaunchIntentException() );
                showInstallNotification();
                return;
            }


            context.startActivity( i );
        }
    }


    public void showInstallNotification()
    {

        Intent marketIntent = MarketUtils.getMarketIntent(context, "com.soundcloud.android");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras on each call.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, marketIntent, PendingIntent.FLAG_UPDATE_CURRENT );


        Notification.Builder builder = new Notification.Builder(context );
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        builder.setContentTitle(context.getString(R.string.notif_scapp_title, context.getString(R.string.dest_app) ));
        builder.setContentText(context.getString(R.string.notif_scapp_content, context.getString(R.string.dest_app)));
        builder.setContentIntent(pIntent);
        NotificationManager notificationManager = NotificationUtils.getNotificationManager(context);
        Notification notification = builder.getNotification();
        NotificationUtils.applyPersistentFlags( notification );
        // The fixed id 334 means a repeated call replaces the earlier notification instead of
        // stacking a new one.
        notificationManager.notify(334, notification);

    }

    /**
     * Ignores which button was pressed: any click opens the store page.
     */
    @Override
    public void onClick(DialogInterface dialog, int which )
    {
        context.startActivity( MarketUtils.getMarketIntent(context, "com.soundcloud.android") );
    }
}
