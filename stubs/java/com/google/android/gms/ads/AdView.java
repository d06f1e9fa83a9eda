package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner: a plain placeholder that reads its unit id from the layout,
 * reports each request as loaded and a tap as a click. It fetches no ad.
 */
public class AdView extends TextView
{
    private final String adUnitId;
    private a_2 listener;

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.AdView);
        adUnitId = values.getString(R.styleable.AdView_adUnitId);
        values.recycle();
        setText("Ad");
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.b();
            }
        });
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void setAdListener(a_2 listener)
    {
        this.listener = listener;
    }

    /** loadAd */
    public void a(c_2 request)
    {
        if (listener != null) {
            // Always reports loaded, at once; the real SDK fetches asynchronously and may fail.
            listener.a();
        }
    }
}
