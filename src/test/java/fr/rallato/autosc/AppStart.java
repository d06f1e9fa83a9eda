/*
 * Starts MainActivity under Robolectric with native graphics and lets the main looper run its
 * queued work. It then prints the toolbar title, the class name of the fragment in the container
 * and every view under it. Finally it draws the window's decor view into a PNG named after that
 * fragment class. The sc.installed system property decides whether the package is installed before
 * the activity is built, which picks the screen that shows.
 */
package fr.rallato.autosc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fr.rallato.autosc.activity.MainActivity;

/**
 * The app's start, with Robolectric as its host: mvn -q test -Dtest=AppStart shows the install
 * screen; with -Dsc.installed=true the device has com.soundcloud.android, so the toggle screen
 * shows. It prints what the screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    @Test
    public void start() throws Exception
    {
        // Boolean.getBoolean reads a system property, so this is false unless -Dsc.installed=true
        // is passed. The install comes before buildActivity so the first screen already sees it.
        if (Boolean.getBoolean("sc.installed")) {
            Device.install("com.soundcloud.android");
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper, such as pending fragment transactions, so the
        // container holds its fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        String screen = activity.getFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName();
        System.out.println("Toolbar: " + activity.getActionBar().getTitle());
        System.out.println("Screen: " + screen);
        View decor = activity.getWindow().getDecorView();
        print(activity.findViewById(R.id.container));

        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the decor view first.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first. Any TextView, buttons included, prints its class and text. Other
     * view groups are only descended into, and any other leaf prints just its class name.
     */
    private static void print(View view)
    {
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else {
            System.out.println("  " + view.getClass().getSimpleName());
        }
    }
}
