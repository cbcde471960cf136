package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runs one of three deferred component tasks, chosen by {@code j}:
 * supplying an optional provider, adding to a lazy set, or delivering an event.
 */
public final class c_2 implements Runnable {
    /**
     * j picks the branch in run(): 0 and 1 come from the first two constructors, 2 from the third.
     * Each constructor fixes the runtime types of k and l to match its branch.
     */
    public final int j;
    public final Object k;
    public final Object l;

    public c_2(OptionalProvider optionalProvider, Provider lazySetMapper) {
        this.j = 0;
        this.k = optionalProvider;
        this.l = lazySetMapper;
    }

    public c_2(LazySet lazySet, Provider mapper) {
        this.j = 1;
        this.k = lazySet;
        this.l = mapper;
    }

    public c_2(Map.Entry entry, Event event) {
        this.j = 2;
        this.k = entry;
        this.l = event;
    }

    @Override
    public final void run() {
        switch (this.j) {
            case 0: {
                OptionalProvider optionalProvider = (OptionalProvider) this.k;
                Provider provider = (Provider) this.l;
                // The handler is read and cleared under the same lock that stores the provider. It
                // is invoked only after the lock is released.
                optionalProvider.set(provider);
                break;
            }
            case 1: {
                LazySet lazySet = (LazySet) this.k;
                Provider provider = (Provider) this.l;
                // While the set is not built yet, the provider itself is kept. Otherwise its value
                // is fetched now, still inside the lock.
                lazySet.add(provider);
                break;
            }
            default:
                ((EventHandler) ((Map.Entry) this.k).getKey()).handle((Event) this.l);
                break;
        }
    }
}
