/*
 * Unit tests for retrofit2.CallbackDelivery: each builds a delivery from a call, the test callback
 * and either a Response or a Throwable, runs it, and checks which callback method received what.
 * The class sits in package retrofit2 so it can build
 * DefaultCallAdapterFactory.ExecutorCallbackCall, which Retrofit keeps package-private.
 */
package retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.junit.Test;

/** retrofit2.CallbackDelivery hands a call's outcome to its callback. */
public class CallbackDeliveryTest {
    /**
     * Runs delivered work inline, so the outcome is recorded before run() returns.
     */
    private final Executor direct = Runnable::run;
    /**
     * Slot 0 holds a delivered response and slot 1 a delivered failure; each test instance starts
     * with both null.
     */
    private final Object[] outcome = new Object[2];
    private final Callback<String> callback = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            outcome[0] = response;
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            outcome[1] = t;
        }
    };

    interface Service {
        @retrofit2.http.GET("ping")
        Call<String> ping();
    }

    /**
     * The Retrofit call is only created, never executed; canceling it first is what makes delivery
     * turn a response into an IOException with the message "Canceled".
     */
    private DefaultCallAdapterFactory.ExecutorCallbackCall<String> call(boolean canceled) {
        Call<String> delegate = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create()).build()
                .create(Service.class).ping();
        if (canceled) delegate.cancel();
        return new DefaultCallAdapterFactory.ExecutorCallbackCall<>(direct, delegate);
    }

    @Test
    public void responseAndFailureReachTheCallback() {
        Response<String> response = Response.success("body");
        new CallbackDelivery(call(false), callback, response).run();
        assertSame(response, outcome[0]);

        IOException failure = new IOException("offline");
        new CallbackDelivery(call(false), callback, failure).run();
        assertSame(failure, outcome[1]);
    }

    @Test
    public void responseToACanceledCallIsAFailure() {
        new CallbackDelivery(call(true), callback, Response.success("body")).run();
        assertNull(outcome[0]);
        assertEquals("Canceled", ((IOException) outcome[1]).getMessage());
    }
}
