/*
 * Declares an empty directions holder for the authentication screen, with no actions.
 */
package ir.ellator.customer.ui.fragment;

public class AuthenticationFragmentDirections {
}
