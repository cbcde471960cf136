/*
 * Hands the CategoryRepository singleton to views through a public field; it keeps no state of its
 * own.
 */
package ir.ellator.customer.data.viewmodel;

import androidx.lifecycle.ViewModel;

import ir.ellator.customer.data.remote.category.CategoryRepository;

public class CategoryViewModel extends ViewModel {

    public final CategoryRepository categoryRepository;

    public CategoryViewModel() {
        categoryRepository = CategoryRepository.getInstance();
    }

}
