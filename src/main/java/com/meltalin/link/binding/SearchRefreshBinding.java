/*
 * An abstract binding base for a searchable, pull-to-refresh list screen tied to an
 * AllPatientsPresenter. It exposes the search input, the RecyclerView inside a SwipeRefreshLayout,
 * title and count texts, an icon, and a nested ErrorIndicationBinding for the empty state. A
 * concrete subclass supplies the presenter through setViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltalin.link.allpatients.AllPatientsPresenter;

public abstract class SearchRefreshBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    /**
     * A nested binding rather than a view, so callers reach the empty-state views through its own
     * fields.
     */
    public final ErrorIndicationBinding emptyState;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final AppCompatEditText searchInput;

    public final AppCompatTextView titleText;

    public final AppCompatTextView countText;

    /**
     * Bind variable
     */
    protected AllPatientsPresenter viewModel;

    /**
     * The layout containers and the empty text are passed in but not kept as fields.
     */
    protected SearchRefreshBinding(Object component, View root, int count,
                                   ConstraintLayout headerLayout, AppCompatImageView searchIcon,
                                   ConstraintLayout containerLayout,
                                   SwipeRefreshLayout refreshLayout, ErrorIndicationBinding emptyState,
                                   RecyclerView recyclerView, AppCompatEditText searchInput,
                                   TextView emptyText, AppCompatTextView titleText, AppCompatTextView countText) {
        super(component, root, count);
        // The iconImage field is filled from the searchIcon argument.
        this.iconImage = searchIcon;
        this.refreshLayout = refreshLayout;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.countText = countText;
    }

    public abstract void setViewModel(AllPatientsPresenter viewModel);
}
