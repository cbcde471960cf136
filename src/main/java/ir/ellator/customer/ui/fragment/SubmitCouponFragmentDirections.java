/*
 * Holds no navigation actions for the submit-coupon screen.
 */
package ir.ellator.customer.ui.fragment;

public class SubmitCouponFragmentDirections {
}
