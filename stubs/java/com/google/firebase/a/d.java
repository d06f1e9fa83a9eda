package com.google.firebase.a;

/** Stand-in for the components library's Publisher interface, under the name its implementer uses. */
public interface d
{
    void a(a_2<?> event);
}
