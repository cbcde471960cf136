/*
 * Declares no navigation actions for the brand search sheet.
 */
package ir.ellator.customer.ui.fragment;

public class SearchBrandBottomSheetDirections {
}
