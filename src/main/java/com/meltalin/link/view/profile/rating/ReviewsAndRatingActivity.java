/*
 * Screen that shows reviews and ratings. onCreate inflates the layout through data binding, makes
 * a ReviewsAndRatingViewModel with this activity passed for both constructor arguments, puts it on
 * the layout and asks it to refresh. onStart then sets up the RecyclerView and gives it the view
 * model's adapter. The RatingListener callbacks have empty bodies, so loading and empty-state
 * events change nothing on this screen. The toolbar's back image calls onBackPressed.
 */
package com.meltalin.link.view.profile.rating;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.RecyclerScreenBinding;
import com.meltalin.link.view.rating.RatingListener;
import com.meltalin.link.view.rating.ReviewsAndRatingViewModel;

import app.ui.BaseActivity;

public final class ReviewsAndRatingActivity extends BaseActivity implements RatingListener {

    private RecyclerScreenBinding binding;
    private ReviewsAndRatingViewModel presenter;


    private void setupBackButton() {
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ReviewsAndRatingActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onActivityAttached(BaseActivity activity) {
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public void onEmptyState() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist first, because setupBackButton and onStart both read views
        // through it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_reviews_and_rating);
        ReviewsAndRatingViewModel ratingViewModel2 = new ReviewsAndRatingViewModel(this, this);
        this.presenter = ratingViewModel2;
        binding.setData(ratingViewModel2);
        binding.executePendingBindings();
        if (presenter != null) {
            // Starts loading in onCreate, before onStart has set the adapter on the list.
            presenter.refresh();
        }
        setupBackButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
        RecyclerView recyclerView = binding.recyclerView;
        // Declares that adapter changes do not resize the RecyclerView itself, so it can skip
        // re-measuring on those changes.
        recyclerView.setHasFixedSize(true);
        // VERTICAL draws a line between stacked rows.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = getActivity().getDrawable(R.drawable.shape_divider);
        if (drawable != null) {
            mDividerItemDecoration.setDrawable(drawable);
        }
        // onStart runs again each time the screen returns, so this count check stops a second
        // divider from being stacked on the first.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(mDividerItemDecoration);
        }
        // Setting the adapter on each start keeps the list tied to the view model's current
        // adapter; without a view model the list gets none.
        recyclerView.setAdapter(presenter != null ? presenter.getAdapter() : null);
    }
}
