/*
 * Exposes an icon, a divider and a caption for a row bound to a CityRecordViewModel. Each view
 * passed to the constructor is stored as a public final field, and a subclass implements
 * setViewModel to supply the model held in mViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.citystate.CityRecordViewModel;

public abstract class IconLabelBinding extends ViewDataBinding {

		protected CityRecordViewModel mViewModel;
		public final ImageView iconImage;
		public final View dividerView;
		public final TextView captionLabel;
		protected IconLabelBinding(Object bindingComponent, View root, int localFieldCount
                                   , ImageView iconImage, View dividerView, TextView captionLabel
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.iconImage = iconImage;
		        this.dividerView = dividerView;
		        this.captionLabel = captionLabel;
		    }
	        public abstract void setViewModel(CityRecordViewModel viewModel);

	}
