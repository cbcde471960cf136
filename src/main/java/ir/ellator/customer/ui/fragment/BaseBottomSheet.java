/*
 * Base class for bottom sheet dialogs. It keeps the host activity and context from onAttach and
 * forces right-to-left layout on the dialog window before the content view is built.
 */
package ir.ellator.customer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.NumberFormat;
import java.util.Locale;

public class BaseBottomSheet extends BottomSheetDialogFragment {
	public FragmentActivity hostActivity;
	public Context appContext;
	
	public BaseBottomSheet() {
		NumberFormat.getInstance(new Locale("fa", "IR"));
	}
	
	@Override
	public void onAttach( @NonNull final Context context ) {
		super.onAttach(context);
		hostActivity = getActivity();
		appContext = context;
	}
	
	@Nullable
	@Override
	public View onCreateView(
			@NonNull final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState
	) {
		// Requires the fragment to be shown as a dialog, because getDialog() is null otherwise.
		// The direction set on the decor view applies to the whole sheet.
		getDialog().getWindow().getDecorView()
				.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
