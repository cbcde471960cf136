/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, instead of in the behaviour's
 * default state.
 */
package ir.ellator.customer.ui.fragment;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {

    /**
     * Holds no state, so one shared instance can serve every dialog.
     */
    public static final BottomSheetExpandListener INSTANCE = new BottomSheetExpandListener();

    @Override
    public final void onShow(DialogInterface dialog) {
        // The dialog must be a BottomSheetDialog, and its sheet is found through the Material
        // library's design_bottom_sheet id.
        BottomSheetBehavior.from(
                ((FrameLayout) ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet))
        ).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
