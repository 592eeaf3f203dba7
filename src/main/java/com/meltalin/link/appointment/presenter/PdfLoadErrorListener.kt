/*
 * Reacts to a PDF that fails to load by showing a generic long toast and dismissing the preview
 * sheet, so no empty sheet is left open.
 */
package com.meltalin.link.appointment.presenter

import android.widget.Toast
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PdfLoadErrorListener(
    private val task: DocumentPreviewTask,
    private val dialog: BottomSheetDialog
) : OnErrorListener {

    override fun onError(error: Throwable?) {
        Toast.makeText(task.presenter.getContext(), "Something went wrong", Toast.LENGTH_LONG).show()
        dialog.dismiss()
    }
}
