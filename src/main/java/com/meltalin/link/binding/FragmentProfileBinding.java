/*
 * Abstract data-binding base for a patient profile screen. Its constructor takes seventeen views
 * and keeps nine of them as public final fields: two images, two plain views and five text views.
 * FragmentProfileBindingImpl implements setViewModel, stores a PatientProfileViewModel in
 * viewModel and fills these views from it.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.appointment.history.PatientProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
   public final ImageView leftImage;

   public final View leftDivider;

   public final ImageView rightImage;

   public final View rightDivider;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView valueText;

   public final TextView captionText;

   public final TextView footerText;

   protected PatientProfileViewModel viewModel;

   /**
    * The trailing layout and the six numbered textView parameters are accepted but not stored.
    */
   protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView leftImage, View leftDivider, ImageView rightImage, View rightDivider,
                                   RelativeLayout trailing, TextView titleText, TextView textView6, TextView subtitleText,
                                   TextView textView8, TextView valueText, TextView textView10, TextView textView11,
                                   TextView captionText, TextView textView13, TextView footerText, TextView textView15) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leftImage = leftImage;
      this.leftDivider = leftDivider;
      this.rightImage = rightImage;
      this.rightDivider = rightDivider;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.captionText = captionText;
      this.footerText = footerText;
   }

   /**
    * The implementation also registers the model so that its property changes trigger rebinds.
    */
   public abstract void setViewModel(PatientProfileViewModel viewModel);
}
