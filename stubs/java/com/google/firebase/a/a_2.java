package com.google.firebase.a;

/** Stand-in for the components library's Event, under the name its callers use: a type and a payload. */
public class a_2<T>
{
    private final Class<T> type;
    private final T payload;

    public a_2(Class<T> type, T payload)
    {
        // No null checks, unlike Firebase.
        this.type = type;
        this.payload = payload;
    }

    /** getType */
    public Class<T> a()
    {
        return type;
    }

    /** getPayload */
    public T b()
    {
        return payload;
    }
}
