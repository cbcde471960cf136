/*
 * Checks that RegistrarFactory.USER_AGENT builds a UserAgentPublisher from the library versions a
 * ComponentContainer returns through setOf. The container is an anonymous class whose other
 * lookups all return null.
 */
package firebase.factories;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;

public class RegistrarFactoryTest {

    @Test
    public void userAgentPublisherIsBuiltFromTheContainersLibraryVersions() {
        ComponentContainer container = new ComponentContainer() {
            public <T> T get(Class<T> type) { return null; }
            public <T> Provider<T> getProvider(Class<T> type) { return null; }
            public <T> Deferred<T> getDeferred(Class<T> type) { return null; }
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) { return null; }
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                // setOf ignores the requested type and returns one version, named coupons with
                // version 2.1. The unchecked cast is needed because that element comes from the
                // factory's result, not as T. create(this) hands the same container to that
                // factory.
                return (Set<T>) Collections.singleton(
                        LibraryVersionComponent.create("coupons", "2.1").getFactory().create(this));
            }
        };
        Object publisher = RegistrarFactory.USER_AGENT.create(container);
        // The expected user agent joins name and version with a slash.
        assertEquals("coupons/2.1", ((UserAgentPublisher) publisher).getUserAgent());
    }
}
