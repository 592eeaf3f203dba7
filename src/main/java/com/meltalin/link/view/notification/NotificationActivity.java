/*
 * Notification list screen. onCreate binds the layout to a new NotificationListViewModel built
 * with this activity as both arguments. onStart then connects the RecyclerView to that view
 * model's adapter and asks it for the next page. Selecting an appointment opens
 * AppointmentDetailActivity with its ID.
 */
package com.meltalin.link.view.notification;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ListRefreshBinding;
import com.meltalin.link.notifications.NotificationListView;
import com.meltalin.link.notifications.NotificationListViewModel;
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity;

import app.ui.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationActivity extends BaseActivity implements NotificationListView {
    private ListRefreshBinding notificationBinding;
    /**
     * Set in onCreate. onStart reads it to get the adapter and to start loading, and checks it for
     * null each time.
     */
    private NotificationListViewModel presenter;

    /**
     * The header's back arrow works as the back button.
     */
    private final void setupBackButton() {
        this.notificationBinding.headerInclude.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                onBackPressed();
            }
        });
    }

    @Override
    public void openAppointmentDetail(@NotNull String appointmentId) {
        Intent intent = new Intent(getActivity(), AppointmentDetailActivity.class);
        // The detail screen receives the ID under the key appointmentId.
        intent.putExtra("appointmentId", appointmentId);
        getActivity().startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.notificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        NotificationListViewModel viewModel = new NotificationListViewModel(this, this);
        presenter = viewModel;
        this.notificationBinding.setViewModel(viewModel);
        this.notificationBinding.executePendingBindings();
        // Runs after the binding is set, because it reads the header view from it.
        setupBackButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
        RecyclerView notificationList = this.notificationBinding.listView;
        notificationList.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // If the drawable cannot be loaded, the divider keeps its default drawable.
        Drawable drawable = getDrawable(R.drawable.shape_divider);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        // onStart runs each time the screen becomes visible, so this guard keeps a single divider.
        // On a second start the count is already 1 and nothing is added.
        if (notificationList.getItemDecorationCount() == 0) {
            notificationList.addItemDecoration(dividerItemDecoration);
        }
        NotificationListViewModel listViewModel = presenter;
        notificationList.setAdapter(listViewModel != null ? listViewModel.getAdapter() : null);
        NotificationListViewModel notificationListViewModel = presenter;
        if (notificationListViewModel != null) {
            // Runs on every start, not only the first, so returning to the screen requests another
            // page.
            notificationListViewModel.loadNextPage();
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(@NotNull String message) {
    }
}
