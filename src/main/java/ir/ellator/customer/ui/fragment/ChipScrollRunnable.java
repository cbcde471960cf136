package ir.ellator.customer.ui.fragment;

/**
 * Scrolls the chip row to the chip at position, once it is laid out.
 */
public final class ChipScrollRunnable implements Runnable {

    public final SubCategoryFragment fragment;
    public final int position;

    public ChipScrollRunnable(SubCategoryFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.binding.chipScroll.scrollTo(fragment.binding.chipGroup.getChildAt(position).getLeft(), 0);
    }
}
