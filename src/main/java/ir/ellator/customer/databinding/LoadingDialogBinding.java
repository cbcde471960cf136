/*
 * Conforms to ViewBinding with no view references and nothing to pass at construction.
 */
package ir.ellator.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Loading dialog binding (loading_dialog.xml). */
public final class LoadingDialogBinding implements ViewBinding {

    @NonNull @Override
    public View getRoot() { return null; }
}
