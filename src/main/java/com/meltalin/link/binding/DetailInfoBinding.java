/*
 * Abstract binding base holding six views of a detail layout, two plain views and four text views,
 * plus a PrescriptionViewModel slot that subclasses fill through setModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.presenter.PrescriptionViewModel;

public abstract class DetailInfoBinding extends ViewDataBinding {

    protected PrescriptionViewModel mModel;

    /**
     * Stores the view references as given, after passing the binding component, root and
     * observed-field count to ViewDataBinding.
     */
    protected DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View first_view, View second_view, TextView labelView, TextView valueView, TextView statusView, TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = first_view;
        this.secondView = second_view;
        this.labelView = labelView;
        this.valueView = valueView;
        this.statusView = statusView;
        this.detailView = detailView;
    }

    public abstract void setModel(PrescriptionViewModel model);

    public final View firstView;

    public final View secondView;

    public final TextView labelView;

    public final TextView valueView;

    public final TextView statusView;

    public final TextView detailView;
}
