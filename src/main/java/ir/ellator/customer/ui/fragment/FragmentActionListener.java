/*
 * A single class serves four fragments. The constructor that is used fixes kind and the runtime
 * type of owner, and each callback casts owner back to that type. onComplete always casts owner to
 * AuthenticationFragment. onItemClick never reads owner. onLoadMore picks its branch by kind. So
 * each callback has to be registered only with the owner that matches it.
 */
package ir.ellator.customer.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ir.ellator.customer.data.model.User;
import ir.ellator.customer.data.model.Util;

/**
 * kind 0 verifies the code with the push token, 1 runs a profile menu row's listener, 2 and 3
 * load the next page of notifications and of the brand search.
 */
public final class FragmentActionListener implements OnCompleteListener<String>, OnItemClickListener, OnLoadMoreListener {

    public final Object owner;
    /**
     * Set to 0 to 3 by the constructor used; only onLoadMore reads it.
     */
    public final int kind;

    public FragmentActionListener(AuthenticationFragment fragment) {
        this.owner = fragment;
        this.kind = 0;
    }

    public FragmentActionListener(ProfileFragment fragment) {
        this.owner = fragment;
        this.kind = 1;
    }

    public FragmentActionListener(NotificationsFragment fragment) {
        this.owner = fragment;
        this.kind = 2;
    }

    public FragmentActionListener(SearchBrandBottomSheet fragment) {
        this.owner = fragment;
        this.kind = 3;
    }

    /**
     * Without a token (the task failed) the code is verified with a null token.
     */
    @Override
    public final void onComplete(@NonNull Task<String> task) {
        AuthenticationFragment fragment = (AuthenticationFragment) owner;
        // getResult is called only on a successful task, because it throws on a failed one.
        String token = task.isSuccessful() ? task.getResult() : null;
        // The text from passwordInputLayout is the first argument, which the three-argument User
        // constructor stores as the phone number.
        fragment.viewModel.userRepository.verifyUser(new User(
                fragment.binding.passwordInputLayout.getEditText().getText().toString(),
                fragment.binding.otpView.getText().toString(),
                token
        ));
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((Util) adapter.getItem(position)).getClickListener().onClick(view);
    }

    @Override
    public final void onLoadMore() {
        // Any kind other than 2 takes the sheet branch and casts owner to SearchBrandBottomSheet.
        switch (kind) {
            case 2:
                NotificationsFragment notifications = (NotificationsFragment) owner;
                // Incremented first, so the request asks for the next page.
                notifications.viewModel.page++;
                notifications.viewModel.notificationRepository.getNotifications(notifications.viewModel.page);
                break;
            default:
                SearchBrandBottomSheet sheet = (SearchBrandBottomSheet) owner;
                sheet.viewModel.page++;
                // The search text is read again on every load, so the pages follow whatever query
                // is in the box at that moment.
                sheet.viewModel.brandRepository.getBrands(
                        sheet.binding.searchInput.getEditText().getText().toString(), sheet.viewModel.page);
                break;
        }
    }
}
