/*
 * Declares no navigation actions; the class has no members.
 */
package ir.ellator.customer.ui.fragment;

public class FavoriteFragmentDirections {
}
