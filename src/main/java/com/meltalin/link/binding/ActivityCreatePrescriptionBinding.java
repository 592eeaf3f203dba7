/*
 * Abstract binding base for the prescription creation screen. It holds the included toolbar's
 * binding and one view, and leaves setViewModel to the concrete subclass.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.prescription.PrescriptionBaseViewModel;

public abstract class ActivityCreatePrescriptionBinding extends ViewDataBinding {
  /**
   * Binding object of the included toolbar layout. Its title is set through this binding rather
   * than through a plain View.
   */
  public final ToolbarLayoutBinding contentContainer;

  public final View contentView;

  protected ActivityCreatePrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding contentContainer, FrameLayout contextContainer, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.contentView = contentView;
  }

  public abstract void setViewModel(PrescriptionBaseViewModel viewModel);
}
