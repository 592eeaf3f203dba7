package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltalin.link.physician.subspecialty.QualificationViewModel;

/**
 * Base for a row bound to a QualificationViewModel. All three views passed in are kept, with
 * statusDot typed as a plain View.
 */
public abstract class AvatarRowBinding extends ViewDataBinding {

		protected QualificationViewModel mViewModel;
		public final ImageView avatarImage;
		public final TextView nameLabel;
		public final View statusDot;
		protected AvatarRowBinding(Object bindingComponent, View root, int localFieldCount
                                   , ImageView avatarImage, TextView nameLabel, View statusDot
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.avatarImage = avatarImage;
		        this.nameLabel = nameLabel;
		        this.statusDot = statusDot;
		    }
	        public abstract void setViewModel(QualificationViewModel viewModel);

	}
