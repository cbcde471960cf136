package ir.ellator.customer.ui.fragment;

/**
 * Searches the brands for the sheet's typed text; posted 500 ms after the last edit.
 */
public final class BrandSearchRunnable implements Runnable {

    public final SearchBrandBottomSheet fragment;

    public BrandSearchRunnable(SearchBrandBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.viewModel.searchBrands(fragment.binding.searchInput.getEditText().getText().toString());
    }
}
