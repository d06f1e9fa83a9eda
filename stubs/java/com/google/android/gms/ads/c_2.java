package com.google.android.gms.ads;

/** Stand-in for the ad SDK's AdRequest, under the name its caller uses. */
public class c_2
{
    /** The request's builder */
    public static class a_2
    {
        /** build */
        public c_2 a()
        {
            return new c_2();
        }
    }
}
