/*
 * Keeps two nested bindings, footer and header, for a subclass that binds a
 * CancellationDetailViewModel; the close button passed first is not stored.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileFooterBinding extends ViewDataBinding {

    public final com.meltalin.link.binding.InfoPanelBinding footer;

    @Nullable
    protected com.meltalin.link.cancellationdetail.CancellationDetailViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.cancellationdetail.CancellationDetailViewModel Model);

    /**
     * Unlike footer, header may be null, so check it before reaching the views inside it.
     */
    @Nullable
    public final com.meltalin.link.binding.ToolbarLayoutBinding header;

    protected ProfileFooterBinding(Object component, View view, int localFieldCount
                , android.widget.Button closeButton
                , com.meltalin.link.binding.InfoPanelBinding footer2
                , com.meltalin.link.binding.ToolbarLayoutBinding header2
        ) {
                super(component, view, localFieldCount );
                this.footer = footer2;
                this.header = header2;
    }
}
