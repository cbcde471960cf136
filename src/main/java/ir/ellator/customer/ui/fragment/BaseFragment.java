/*
 * Base class for screens. On attach it keeps the host activity, its context and a message helper,
 * and it asks the host for navigation options and its shared progress dialog. The host must be a
 * BaseActivity, because these helpers cast to it.
 */
package ir.ellator.customer.ui.fragment;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;

import ir.ellator.customer.ui.activity.BaseActivity;
import ir.ellator.customer.util.MessageHelper;

import java.text.NumberFormat;
import java.util.Locale;

public class BaseFragment extends Fragment {
	public FragmentActivity hostActivity;
	public Context appContext;
	public MessageHelper messageHelper;
	
	public BaseFragment() {
		NumberFormat.getInstance(new Locale("fa", "IR"));
	}
	
	public NavOptions getNavOptions() {
		return ( ( BaseActivity ) hostActivity ).getNavOptions();
	}
	
	/**
	 * Dismisses the dialog only if it exists and is showing, so repeated calls do nothing.
	 */
	public void hideProgressDialog() {
		final BaseActivity activity = ( BaseActivity ) hostActivity;
		final Dialog progressDialog = activity.progressDialog;
		
		if ( progressDialog != null && progressDialog.isShowing() ) {
			activity.progressDialog.dismiss();
		}
	}
	
	public void showProgressDialog() {
		final BaseActivity activity = ( BaseActivity ) hostActivity;
		final Dialog progressDialog = activity.progressDialog;
		
		// Shows the dialog only if the host created one and it is hidden, so repeated calls do not
		// show it twice.
		if ( progressDialog != null && !progressDialog.isShowing() ) {
			activity.progressDialog.show();
		}
	}
	
	@Override
	public void onAttach( @NonNull final Context context ) {
		super.onAttach(context);
		// requireActivity and requireContext throw if the fragment is not attached, so every
		// subclass can rely on these fields from onAttach on.
		hostActivity = requireActivity();
		appContext = requireContext();
		messageHelper = new MessageHelper(appContext);
	}
}
