/*
 * Abstract base that exposes its layout's root ConstraintLayout and an AppCompatTextView as public
 * fields, and gives subclasses a protected title string to bind.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitledLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootContainer;
  public final AppCompatTextView titleLabel;
  protected String title;

  protected TitledLayoutBinding(Object _bindingComponent, View _root, int localFieldCount,
      ConstraintLayout rootContainer, AppCompatImageView iconView, AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, localFieldCount);
    this.rootContainer = rootContainer;
    this.titleLabel = titleLabel;
  }
}
