package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Opens the coupon list with a title and a sort order that are fixed at construction.
 */
public final class HomeOrderClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final String title;
    public final String orderBy;

    public HomeOrderClickListener(HomeFragment homeFragment, String str, String str2) {
        this.owner = homeFragment;
        this.title = str;
        this.orderBy = str2;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.owner;
        String str = this.title;
        String str2 = this.orderBy;
        NavController navController = NavHostFragment.findNavController(homeFragment);
        HomeFragmentDirections.ActionHomeFragmentToCouponListFragment action = new HomeFragmentDirections.ActionHomeFragmentToCouponListFragment(str);
        // The key must match the name CouponListFragmentArgs.getOrderBy reads. The action
        // constructor only takes the title.
        action.arguments.put("OrderBy", str2);
        navController.navigate(action, homeFragment.getNavOptions());
    }
}
