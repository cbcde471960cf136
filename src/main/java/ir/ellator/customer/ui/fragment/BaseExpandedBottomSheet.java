/*
 * Base class for bottom sheet dialogs that open fully expanded instead of at the peek height and
 * lay out right to left. The superclass builds the dialog, a show listener then expands its
 * behaviour, and the window direction is set when the content view is created.
 */
package ir.ellator.customer.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.NumberFormat;
import java.util.Locale;

public class BaseExpandedBottomSheet extends BottomSheetDialogFragment {
	public static final int defaultState = 0;
	
	public BaseExpandedBottomSheet() {
		NumberFormat.getInstance(new Locale("fa", "IR"));
	}
	
	@Override
	public void onAttach( @NonNull final Context context ) {
		super.onAttach(context);
		getActivity();
	}
	
	@NonNull
	@Override
	public Dialog onCreateDialog( @Nullable final Bundle savedInstanceState ) {
		// The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
		final BottomSheetDialog sheet = ( BottomSheetDialog ) super.onCreateDialog(savedInstanceState);
		// Opens the sheet fully once it is shown
		sheet.setOnShowListener(
				dialog -> ( ( BottomSheetDialog ) dialog ).getBehavior()
						.setState(BottomSheetBehavior.STATE_EXPANDED)
		);
		return sheet;
	}
	
	@Nullable
	@Override
	public View onCreateView(
			@NonNull final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState
	) {
		// For a dialog fragment this runs after onCreateDialog, so the dialog window already
		// exists here.
		getDialog().getWindow().getDecorView()
				.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
