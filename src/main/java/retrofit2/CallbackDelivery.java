package retrofit2;

import java.io.IOException;

/**
 * Delivers a failure or a response of the call to its callback.
 */
public final class CallbackDelivery implements Runnable {

    public final DefaultCallAdapterFactory.ExecutorCallbackCall call;
    public final Callback callback;
    /**
     * Holds a Throwable when kind is 0 and a Response when kind is 1, and run casts by kind.
     */
    public final Object outcome;
    /**
     * Set to 0 by the failure constructor and 1 by the response constructor.
     */
    public final int kind;

    public CallbackDelivery(DefaultCallAdapterFactory.ExecutorCallbackCall call, Callback callback, Throwable outcome) {
        kind = 0;
        this.call = call;
        this.callback = callback;
        this.outcome = outcome;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.callback.onFailure(this.call, (Throwable) this.outcome);
                return;
            default:
                // A response arriving after cancellation is reported as an IOException failure
                // instead.
                if (this.call.delegate.isCanceled()) {
                    this.callback.onFailure(this.call, new IOException("Canceled"));
                } else {
                    this.callback.onResponse(this.call, (Response) this.outcome);
                }
                return;
        }
    }

    public CallbackDelivery(DefaultCallAdapterFactory.ExecutorCallbackCall call, Callback callback, Response outcome) {
        kind = 1;
        this.call = call;
        this.callback = callback;
        this.outcome = outcome;
    }
}
