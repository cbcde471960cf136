/*
 * Launch runs three jobs side by side: the user refresh, the update check, and a timer. Each job
 * sets its own flag on SplashViewModel when it ends, and the activity acts only on readyState.
 * When readyState turns true, MainActivity starts and this activity finishes, so the back button
 * does not return to it. The update dialog can hold back one flag until the user answers it or
 * comes back from the link.
 */
package ir.ellator.customer.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ir.ellator.customer.R;
import ir.ellator.customer.data.remote.ResourceState;
import ir.ellator.customer.data.remote.user.response.CheckUpdateResponse;
import ir.ellator.customer.data.viewmodel.SplashViewModel;
import ir.ellator.customer.databinding.ActivitySplashBinding;
import ir.ellator.customer.util.PreferencesHelper;

/**
 * Launcher: refreshes the stored user, checks for an update and waits a moment; once the three
 * SplashViewModel flags are true the main screen opens.
 */
public class SplashActivity extends AppCompatActivity {
    public ActivitySplashBinding binding;
    public SplashViewModel viewModel;
    /** Set when "update" opened the link: coming back, the app goes on as after "later". */
    private boolean updateOpened;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_splash, null);
        binding = new ActivitySplashBinding(root, root.findViewById(R.id.loading_indicator),
                root.findViewById(R.id.splash_animation), root.findViewById(R.id.title_text));
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);

        // Any finished state, success or error, counts as loaded, so a failed refresh does not
        // block the launch.
        if (PreferencesHelper.hasToken()) {
            viewModel.userRepository.getUser().observe(this, resource -> {
                if (resource.getState() != ResourceState.LOADING) viewModel.userLoaded.setValue(true);
            });
        } else {
            // Without a token there is no user to refresh, so the flag is set at once.
            viewModel.userLoaded.setValue(true);
        }
        viewModel.userRepository.checkUpdate().observe(this, resource -> {
            // LOADING emissions are skipped. A finished check with no data continues as if there
            // were no update.
            if (resource.getState() == ResourceState.LOADING) return;
            CheckUpdateResponse update = resource.getData();
            // Boolean.TRUE.equals treats a null flag as "no update".
            if (update != null && Boolean.TRUE.equals(update.getUpdateAvailable())) {
                offerUpdate(update);
            } else {
                viewModel.updateChecked.setValue(true);
            }
        });
        // The timer keeps the splash on screen for at least 1500 ms, even when both requests
        // answer sooner.
        new Handler(Looper.getMainLooper()).postDelayed(() -> viewModel.timeoutPassed.setValue(true), 1500);
        viewModel.readyState.observe(this, ready -> {
            // False emissions, which arrive while a flag is still pending, are ignored.
            if (ready) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Acts only after the update link was opened; an ordinary restart leaves the flag as it
        // is.
        if (updateOpened) viewModel.updateChecked.setValue(true);
    }

    private void offerUpdate(CheckUpdateResponse update) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.update_available)
                .setMessage(update.getName() + "\n" + update.getLink())
                .setCancelable(false)
                .setPositiveButton(R.string.update_now, (dialog, which) -> {
                    // The dialog closes on this tap, so from here only onRestart can release
                    // updateChecked.
                    updateOpened = true;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getLink())));
                })
                .setNegativeButton(R.string.update_later, (dialog, which) -> viewModel.updateChecked.setValue(true))
                .show();
    }
}
