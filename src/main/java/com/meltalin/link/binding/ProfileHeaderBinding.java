/*
 * Exposes a header bound to a PhysicianDetailViewModel. The included toolbar binding and the name,
 * email and phone labels become public fields. The two images, the image frame, the circular image
 * and the card layout are taken only as constructor arguments. A subclass implements setViewModel,
 * and mViewModel holds the model it receives.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.meltalin.link.allphysicians.PhysicianDetailViewModel;

/**
 * Base for the header bound to a PhysicianDetailViewModel. Its include is an
 * ToolbarNormalBinding, not a ToolbarLayoutBinding as in the form bindings.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

		protected PhysicianDetailViewModel mViewModel;
		public final ToolbarNormalBinding includeBinding;
		public final TextView nameLabel;
		public final TextView emailLabel;
		public final TextView phoneLabel;
		protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount
                                       , ToolbarNormalBinding includeToolbar, ImageView alertImage, ImageView editImage
                                       , FrameLayout imageLayout, CircleImageView imageView, RelativeLayout cardLayout
                                       , TextView nameLabel, TextView emailLabel, TextView phoneLabel
		) {
		        super(bindingComponent, root, localFieldCount);
		        // Because the include is a ToolbarNormalBinding, its title view is reached through
		        // includeBinding.titleLabel and its toolbar through includeBinding.toolbar.
		        this.includeBinding = includeToolbar;
		        this.nameLabel = nameLabel;
		        this.emailLabel = emailLabel;
		        this.phoneLabel = phoneLabel;
		    }
	        public abstract void setViewModel(PhysicianDetailViewModel viewModel);

	}
