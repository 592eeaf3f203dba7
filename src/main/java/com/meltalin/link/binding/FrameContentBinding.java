package com.meltalin.link.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.triage2.TriageViewModel;

/**
 * Base binding for a triage frame. Despite its name, frameLayout holds a nested
 * AcceptancePendingBinding, not a FrameLayout.
 */
public abstract class FrameContentBinding extends ViewDataBinding {
    @NonNull
    public final AcceptancePendingBinding frameLayout;

    @NonNull
    public final View imageView4;

    @NonNull
    public final TextView textView7;

    protected TriageViewModel mViewModel;

    /**
     * Arguments are positional; the generated subclass must pass the views in this order.
     */
    protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull AcceptancePendingBinding frameLayout, @NonNull FrameLayout constraintL, @NonNull View imageView4, @NonNull TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView4 = imageView4;
        this.textView7 = textView7;
    }

    public abstract void setViewModel(@Nullable TriageViewModel viewModel);
}
