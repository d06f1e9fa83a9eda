package android.support.design.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design library's Snackbar: a line of text, with an action button once one is
 * set. A tap on the action runs it and dismisses the bar.
 */
public final class Snackbar extends b_2<Snackbar>
{
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_LONG = 0;

    private Snackbar(ViewGroup parent, CharSequence text, int duration)
    {
        super(parent, duration);
        TextView textView = new TextView(parent.getContext());
        textView.setId(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** make, on the view that the bar is added to */
    public static Snackbar a(View view, CharSequence text, int duration)
    {
        // Adds to the given view itself. The design library walks up to a suitable parent.
        return new Snackbar((ViewGroup) view, text, duration);
    }

    /** setAction */
    public Snackbar a(CharSequence text, View.OnClickListener listener)
    {
        Button action = new Button(view.getContext());
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss(DISMISS_EVENT_ACTION);
        });
        view.addView(action);
        return this;
    }
}
