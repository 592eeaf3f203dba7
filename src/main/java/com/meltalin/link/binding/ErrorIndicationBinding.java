/*
 * Holds an error indication's image and label views, together with the title, subtitle and icon
 * that subclasses bind into them. The three abstract setters are how values enter this class, and
 * mTitle, mSubtitle and mIcon keep the values a subclass stores.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorIndicationBinding extends ViewDataBinding {

		protected String mTitle;
		protected String mSubtitle;
		protected Drawable mIcon;
		public final AppCompatImageView imageView;
		public final AppCompatTextView labelView;
		protected ErrorIndicationBinding(Object bindingComponent, View root, int localFieldCount
                                         , AppCompatImageView imageView, AppCompatTextView labelView
		) {
		        super(bindingComponent, root, localFieldCount);
		        this.imageView = imageView;
		        this.labelView = labelView;
		    }
	        public abstract void setTitle(String title);
	        public abstract void setSubtitle(String subtitle);
	        public abstract void setIcon(Drawable icon);

	}
