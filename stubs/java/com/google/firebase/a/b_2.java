package com.google.firebase.a;

/** Stand-in for the components library's EventHandler, under the name its callers use. */
public interface b_2<T>
{
    void a(a_2<T> event);
}
