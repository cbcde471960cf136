/*
 * Shows notifications in a single vertical list that is also the layout's root view. onViewCreated
 * sets up the adapter, observes the repository's notification LiveData for the view's lifetime,
 * resets the view model's page to 1 and requests that page. Further pages are requested through
 * the adapter's load-more listener. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.SlideInRightAnimation;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import ir.ellator.customer.R;
import ir.ellator.customer.data.viewmodel.NotificationViewModel;
import ir.ellator.customer.databinding.FragmentNotificationsBinding;
import ir.ellator.customer.ui.adapter.NotificationAdapter;
import ir.ellator.customer.ui.custom.MarginItemDecoration;

import java.util.Objects;

public class NotificationsFragment extends BaseFragment {

    public static final int initialPage = 0;
    public FragmentNotificationsBinding binding;
    public NotificationViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Fails with the message rootView if inflation returned null, before the cast below.
        Objects.requireNonNull(view, "rootView");
        RecyclerView root = (RecyclerView) view;
        // The RecyclerView is both the root and the headerList field, so the binding receives the
        // same view twice.
        binding = new FragmentNotificationsBinding(root, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, unlike the home screen's activity-scoped model.
        viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);

        postponeEnterTransition();

        NotificationAdapter adapter = new NotificationAdapter();
        adapter.setAnimationFirstOnly(false);
        SlideInRightAnimation animation = new SlideInRightAnimation();
        adapter.setAdapterAnimation(animation);
        adapter.setOnItemClickListener(new ItemOpenListener(this, adapter));

        binding.headerList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.headerList.addItemDecoration(new MarginItemDecoration(appContext));
        binding.headerList.setAdapter(adapter);

        viewModel.notificationRepository.getNotificationLiveData().observe(getViewLifecycleOwner(),
                new DispatchObserver(this, adapter));
        // Resetting the page to 1 before the request restarts paging each time the view is
        // created, even when the view model survived.
        viewModel.page = 1;
        viewModel.notificationRepository.getNotifications(1);

        BaseLoadMoreModule module = adapter.getLoadMoreModule();
        module.setOnLoadMoreListener(new FragmentActionListener(this));

        startPostponedEnterTransition();
    }
}
