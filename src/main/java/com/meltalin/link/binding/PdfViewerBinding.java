/*
 * Base for a PDF viewer layout. The constructor takes three image views and a PDFView, passes only
 * the common arguments to ViewDataBinding, and exposes no view fields or model.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewerBinding extends ViewDataBinding {

		protected PdfViewerBinding(Object bindingComponent, View root, int localFieldCount
                                   , ImageView nextButton, ImageView errorImage, ImageView closeButton
                                   , PDFView pdfView
		) {
		        super(bindingComponent, root, localFieldCount);
		    }
	}
