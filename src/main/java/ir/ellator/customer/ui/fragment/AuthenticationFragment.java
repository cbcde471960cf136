/*
 * Runs a sign-in and sign-up screen that takes form input, then switches to a code entry view with
 * a one-minute resend countdown. onCreateView binds the views by hand. onViewCreated wires the
 * three repository streams, back handling and the button listeners, and the show methods switch
 * which fields are visible. Clicks are handed to AuthenticationClickListener with an action
 * number, and toggle changes to AuthenticationToggleListener. The countdown, the back handler and
 * onDestroyView share the timer and the timerRunning flag, and each of them cancels the timer.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.mukesh.OtpView;

import ir.ellator.customer.R;
import ir.ellator.customer.data.viewmodel.AuthenticationViewModel;
import ir.ellator.customer.databinding.FragmentAuthenticationBinding;
import ir.ellator.customer.util.LanguageHelper;
import ir.ellator.customer.util.ValidationHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AuthenticationFragment extends BaseFragment {
	/**
	 * Set in onCreateView and null after onDestroyView, so use it only while the view exists.
	 */
	public FragmentAuthenticationBinding binding;
	public AuthenticationViewModel viewModel;
	/**
	 * At most one timer runs, because each start and each exit path cancels the previous one.
	 */
	public CountDownTimer resendTimer;
	/**
	 * True from startCountdown until the back handler resets it. Finishing the timer does not
	 * clear it, so pressing back after the countdown still returns to the entry fields instead of
	 * leaving the screen.
	 */
	public boolean timerRunning = false;
	
	/**
	 * Restores the sign-in fields: email, code and phone stay hidden, and the password field that
	 * startCountdown disabled is enabled again.
	 */
	public final void showSignInState() {
		binding.passwordInputLayout.setEnabled(true);
		binding.toggleGroup.setVisibility(View.VISIBLE);
		binding.emailInputLayout.setVisibility(View.GONE);
		binding.codeInputLayout.setVisibility(View.GONE);
		binding.phoneInputLayout.setVisibility(View.GONE);
		binding.titleText.setVisibility(View.GONE);
		binding.otpView.setVisibility(View.GONE);
		binding.submitButton.setVisibility(View.GONE);
	}
	
	/**
	 * Same as the sign-in state, but the email, code and phone fields are shown for registration.
	 */
	public final void showSignUpState() {
		binding.passwordInputLayout.setEnabled(true);
		binding.toggleGroup.setVisibility(View.VISIBLE);
		binding.emailInputLayout.setVisibility(View.VISIBLE);
		binding.codeInputLayout.setVisibility(View.VISIBLE);
		binding.phoneInputLayout.setVisibility(View.VISIBLE);
		binding.titleText.setVisibility(View.GONE);
		binding.otpView.setVisibility(View.GONE);
		binding.submitButton.setVisibility(View.GONE);
	}
	
	/**
	 * Switches to code entry: only the title, the code view and the submit button stay visible,
	 * and the password field is disabled until back is pressed.
	 */
	public final void startCountdown() {
		timerRunning = true;
		binding.passwordInputLayout.setEnabled(false);
		binding.toggleGroup.setVisibility(View.GONE);
		binding.emailInputLayout.setVisibility(View.GONE);
		binding.codeInputLayout.setVisibility(View.GONE);
		binding.phoneInputLayout.setVisibility(View.GONE);
		binding.titleText.setVisibility(View.VISIBLE);
		binding.otpView.setVisibility(View.VISIBLE);
		binding.submitButton.setVisibility(View.VISIBLE);
		
		if ( resendTimer != null ) {
			resendTimer.cancel();
		}
		
		// 60000 ms, which passes the range check below, so the submit button is disabled and a
		// timer that ticks once a second is started.
		final long milliseconds = TimeUnit.MINUTES.toMillis(1);
		
		if ( ( milliseconds > 0 ) && ( milliseconds <= TimeUnit.SECONDS.toMillis(61) ) ) {
			binding.submitButton.setEnabled(false);
			
			resendTimer = new CountDownTimer(
					milliseconds, 1000L
			) {
				@Override
				public void onTick( final long millisUntilFinished ) {
					// toSeconds truncates, so 45500 ms remaining is shown as 45.
					binding.submitButton.setText(getString(
							R.string.text_resend_code,
							TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
					));
				}
				
				@Override
				public void onFinish() {
					// When time runs out, the button turns into a resend button and is enabled
					// again.
					binding.submitButton.setText(R.string.button_resend);
					binding.submitButton.setEnabled(true);
					resendTimer.cancel();
				}
			}.start();
		}
	}
	
	@Override
	public View onCreateView(
			@NonNull final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState
	) {
		// Builds the binding by hand. Each required child is looked up in turn, and id
		// tracks the current lookup, so the exception names the first view missing from the
		// layout.
		final View view = inflater.inflate(R.layout.fragment_authentication, container, false);
		int id = R.id.title_text;
		final MaterialTextView headerText = ViewBindings.findChildViewById(view, R.id.title_text);
		
		if ( headerText != null ) {
			id = R.id.toggle_group;
			final MaterialButtonToggleGroup toggleGroup = ViewBindings
					.findChildViewById(view, R.id.toggle_group);
			
			if ( toggleGroup != null ) {
				id = R.id.name_input;
				final TextInputLayout firstInputLayout = ViewBindings
						.findChildViewById(view, R.id.name_input);
				
				if ( firstInputLayout != null ) {
					id = R.id.email_input;
					final TextInputLayout secondInputLayout = ViewBindings
							.findChildViewById(view, R.id.email_input);
					
					if ( secondInputLayout != null ) {
						id = R.id.phone_input;
						final TextInputLayout thirdInputLayout = ViewBindings
								.findChildViewById(view, R.id.phone_input);
						
						if ( thirdInputLayout != null ) {
							id = R.id.button_login_input;
							final MaterialButton inputButton = ViewBindings
									.findChildViewById(view, R.id.button_login_input);
							
							if ( inputButton != null ) {
								id = R.id.otp_view;
								final OtpView otpView = ViewBindings.findChildViewById(view, R.id.otp_view);
								
								if ( otpView != null ) {
									id = R.id.password_input_layout;
									final TextInputLayout fourthInputLayout = ViewBindings
											.findChildViewById(view, R.id.password_input_layout);
									
									if ( fourthInputLayout != null ) {
										id = R.id.card;
										final MaterialCardView cardView = ViewBindings
												.findChildViewById(view, R.id.card);
										
										if ( cardView != null ) {
											id = R.id.button_login_user;
											final MaterialButton userButton = ViewBindings
													.findChildViewById(view, R.id.button_login_user);
											
											if ( userButton != null ) {
												id = R.id.submit_button;
												final MaterialButton actionButton = ViewBindings
														.findChildViewById(view, R.id.submit_button);
												
												if ( actionButton != null ) {
													id = R.id.next_fab;
													final ExtendedFloatingActionButton nextFab = ViewBindings
															.findChildViewById(view, R.id.next_fab);
													
													if ( nextFab != null ) {
														// The cast requires the root of the layout to be a
														// ConstraintLayout.
														final ConstraintLayout rootLayout = ( ConstraintLayout ) view;
														binding = new FragmentAuthenticationBinding(
																rootLayout, headerText, toggleGroup,
																firstInputLayout, secondInputLayout, thirdInputLayout,
																inputButton, otpView, fourthInputLayout, cardView,
																userButton, actionButton, nextFab
														);
														return rootLayout;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		// getResourceName returns the full package:type/name form of the first id that was not
		// found.
		throw new NullPointerException(
				"Missing required view with ID: ".concat(view.getResources().getResourceName(id))
		);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Stops the ticks before the binding is cleared, because onTick and onFinish dereference
		// it.
		if ( resendTimer != null ) {
			resendTimer.cancel();
		}
		
		binding = null;
	}
	
	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Scoped to this fragment, so the same view model is kept across configuration changes for
		// as long as the fragment lives.
		viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
		postponeEnterTransition();
		
		// The last argument tells the shared observer class which stream it watches: 0 for
		// register, 1 for login, 2 for verify.
		viewModel.userRepository.getRegisterLiveData().observe(
				getViewLifecycleOwner(), new AuthenticationStateObserver(this, 0)
		);
		
		viewModel.userRepository.getLoginLiveData().observe(
				getViewLifecycleOwner(), new AuthenticationStateObserver(this, 1)
		);
		
		viewModel.userRepository.getVerifyLiveData().observe(
				getViewLifecycleOwner(), new AuthenticationStateObserver(this, 2)
		);
		
		// Enabled from the start and removed with the view lifecycle, so it handles every back
		// press on this screen.
		hostActivity.getOnBackPressedDispatcher().addCallback(
				getViewLifecycleOwner(), new OnBackPressedCallback(true) {
					@Override
					public void handleOnBackPressed() {
						// During code entry, back leaves the code view and restores the fields for
						// the checked button; the next back then navigates up.
						if ( timerRunning ) {
							timerRunning = false;
							
							if ( resendTimer != null ) {
								resendTimer.cancel();
							}
							
							// Any other id, such as when no button is checked, leaves the views as
							// they are.
							switch ( binding.toggleGroup.getCheckedButtonId() ) {
								case R.id.button_login_input:
									showSignInState();
									break;
								
								case R.id.button_login_user:
									showSignUpState();
									break;
							}
						} else {
							NavHostFragment.findNavController(AuthenticationFragment.this).navigateUp();
						}
					}
				}
		);
		
		binding.toggleGroup.addOnButtonCheckedListener(new AuthenticationToggleListener(this));
		
		binding.nextFab.setOnClickListener(
				( final View v ) -> {
					// The form is validated first; only then is the entered number normalised and
					// checked.
					if ( ValidationHelper.isValid(appContext, binding.rootLayout) ) {
						// All whitespace is removed, so input typed in groups still matches. The
						// digits are converted before the pattern test, which expects exactly 11
						// characters in the range U+06F0 to U+06F9, with the first two fixed.
						if ( LanguageHelper.toPersianNumber(
								Objects.requireNonNull(binding.passwordInputLayout.getEditText()).getText().toString().replaceAll("\\s+", "")
						).matches("^[\u06F0][\u06F9][\u06F0-\u06F9]{9}$") ) {
							// Hands off with action number 0; if the pattern fails, the phone
							// error is shown instead.
							new AuthenticationClickListener(this, 0).onClick(v);
						} else {
							messageHelper.showError(getString(R.string.snack_error_phone));
						}
					}
				}
		);
		
		binding.submitButton.setOnClickListener(
				( final View v ) -> {
					// Restarts the countdown, then asks for a new code for the same mobile.
					if ( resendTimer != null ) {
						resendTimer.cancel();
					}
					
					// This also disables the button again for 60 seconds, so a resend cannot be
					// repeated until the timer ends.
					startCountdown();
					new AuthenticationClickListener(this, 1).onClick(v);
				}
		);
		
		// The enter transition, held back above, starts only after all observers and listeners are
		// in place.
		startPostponedEnterTransition();
	}
}
