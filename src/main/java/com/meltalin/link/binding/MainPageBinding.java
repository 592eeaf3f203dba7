/*
 * Defines the view references for a main page layout that combines a loading indicator, a content
 * area with a RecyclerView, a search field, a title and a divider, and keeps a DashboardPresenter
 * in mViewModel. The constructor receives the views already located and cast, and passes only the
 * binding component, root and field count to ViewDataBinding. No abstract setter is declared here,
 * so any subclass assigns mViewModel itself.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.meltalin.link.appointment2.DashboardPresenter;

public abstract class MainPageBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ProgressBar loadingIndicator;

  public final RelativeLayout contentLayout;

  public final RecyclerView itemList;

  public final EditText searchInput;

  public final TextView titleLabel;

  public final View dividerView;

  protected DashboardPresenter mViewModel;

  /**
   * The argument order has to match the order in which callers pass the located views. A mismatch
   * would put the wrong widget in a final field or fail the casts made by the caller.
   */
  protected MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView logoImage, MaterialCardView avatarCard,
      ImageView avatarImage, ProgressBar loadingIndicator, RelativeLayout contentLayout,
      RecyclerView itemList, EditText searchInput, Space spacerView, TabLayout tabLayout,
      TextView titleLabel, View dividerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.searchInput = searchInput;
    this.titleLabel = titleLabel;
    this.dividerView = dividerView;
  }
}
