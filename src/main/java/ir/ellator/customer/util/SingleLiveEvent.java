/*
 * LiveData that marks each set value as pending and wraps every observer in a DispatchObserver.
 * The wrapper is given this event, so it can reach the public pending flag.
 */
package ir.ellator.customer.util;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ir.ellator.customer.ui.fragment.DispatchObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        hasActiveObservers();

        super.observe(owner, new DispatchObserver(this, observer));
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Raised before super.setValue, so the flag is already true when observers are notified.
        pending.set(true);
        super.setValue(t);
    }
}
