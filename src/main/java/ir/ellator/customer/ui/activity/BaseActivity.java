package ir.ellator.customer.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavOptions;

import ir.ellator.customer.R;
import ir.ellator.customer.util.PreferencesHelper;

/**
 * Host of the screens: holds the loading dialog that BaseFragment shows and hides, and the shared
 * navigation transitions.
 */
public class BaseActivity extends AppCompatActivity {
    public Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.loading_dialog);
        progressDialog.setCancelable(false);
    }

    public NavOptions getNavOptions() {
        return PreferencesHelper.navOptions();
    }
}
