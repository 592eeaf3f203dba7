/*
 * Abstract binding base for a meeting screen with a search input, a swipe-refresh list area, a
 * progress view and several buttons and captions. The constructor receives the layout's views by
 * position and keeps most of them as public final fields. It drops buttonBar, bottomLogo,
 * titleText, progressLayout, space, cardLayout, cardTitle, cardSubtitle and cardCaption. The
 * MeetingPresenter sits in a protected @Bindable field, and setViewModel is left abstract.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.meltalin.link.f.meeting.MeetingPresenter;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatButton centerButton;
    @NonNull
    public final AppCompatButton rightButton;
    @NonNull
    public final AppCompatButton bottomButton;
    @NonNull
    public final View topDivider;
    /**
     * logoImage and the unstored bottomLogo are both ImageViews and are separated only by
     * searchInput, so swapping them compiles.
     */
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * emptyText is followed in the parameter list by titleText, another TextView that is not
     * stored, so the two cannot be told apart by type.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ProgressBar statusView;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final TextInputLayout searchLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * captionText1, captionText2 and captionText3 are the second, fourth and fifth of the six
     * TextViews that start at cardTitle. The dropped cardTitle, cardSubtitle and cardCaption fill
     * the other places.
     */
    @NonNull
    public final TextView captionText1;
    @NonNull
    public final TextView captionText2;
    @NonNull
    public final TextView captionText3;
    @NonNull
    public final TextView infoText1;
    @NonNull
    public final TextView infoText2;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    /**
     * This field is named mViewModel rather than viewModel, so code that reaches it by name must
     * use that spelling.
     */
    @Bindable
    protected MeetingPresenter mViewModel;

    /**
     * Positional: the four AppCompatButtons come first, and retryButton comes much later after
     * space. Same-typed neighbours such as the two Views and the TextView runs compile when
     * swapped but store the wrong view.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton leftButton
        , AppCompatButton centerButton
        , AppCompatButton rightButton
        , AppCompatButton bottomButton
        , ConstraintLayout buttonBar
        , View topDivider
        , ImageView logoImage
        , TextInputEditText searchInput
        , ImageView bottomLogo
        , View bottomDivider
        , SwipeRefreshLayout swipeRefresh
        , ConstraintLayout contentLayout
        , TextView emptyText
        , TextView titleText
        , ProgressBar statusView
        , RelativeLayout progressLayout
        , Space space
        , AppCompatButton retryButton
        , TextInputLayout searchLayout
        , LinearLayout cardLayout
        , Toolbar toolbar
        , TextView cardTitle
        , TextView captionText1
        , TextView cardSubtitle
        , TextView captionText2
        , TextView captionText3
        , TextView cardCaption
        , TextView infoText1
        , TextView infoText2
        , TextView label1
        , TextView label2
        , TextView summaryText
        , TextView detailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.bottomButton = bottomButton;
        this.topDivider = topDivider;
        this.logoImage = logoImage;
        this.searchInput = searchInput;
        this.bottomDivider = bottomDivider;
        this.swipeRefresh = swipeRefresh;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.statusView = statusView;
        this.retryButton = retryButton;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.captionText1 = captionText1;
        this.captionText2 = captionText2;
        this.captionText3 = captionText3;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.label1 = label1;
        this.label2 = label2;
        this.summaryText = summaryText;
        this.detailText = detailText;
    }

    public abstract void setViewModel(@Nullable MeetingPresenter viewModel);

}
