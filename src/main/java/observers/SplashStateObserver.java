/*
 * Combines a changed Boolean with two of SplashViewModel's flags, chosen by kind, and posts the
 * conjunction to readyState.
 */
package observers;

import androidx.lifecycle.Observer;

import ir.ellator.customer.data.viewmodel.SplashViewModel;

public final class SplashStateObserver implements Observer {
    /**
     * 0 reads updateChecked and timeoutPassed, 1 reads userLoaded and timeoutPassed, and any other
     * value reads userLoaded and updateChecked.
     */
    public final int kind;
    public final SplashViewModel viewModel;

    public SplashStateObserver(final SplashViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // postValue hands the result to the main thread later, so this may run from any
                // thread. For example, value true, updateChecked true and timeoutPassed false
                // posts false.
                this.viewModel.readyState.postValue(((Boolean) value).booleanValue() && this.viewModel.updateChecked.getValue().booleanValue() && this.viewModel.timeoutPassed.getValue().booleanValue());
                break;
            case 1:
                this.viewModel.readyState.postValue(((Boolean) value).booleanValue() && this.viewModel.userLoaded.getValue().booleanValue() && this.viewModel.timeoutPassed.getValue().booleanValue());
                break;
            default:
                this.viewModel.readyState.postValue(((Boolean) value).booleanValue() && this.viewModel.userLoaded.getValue().booleanValue() && this.viewModel.updateChecked.getValue().booleanValue());
                break;
        }
    }
}
