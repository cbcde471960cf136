/*
 * Declares no navigation actions for the profile screen.
 */
package ir.ellator.customer.ui.fragment;

public class ProfileFragmentDirections {
}
