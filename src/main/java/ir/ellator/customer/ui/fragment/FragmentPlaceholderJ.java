/*
 * A final class that declares no fields or methods.
 */
package ir.ellator.customer.ui.fragment;

public final class FragmentPlaceholderJ {

}
