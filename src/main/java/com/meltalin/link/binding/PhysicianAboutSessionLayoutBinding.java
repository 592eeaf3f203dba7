/*
 * Declares the view references of a physician's about-session layout: seven dividers, seven
 * containers and five text views, plus the PhysicianProfileViewModel that a subclass supplies
 * through setViewModel. The constructor passes component, root and observed-field count to
 * ViewDataBinding and stores nineteen of the thirty views it receives.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.link.physician.profile.PhysicianProfileViewModel;

public abstract class PhysicianAboutSessionLayoutBinding extends ViewDataBinding {
   public final View divider1;

   public final ConstraintLayout container1;

   public final View divider2;

   public final View divider3;

   public final ConstraintLayout container2;

   public final View divider4;

   public final View divider5;

   public final ConstraintLayout container3;

   public final ConstraintLayout container4;

   public final View divider6;

   public final ConstraintLayout container5;

   public final View divider7;

   public final ConstraintLayout container6;

   public final ConstraintLayout container7;

   public final TextView titleText;

   public final TextView dateText;

   public final TextView timeText;

   public final TextView nameText;

   public final TextView phoneText;

   protected PhysicianProfileViewModel viewModel;

   /**
    * Arguments are matched by position, so a subclass must pass them in exactly this order; the
    * two image views and textView10, 11, 15 to 18 and 20 to 22 are accepted but not stored, and
    * their slots only keep later arguments aligned.
    */
   protected PhysicianAboutSessionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View divider1, ConstraintLayout container1, View divider2, View divider3,
                                       ImageView imageView4, ConstraintLayout container2, View divider4,
                                       ImageView imageView6, View divider5, ConstraintLayout container3,
                                       ConstraintLayout container4, View divider6, ConstraintLayout container5,
                                       View divider7, ConstraintLayout container6, ConstraintLayout container7,
                                       TextView textView10, TextView textView11, TextView titleText, TextView dateText,
                                       TextView timeText, TextView textView15, TextView textView16, TextView textView17,
                                       TextView textView18, TextView nameText, TextView textView20, TextView textView21,
                                       TextView textView22, TextView phoneText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.divider1 = divider1;
      this.container1 = container1;
      this.divider2 = divider2;
      this.divider3 = divider3;
      this.container2 = container2;
      this.divider4 = divider4;
      this.divider5 = divider5;
      this.container3 = container3;
      this.container4 = container4;
      this.divider6 = divider6;
      this.container5 = container5;
      this.divider7 = divider7;
      this.container6 = container6;
      this.container7 = container7;
      // The text fields are taken from the parameters of the same names, which sit among the
      // unstored text views in the argument list.
      this.titleText = titleText;
      this.dateText = dateText;
      this.timeText = timeText;
      this.nameText = nameText;
      this.phoneText = phoneText;
   }

   /**
    * Abstract here, so the model only reaches the viewModel field through a subclass.
    */
   public abstract void setViewModel(PhysicianProfileViewModel viewModel);
}
