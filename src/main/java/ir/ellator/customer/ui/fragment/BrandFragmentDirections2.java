/*
 * Declares an empty final class with no members or behaviour.
 */
package ir.ellator.customer.ui.fragment;

public final class BrandFragmentDirections2 {

}
