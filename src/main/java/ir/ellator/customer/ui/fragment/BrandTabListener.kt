/*
 * Maps tab positions 0, 1 and 2 to the sort keys newest, popularity and most_viewed and refreshes
 * the brand's coupons; other positions, and reselecting a tab, do nothing.
 */
package ir.ellator.customer.ui.fragment

import com.google.android.material.tabs.TabLayout

internal class BrandTabListener(val fragment: BrandFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> fragment.viewModel.refreshCoupons(fragment.brand.id, "newest")
            1 -> fragment.viewModel.refreshCoupons(fragment.brand.id, "popularity")
            2 -> fragment.viewModel.refreshCoupons(fragment.brand.id, "most_viewed")
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.binding!!.brandList.tag = false
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
