/*
 * Tests o with one shared log. Handlers append what they receive and the executors from
 * executor(name) append their name before running the task. Each test then asserts the exact
 * sequence in the log, so both the order of delivery and the executor used are checked.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.a.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class EventBusTest
{
    /**
     * Entries are added in call order by both executors and handlers, so one list records which
     * executor ran each task and what the handler saw.
     */
    private final List<Object> log = new ArrayList<>();

    /** An executor that logs its name, then runs the task. */
    private Executor executor(String name)
    {
        return task -> {
            log.add(name);
            task.run();
        };
    }

    @Test
    public void eventsAreHeldUntilDeliveryStartsThenDeliveredInOrderOnce()
    {
        // Runnable::run runs each task at once on the calling thread, so the log follows call
        // order exactly.
        o bus = new o(Runnable::run);
        bus.a(String.class, event -> log.add(event.b()));
        bus.a(new a_2<>(String.class, "one"));
        bus.a(new a_2<>(String.class, "two"));
        // Nothing is handled before the first no-argument a() call.
        assertTrue(log.isEmpty());

        bus.a();
        // The second no-argument a() call must not hand out the held events again, so the log
        // stays one, two.
        bus.a();
        assertEquals(List.of("one", "two"), log);
    }

    @Test
    public void eventsGoToTheHandlersOfTheirTypeOnTheirExecutors()
    {
        o bus = new o(executor("default"));
        bus.a(String.class, executor("own"), event -> log.add(event.b()));
        bus.a(Integer.class, event -> log.add(event.b()));
        bus.a();

        bus.a(new a_2<>(String.class, "text"));
        bus.a(new a_2<>(Integer.class, 7));
        // The String handler ran on its own executor ("own" then "text"), and the Integer handler
        // ran on the constructor's default ("default" then 7).
        assertEquals(List.of("own", "text", "default", 7), log);
    }

    @Test
    public void nullEventsAndHandlersAreRefused()
    {
        o bus = new o(Runnable::run);
        assertThrows(NullPointerException.class, () -> bus.a((a_2<?>) null));
        assertThrows(NullPointerException.class, () -> bus.a(String.class, null));
    }
}
