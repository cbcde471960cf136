/*
 * Opens the coupon list screen from the home screen when a section button is clicked. It passes
 * the section title as the direction argument and the sort order under the "OrderBy" key, and uses
 * the fragment's navigation options.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class HomeOrderClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final String title;
    public final String orderBy;

    public HomeOrderClickListener(HomeFragment homeFragment, String title, String orderBy) {
        this.owner = homeFragment;
        this.title = title;
        this.orderBy = orderBy;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = NavHostFragment.findNavController(owner);
        HomeFragmentDirections.ActionHomeFragmentToCouponListFragment action = new HomeFragmentDirections.ActionHomeFragmentToCouponListFragment(title);
        // CouponListListener reads this order back through CouponListFragmentArgs when it loads
        // more pages.
        action.arguments.put("OrderBy", orderBy);
        navController.navigate(action, owner.getNavOptions());
    }
}
