package com.google.android.gms.common.internal;

/** Stand-in for the services library's Preconditions, under the name its caller uses. */
public final class o
{
    /** checkNotNull */
    public static <T> T a(T reference)
    {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
