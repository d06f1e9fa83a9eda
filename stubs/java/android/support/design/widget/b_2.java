package android.support.design.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's BaseTransientBottomBar, under the name its callers use: a bar
 * added to the bottom of the view it is made on, and removed again on dismissal.
 */
public abstract class b_2<B extends b_2<B>>
{
    /** Dismiss events, as the design library numbers them. */
    static final int DISMISS_EVENT_ACTION = 1, DISMISS_EVENT_TIMEOUT = 2, DISMISS_EVENT_MANUAL = 3;

    /** The callback of a bar: a(bar, event) runs once for each dismissal. */
    public abstract static class a_2<B>
    {
        public void a(B transientBottomBar, int event)
        {
        }
    }

    private final ViewGroup parent;
    final LinearLayout view;
    private final int duration;
    private final List<a_2<B>> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dismiss(DISMISS_EVENT_TIMEOUT);

    b_2(ViewGroup parent, int duration)
    {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        view.setPadding(24, 24, 24, 24);
        view.setGravity(Gravity.CENTER_VERTICAL);
    }

    /** getView */
    public View a()
    {
        return view;
    }

    /** addCallback */
    @SuppressWarnings("unchecked")
    public B a(a_2<B> callback)
    {
        callbacks.add(callback);
        return (B) this;
    }

    /** show: LENGTH_LONG dismisses itself after its time, LENGTH_INDEFINITE never. */
    public void b()
    {
        // There is no queue here, unlike the design library, which dismisses a shown bar first.
        if (d()) {
            return;
        }
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration == Snackbar.LENGTH_LONG) {
            handler.postDelayed(timeout, 2750);
        }
    }

    /** dismiss */
    public void c()
    {
        dismiss(DISMISS_EVENT_MANUAL);
    }

    /** isShown */
    public boolean d()
    {
        return view.getParent() != null;
    }

    @SuppressWarnings("unchecked")
    void dismiss(int event)
    {
        if (!d()) {
            return;
        }
        handler.removeCallbacks(timeout);
        // Removed at once, while the design library animates the bar out first.
        parent.removeView(view);
        for (a_2<B> callback : new ArrayList<>(callbacks)) {
            callback.a((B) this, event);
        }
    }
}
