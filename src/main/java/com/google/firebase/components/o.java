/*
 * Implements a publish/subscribe dispatcher that holds published events in a queue until a() is
 * called, then delivers them and switches to direct delivery. Subscribers register per class
 * together with an Executor, falling back to the one given to the constructor. Publishing looks up
 * subscribers by the class returned by event.a() and hands each one's call to its own executor.
 * The pendingEvents field is shared state under the object's lock: non-null means "buffer", null
 * means "dispatch now".
 */
package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class o implements com.google.firebase.a.c, com.google.firebase.a.d {
   /**
    * Maps an event class to its subscribers; the inner map is keyed by subscriber, so registering
    * the same subscriber twice for one class keeps one entry and replaces its executor.
    */
   private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.a.b_2<Object>, Executor>> handlersByType = new HashMap<>();
   // Events are held here until a() delivers them; null once delivery has started
   private Queue<com.google.firebase.a.a_2<?>> pendingEvents = new ArrayDeque<>();
   private final Executor defaultExecutor;

   o(Executor executor) {
      this.defaultExecutor = executor;
   }

   /**
    * Synchronized because handlersByType is a plain HashMap mutated by the synchronized
    * registration method; an unknown class yields an empty set and no delivery.
    */
   private synchronized Set<Map.Entry<com.google.firebase.a.b_2<Object>, Executor>> getSubscribers(com.google.firebase.a.a_2<?> event) {
      ConcurrentHashMap<com.google.firebase.a.b_2<Object>, Executor> subscribers = this.handlersByType.get(event.a());
      return subscribers == null ? Collections.emptySet() : subscribers.entrySet();
   }

   public void a(com.google.firebase.a.a_2<?> event) {
      com.google.android.gms.common.internal.o.a(event);
      synchronized(this) {
         // Checking and adding under the lock means an event published before the queue is swapped
         // out always lands in the queue that a() drains.
         if (this.pendingEvents != null) {
            this.pendingEvents.add(event);
            return;
         }
      }

      // Iteration runs outside the lock over the ConcurrentHashMap's weakly consistent entry set,
      // and each handler runs on its own executor, so delivery order across subscribers is not
      // fixed.
      for (Map.Entry<com.google.firebase.a.b_2<Object>, Executor> subscriber : this.getSubscribers(event)) {
         subscriber.getValue().execute(() -> ((com.google.firebase.a.b_2) subscriber.getKey()).a(event));
      }

   }

   public synchronized <T> void a(Class<T> type, Executor executor, com.google.firebase.a.b_2<? super T> subscriber) {
      com.google.android.gms.common.internal.o.a(type);
      com.google.android.gms.common.internal.o.a(subscriber);
      com.google.android.gms.common.internal.o.a(executor);
      // Creates the per-class map on first registration for that class.
      if (!this.handlersByType.containsKey(type)) {
         this.handlersByType.put(type, new ConcurrentHashMap<>());
      }

      ((ConcurrentHashMap)this.handlersByType.get(type)).put(subscriber, executor);
   }

   @Override
   public <T> void a(Class<T> type, com.google.firebase.a.b_2<? super T> handler) {
      // Registers with the executor passed to the constructor.
      this.a(type, this.defaultExecutor, handler);
   }

   /**
    * Takes the queue and sets the field to null under the lock, then replays outside it; a second
    * call finds null and does nothing.
    */
   final void a() {
      Queue<com.google.firebase.a.a_2<?>> oldQueue = null;
      synchronized(this) {
         if (this.pendingEvents != null) {
            oldQueue = this.pendingEvents;
            this.pendingEvents = null;
         }
      }

      if (oldQueue != null) {
         for (com.google.firebase.a.a_2<?> event : oldQueue) {
            // Because pendingEvents is now null, each replayed event goes through the direct
            // dispatch path.
            this.a(event);
         }

      }
   }

}
