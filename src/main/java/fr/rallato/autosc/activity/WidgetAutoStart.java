/*
 * Provides a home-screen widget that toggles the autostart service on tap. updateWidget builds a
 * RemoteViews whose button sends a broadcast with CLICK_ACTION back to this provider and whose
 * image reflects whether the service runs. onReceive catches that action, flips the service
 * through JackServiceController.toggleService and shows a toast for the new state. Every other
 * broadcast goes only to the base provider.
 */
package fr.rallato.autosc.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;
import android.widget.Toast;

import fr.rallato.autosc.R;
import fr.rallato.autosc.service.JackServiceController;

public class WidgetAutoStart extends AppWidgetProvider
{
    /**
     * This one string ties the PendingIntent built in updateWidget to the check in onReceive; both
     * must use the same value.
     */
    public static String CLICK_ACTION = "autostartsc_appwidget_click_action";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds)
    {
        updateWidget(context);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals(CLICK_ACTION)) {
            JackServiceController serviceController = new JackServiceController();
            // The toggle returns true when it started the service, and that value picks the toast
            // text.
            boolean isStart = serviceController.toggleService();

            showToast(context, isStart);
        }

        // Still called for every action, so the base provider keeps dispatching the standard
        // widget broadcasts such as updates.
        super.onReceive(context, intent);
    }

    public static void updateWidget(Context context)
    {
        JackServiceController serviceController = new JackServiceController();
        Intent intent = new Intent(context, WidgetAutoStart.class);
        intent.setAction(CLICK_ACTION);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one matching
        // PendingIntent instead of creating new ones.
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Create a view for the widget
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.appwidget_autostart);
        // Set the click intent
        widgetView.setOnClickPendingIntent(R.id.butWidget, refreshPendingIntent);

        // A running service shows the gradient icon and a stopped one shows the disable icon; the
        // bitmap is decoded on each update.
        int iconId = serviceController.isServiceRunning() ? R.drawable.ic_gradient : R.drawable.ic_disable;
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconId);
        widgetView.setImageViewBitmap(R.id.butWidget, icon);

        ComponentName widget = new ComponentName(context, WidgetAutoStart.class);
        // Update the widget
        AppWidgetManager.getInstance(context).updateAppWidget(widget, widgetView);
    }

    private void showToast(Context context, boolean isStart)
    {
        String appName = context.getString(R.string.app_name);
        String text;
        // Uses the same enable and disable strings as the in-app status line, each formatted with
        // the app name.
        if (isStart) {
            text = context.getString(R.string.autostart_sc_enable, appName);
        } else {
            text = context.getString(R.string.autostart_sc_disable, appName);
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
