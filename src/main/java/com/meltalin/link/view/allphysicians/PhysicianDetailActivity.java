/*
 * Shows a physician's detail screen through data binding with a PhysicianDetailViewModel.
 * onDownloadReady, the FileDownloadListener callback, loads a given URL into the profile image.
 * onCreate must run first: it sets the content view and binding, attaches and refreshes the view
 * model, and then builds the toolbar, which reads the binding. The toolbar's back arrow empties
 * the fragment back stack before leaving the screen.
 */
package com.meltalin.link.view.allphysicians;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ProfileHeaderBinding;
import com.meltalin.link.allphysicians.FileDownloadListener;
import com.meltalin.link.allphysicians.PhysicianDetailViewModel;

import app.ui.BaseActivity;
import app.ui.ImageLoader;
import app.ui.ProgressDialogHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class PhysicianDetailActivity extends BaseActivity implements FileDownloadListener {
    private ProfileHeaderBinding binding;
    private PhysicianDetailViewModel viewModel;

    public PhysicianDetailActivity() {
        // Only checks that a fragment manager is returned; nothing is stored.
        Intrinsics.checkNotNullExpressionValue(this.getSupportFragmentManager(), "supportFragmentManager");
    }

    private final void setupToolbar() {
        ProfileHeaderBinding headerBinding = binding;
        if (headerBinding == null) {
            // Throws if called before onCreate has set the binding.
            Intrinsics.throwUninitializedPropertyAccessException("physicianDetailBinding");
        }

        Toolbar toolbar = headerBinding.includeBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "physicianDetailBinding.includeBinding.toolbar");
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Hides the default title; the custom toolbar_title text view shows the physician
            // details string instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        View titleView = toolbar.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "toolbar.findViewById(R.id.toolbar_title)");
        ((TextView)titleView).setText(this.getString(R.string.physician_details));
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ActionBar homeActionBar = this.getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setHomeAsUpIndicator(this.getDrawable(R.drawable.icon_back_arrow));
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhysicianDetailActivity.this.handleBackNavigation();
            }
        });

    }

    private HashMap viewCache;

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The id is boxed as an Integer key; a view that findViewById cannot find is stored as
        // null, so later calls look it up again.
        View cachedView = (View)this.viewCache.get(viewId);
        if (cachedView == null) {
            cachedView = this.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    public final void handleBackNavigation() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // length is the last back-stack index, so the loop runs once per entry; three entries give
        // length 2 and three pops, and an empty stack gives -1 and none.
        int length = fragmentManager.getBackStackEntryCount() - 1;

        // pops every entry of the back stack
        if (length >= 0) {
            for(int i = 0; i <= length; ++i) {
                fragmentManager.popBackStack();
            }
        }

        // Leaves the screen after the stack has been cleared.
        this.onBackPressed();
    }



    @Override
    public  void detach() {
        // On detach, dismisses the shared progress dialog held by ProgressDialogHolder.
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void onDownloadReady(OkHttpClient client, String imageUrl) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // Skips the literal text null and keeps the current photo; any other URL is loaded
        // rounded, with the default profile photo shown while loading and on failure.
        if (!imageUrl.equals("null")) {
            ImageLoader imageLoader = ImageLoader.instance;
            CircleImageView profileImage = (CircleImageView)findCachedView(R.id.profile_image);
            Intrinsics.checkNotNullExpressionValue(profileImage, "profile_image");
            imageLoader.loadRoundedImage(this, imageUrl, R.drawable.default_profile_photo, R.drawable.default_profile_photo, profileImage);
        }

    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the content view and returns its binding; everything below depends on this
        // field.
        ProfileHeaderBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_physician_detail);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte…ctivity_physician_detail)");
        this.binding = contentBinding;
        // This activity is passed as both constructor arguments; it is also the
        // FileDownloadListener.
        PhysicianDetailViewModel detailViewModel = this.viewModel = new PhysicianDetailViewModel(this, this);
        ProfileHeaderBinding headerBinding = this.binding;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("physicianDetailBinding");
        }

        headerBinding.setViewModel(detailViewModel);
        ViewDataBinding pendingBinding = this.binding;
        if (pendingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("physicianDetailBinding");
        }

        // Applies the view model to the views now rather than at the next frame, before refresh
        // runs.
        pendingBinding.executePendingBindings();
        PhysicianDetailViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            currentViewModel.refresh();
        }

        // Comes last because setupToolbar reads the toolbar from the binding set above.
        this.setupToolbar();
    }
}
