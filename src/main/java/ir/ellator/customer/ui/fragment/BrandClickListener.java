/*
 * Handles clicks on the brand screen: case 0 forwards the click to the like button, and any other
 * case tells a guest user that liking needs an account.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import ir.ellator.customer.R;

public final class BrandClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final BrandFragment fragment;

    public BrandClickListener(BrandFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // BrandObserver uses 0 for a signed-in header card, and 1 or 2 for a guest's header card
        // and like button; both non-zero values show the same message.
        switch (caseIndex) {
            case 0:
                fragment.binding.likeButton.callOnClick();
                break;

            default:
                fragment.messageHelper.showInfo(fragment.getString(R.string.you_are_using_as_guest));
                break;
        }
    }
}
