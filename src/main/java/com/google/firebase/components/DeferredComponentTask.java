package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runs one of three deferred component tasks, chosen by {@code kind}:
 * supplying an optional provider, adding to a lazy set, or delivering an event.
 */
public final class DeferredComponentTask implements Runnable {
    /**
     * kind picks the branch in run(): 0 and 1 come from the first two constructors, 2 from the third.
     * Each constructor fixes the runtime types of target and argument to match its branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredComponentTask(OptionalProvider optionalProvider, Provider provider) {
        this.kind = 0;
        this.target = optionalProvider;
        this.argument = provider;
    }

    public DeferredComponentTask(LazySet lazySet, Provider provider) {
        this.kind = 1;
        this.target = lazySet;
        this.argument = provider;
    }

    public DeferredComponentTask(Map.Entry entry, Event event) {
        this.kind = 2;
        this.target = entry;
        this.argument = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                OptionalProvider optionalProvider = (OptionalProvider) this.target;
                Provider provider = (Provider) this.argument;
                // The handler is read and cleared under the same lock that stores the provider. It
                // is invoked only after the lock is released.
                optionalProvider.set(provider);
                break;
            }
            case 1: {
                LazySet lazySet = (LazySet) this.target;
                Provider provider = (Provider) this.argument;
                // While the set is not built yet, the provider itself is kept. Otherwise its value
                // is fetched now, still inside the lock.
                lazySet.add(provider);
                break;
            }
            default:
                ((EventHandler) ((Map.Entry) this.target).getKey()).handle((Event) this.argument);
                break;
        }
    }
}
