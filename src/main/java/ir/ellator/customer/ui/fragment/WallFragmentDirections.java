/*
 * Declares an empty class with no members or behaviour.
 */
package ir.ellator.customer.ui.fragment;

public class WallFragmentDirections {

}
