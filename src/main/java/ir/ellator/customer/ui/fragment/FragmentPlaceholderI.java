/*
 * A final class with only an empty no-argument constructor.
 */
package ir.ellator.customer.ui.fragment;

public final class FragmentPlaceholderI {

    public FragmentPlaceholderI() {
    }

}
