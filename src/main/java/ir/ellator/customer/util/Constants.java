/*
 * Empty class with no members, so it offers nothing to use.
 */
package ir.ellator.customer.util;

public class Constants {
}
