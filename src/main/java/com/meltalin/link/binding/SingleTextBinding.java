/*
 * Keeps one text view, content, for a subclass that binds a RecordingViewModel held in the
 * protected model field.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final android.widget.TextView content;

    /**
     * Null until the subclass sets it.
     */
    @Nullable
    protected com.meltalin.link.appointment.session.RecordingViewModel model;

    public abstract void setViewModel(@Nullable com.meltalin.link.appointment.session.RecordingViewModel Model);

    protected SingleTextBinding(Object component, View view, int localFieldCount
                , android.widget.TextView content
        ) {
                super(component, view, localFieldCount );
                this.content = content;
    }
}
