/*
 * Reports a single page that failed to render with a long toast naming its page number; the
 * preview stays open.
 */
package com.meltalin.link.appointment.presenter

import android.widget.Toast
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener

internal class PdfPageErrorListener(private val task: DocumentPreviewTask) : OnPageErrorListener {

    override fun onPageError(page: Int, error: Throwable?) {
        Toast.makeText(task.presenter.getContext(), "Error at page: $page", Toast.LENGTH_LONG).show()
    }
}
