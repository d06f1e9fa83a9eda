package com.google.firebase.a;

import java.util.concurrent.Executor;

/** Stand-in for the components library's Subscriber interface, under the name its implementer uses. */
public interface c
{
    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);

    <T> void a(Class<T> type, b_2<? super T> handler);
}
