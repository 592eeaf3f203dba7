/*
 * Exposes a card's two buttons, container, five labels and toolbar binding, and holds an
 * UpdateDialogViewModel for a subclass to bind through setViewModel. Other views the constructor
 * receives, such as iconImage, titleText and footerText, are not exposed.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.splash.UpdateDialogViewModel;

public abstract class ResultCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ToolbarLayoutBinding includedStatus;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatTextView label4;
    @NonNull
    public final AppCompatTextView label5;
    protected UpdateDialogViewModel viewModel;

    /**
     * Nine view parameters are AppCompatTextView, interleaved as label1, titleText, label2,
     * subtitleText and so on. A shift by one position still compiles but puts a title view where a
     * label field should be.
     */
    protected ResultCardBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatButton primaryButton, AppCompatButton secondaryButton,
                                ConstraintLayout container, ToolbarLayoutBinding includedStatus,
                                ImageView iconImage, AppCompatTextView label1,
                                AppCompatTextView titleText, AppCompatTextView label2,
                                AppCompatTextView subtitleText, AppCompatTextView label3,
                                AppCompatTextView infoText, AppCompatTextView label4,
                                AppCompatTextView label5, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.includedStatus = includedStatus;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    /**
     * The parameter may be null; the subclass decides how that is handled.
     */
    public abstract void setViewModel(@Nullable UpdateDialogViewModel viewModel);
}
