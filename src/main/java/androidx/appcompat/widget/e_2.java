package androidx.appcompat.widget;

import ir.ellator.customer.ui.fragment.SearchBrandBottomSheet;

/**
 * Searches the brands for the sheet's typed text; posted 500 ms after the last edit.
 */
public final class e_2 implements Runnable {

    public final SearchBrandBottomSheet fragment;

    public e_2(SearchBrandBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.viewModel.searchBrands(fragment.binding.searchInput.getEditText().getText().toString());
    }
}
