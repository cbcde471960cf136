/*
 * Declares an empty final class with no fields or methods.
 */
package ir.ellator.customer.ui.fragment;

public final class PlaceholderFragmentFive {}
