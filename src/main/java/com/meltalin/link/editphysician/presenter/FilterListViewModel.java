package com.meltalin.link.editphysician.presenter;

import android.content.Context;

import com.meltalin.link.model.TitleItem;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binding model for one selectable title row. It starts unselected, and bindFilter may select it.
 */
public final class FilterListViewModel extends BaseObservable {
    private TitleItem filterTitle;
    private FilterListViewModelListener listener;
    private int position = -1;
    private boolean selected;
    private String title = "";

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
        notifyPropertyChanged(555);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");
        this.title = str;
        notifyPropertyChanged(604);
    }

    public FilterListViewModel() {
    }

    /**
     * Context is only null-checked and not stored; i becomes the row position.
     */
    public FilterListViewModel(Context context, TitleItem titleItem, int i, int i2, String str, FilterListViewModelListener filterListViewModelListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(titleItem, "filterTitle");
        Intrinsics.checkParameterIsNotNull(str, "title");
        Intrinsics.checkParameterIsNotNull(filterListViewModelListener, "filterListViewModelListener");
        this.position = i;
        this.filterTitle = titleItem;
        this.listener = filterListViewModelListener;
        bindFilter(titleItem, str);
    }

    /**
     * Sends position before title, unlike the country-code row. Does nothing for the no-arg
     * instance or a null title.
     */
    public final void onFilterClick() {
        TitleItem titleItem = this.filterTitle;
        if (titleItem != null) {
            String title2 = titleItem.getTitle();
            if (title2 != null && this.listener != null) {
                FilterListViewModelListener filterListViewModelListener = this.listener;
                filterListViewModelListener.onFilterSelected(this.position, title2);
            }
        }
    }

    /**
     * getTitle() must be non-null, since setTitle rejects null. A match with str selects the row,
     * but nothing here ever deselects it.
     */
    public final void bindFilter(TitleItem titleItem, String str) {
        Intrinsics.checkParameterIsNotNull(titleItem, "filterTitle");
        Intrinsics.checkParameterIsNotNull(str, "title");
        setTitle(titleItem.getTitle());
        notifyPropertyChanged(604);
        if (str.equals(titleItem.getTitle())) {
            setSelected(true);
        }
        notifyPropertyChanged(528);
    }
}
