/*
 * Collects the views of an appointment summary screen and holds the summary model bound to them.
 * The views are an icon, a logo, an action button, a nested toolbar binding, many dividers and
 * sections, a content layout and nine labels. The constructor passes the setup values to the base
 * class and assigns each field from the argument with the same name. A model reaches the screen
 * through setData, which accepts null.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.booking.presenter.AppointmentSummaryViewModel;

public abstract class PrimaryScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View rowDividerA;

  @NonNull
  public final View rowDividerB;

  @NonNull
  public final View rowDividerC;

  @NonNull
  public final View rowDividerD;

  @NonNull
  public final View rowDividerE;

  @NonNull
  public final View rowDividerF;

  @NonNull
  public final ImageView logoView;

  /**
   * acceptancePending holds a ToolbarNormalBinding rather than a view, so the toolbar's own views
   * are reached through that binding.
   */
  @NonNull
  public final ToolbarNormalBinding acceptancePending;

  @NonNull
  public final View sectionA;

  @NonNull
  public final View sectionB;

  @NonNull
  public final View sectionC;

  @NonNull
  public final View sectionD;

  @NonNull
  public final View sectionE;

  @NonNull
  public final View sectionF;

  @NonNull
  public final View sectionG;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * footerLayout, footerContent and titleView are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View footerLayout;

  @NonNull
  public final View footerContent;

  @NonNull
  public final View titleView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final View bottomDividerA;

  @NonNull
  public final View bottomDividerB;

  @Bindable
  protected AppointmentSummaryViewModel viewModel;

  /**
   * The call takes forty-seven view arguments after the three setup values, and many of them are
   * of type View, RelativeLayout or TextView. Position is the only guard here: two arguments of
   * the same type can be swapped, still compile, and bind the wrong views.
   */
  protected PrimaryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, AppCompatButton actionButton, View headerDivider, View footerDivider,
      View rowDividerA, View rowDividerB, View rowDividerC, View rowDividerD, View rowDividerE,
      View rowDividerF, ImageView logoView, ToolbarNormalBinding acceptancePending,
      View sectionA, View sectionB, View sectionC, View sectionD, View sectionE, View sectionF,
      View sectionG, RelativeLayout rowALayout, RelativeLayout rowBLayout, RelativeLayout rowCLayout,
      RelativeLayout rowDLayout, RelativeLayout contentLayout, RelativeLayout rowELayout,
      RelativeLayout rowFLayout, RelativeLayout rowGLayout, RelativeLayout rowHLayout,
      RelativeLayout rowILayout, RelativeLayout rowJLayout, RelativeLayout rowKLayout,
      View footerLayout, View footerContent, View titleView, TextView label0,
      TextView labelOne, TextView extraLabel, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView labelEight, TextView labelNine, View bottomDividerA, View bottomDividerB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.rowDividerA = rowDividerA;
    this.rowDividerB = rowDividerB;
    this.rowDividerC = rowDividerC;
    this.rowDividerD = rowDividerD;
    this.rowDividerE = rowDividerE;
    this.rowDividerF = rowDividerF;
    this.logoView = logoView;
    this.acceptancePending = acceptancePending;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.sectionC = sectionC;
    this.sectionD = sectionD;
    this.sectionE = sectionE;
    this.sectionF = sectionF;
    this.sectionG = sectionG;
    // contentLayout is the fifth RelativeLayout argument, between rowDLayout and rowELayout.
    // Moving it within the call would hand this field a different row layout.
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.footerContent = footerContent;
    this.titleView = titleView;
    // labelOne is the second TextView argument, after label0, and labelTwo is the fourth, after
    // extraLabel. Counting the TextView arguments by position is how to check that these two line
    // up.
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.bottomDividerA = bottomDividerA;
    this.bottomDividerB = bottomDividerB;
  }

  /**
   * Accepts null, and being abstract it leaves how the model is applied to the views to a concrete
   * subclass.
   */
  public abstract void setData(@Nullable AppointmentSummaryViewModel data);
}
