package com.google.android.gms.ads;

/** Stand-in for the ad SDK's AdListener, under the name its caller uses. */
public abstract class a_2
{
    /** onAdLoaded */
    public void a()
    {
    }

    /** onAdFailedToLoad */
    public void a(int errorCode)
    {
    }

    /** onAdOpened, on a click */
    public void b()
    {
    }

    /** onAdClosed */
    public void c()
    {
    }
}
