package retrofit2;

import java.io.IOException;

/**
 * Delivers a failure or a response of the call to its callback.
 */
public final class a_2 implements Runnable {

    public final DefaultCallAdapterFactory.ExecutorCallbackCall k;
    public final Callback l;
    /**
     * Holds a Throwable when j is 0 and a Response when j is 1, and run casts by j.
     */
    public final Object m;
    /**
     * Set to 0 by the failure constructor and 1 by the response constructor.
     */
    public final int j;

    public a_2(DefaultCallAdapterFactory.ExecutorCallbackCall k, Callback l, Throwable m) {
        j = 0;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    @Override
    public final void run() {
        switch (j) {
            case 0:
                this.l.onFailure(this.k, (Throwable) this.m);
                return;
            default:
                // A response arriving after cancellation is reported as an IOException failure
                // instead.
                if (this.k.delegate.isCanceled()) {
                    this.l.onFailure(this.k, new IOException("Canceled"));
                } else {
                    this.l.onResponse(this.k, (Response) this.m);
                }
                return;
        }
    }

    public a_2(DefaultCallAdapterFactory.ExecutorCallbackCall k, Callback l, Response m) {
        j = 1;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
