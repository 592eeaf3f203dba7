/*
 * Data-binding model for one row of a filter list. It holds the row's title text and a selected
 * flag, and each setter raises a property change so bound views refresh. The full constructor
 * stores the row position, the item and the listener, then calls bindFilter. bindFilter copies the
 * item's title and selects the row when that title equals the passed current title. A tap on
 * onFilterClick reports the position and the item's title to FilterListViewModelListener. The
 * no-argument constructor leaves the item and listener null, so taps then do nothing.
 */
package com.meltalin.link.editphysician.presenter;

import android.content.Context;

import com.meltalin.link.model.TitleItem;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class FilterListViewModel extends BaseObservable {
    private TitleItem filterTitle;
    private FilterListViewModelListener listener;
    /**
     * Stays -1 unless the full constructor supplies a position.
     */
    private int position = -1;
    private boolean selected;
    private String title = "";

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(555);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.title = value;
        notifyPropertyChanged(604);
    }

    public FilterListViewModel() {
    }

    /**
     * Context is only null-checked and not stored; position becomes the row position.
     */
    public FilterListViewModel(Context context, TitleItem titleItem, int position, int itemCount, String title, FilterListViewModelListener filterListViewModelListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(titleItem, "filterTitle");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(filterListViewModelListener, "filterListViewModelListener");
        this.position = position;
        this.filterTitle = titleItem;
        this.listener = filterListViewModelListener;
        bindFilter(titleItem, title);
    }

    public final void onFilterClick() {
        TitleItem titleItem = this.filterTitle;
        if (titleItem != null) {
            String title = titleItem.getTitle();
            // The callback is skipped when the item, its title or the listener is null.
            if (title != null && this.listener != null) {
                this.listener.onFilterSelected(this.position, title);
            }
        }
    }

    /**
     * getTitle() must be non-null, since setTitle rejects null. A match with title selects the row,
     * but nothing here ever deselects it.
     */
    public final void bindFilter(TitleItem titleItem, String title) {
        Intrinsics.checkParameterIsNotNull(titleItem, "filterTitle");
        Intrinsics.checkParameterIsNotNull(title, "title");
        setTitle(titleItem.getTitle());
        notifyPropertyChanged(604);
        if (title.equals(titleItem.getTitle())) {
            setSelected(true);
        }
        notifyPropertyChanged(528);
    }
}
