/*
 * Exposes an icon, a content layout, a toolbar binding, a title and a web view for a screen
 * showing static content, and holds that content's view model. The constructor passes the setup
 * values to the base class and then stores five views, and setData, which accepts null, supplies
 * the model.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.meltalin.link.account.StaticContentViewModel;

public abstract class WebCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WebView webView;

  @Bindable
  protected StaticContentViewModel viewModel;

  protected WebCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView headerCard, ImageView avatarImage, AppCompatImageView cameraIcon,
      ConstraintLayout contentLayout, ToolbarLayoutBinding toolbar, TextView titleView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // iconView takes the second argument, the ImageView avatarImage, and not the
    // AppCompatImageView named cameraIcon that follows it.
    this.iconView = avatarImage;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.webView = webView;
  }

  public abstract void setData(@Nullable StaticContentViewModel data);
}
