/*
 * Checks three ways a DeferredComponentTask delivers when run: it hands a provider to an empty
 * OptionalProvider, adds a provider to a LazySet, or passes an event to the handler that is the
 * key of a map entry. Each test builds the target, runs the task once on the calling thread and
 * asserts what arrived.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;

/** com.google.firebase.components.DeferredComponentTask runs the three deferred component tasks. */
public class DeferredComponentTaskTest {

    @Test
    public void optionalProviderReceivesItsProviderAndTellsTheWaitingHandler() {
        OptionalProvider<String> optional = OptionalProvider.empty();
        String[] handed = new String[1];
        // The handler is registered before run, so the test shows that a handler already waiting
        // is called once the provider is set; the one-element array lets the lambda record what it
        // got.
        optional.whenAvailable(provider -> handed[0] = provider.get());
        new DeferredComponentTask(optional, () -> "value").run();
        assertEquals("value", optional.get());
        assertEquals("value", handed[0]);
    }

    @Test
    public void lazySetTakesProvidersBeforeAndAfterItIsBuilt() {
        LazySet<String> set = new LazySet<>(Collections.emptyList());
        new DeferredComponentTask(set, () -> "first").run();
        Set<String> built = set.get();
        // The set was fetched before this second run, so the assertion expects the set already
        // handed out to gain the later provider too.
        new DeferredComponentTask(set, () -> "second").run();
        assertEquals(Set.of("first", "second"), built);
    }

    @Test
    public void eventGoesToTheEntrysHandler() {
        Event<String> event = new Event<>(String.class, "payload");
        Object[] received = new Object[1];
        EventHandler<String> handler = e -> received[0] = e;
        // The entry's value is left null; the test only checks that its key, the handler, receives
        // the very same event object.
        new DeferredComponentTask(new AbstractMap.SimpleEntry<>(handler, null), event).run();
        assertSame(event, received[0]);
    }
}
