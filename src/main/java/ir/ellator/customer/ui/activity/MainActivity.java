/*
 * Inflates the main layout, wraps its bottom navigation and nav host in a binding, and connects
 * the two, so tapping a bottom item navigates within the host's graph.
 */
package ir.ellator.customer.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import ir.ellator.customer.R;
import ir.ellator.customer.databinding.ActivityMainBinding;

/**
 * The main screen: the nav host with the app's graph and the bottom navigation between the
 * top-level screens.
 */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity's onCreate runs first and builds the loading dialog that the screens use.
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_main, null);
        binding = new ActivityMainBinding(root, root.findViewById(R.id.bottom_navigation),
                root.findViewById(R.id.nav_host_fragment));
        setContentView(binding.getRoot());
        // The fragment is looked up only after setContentView has attached the layout that
        // contains it.
        NavHostFragment navHost =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(binding.bottomNavigation, navHost.getNavController());
    }
}
