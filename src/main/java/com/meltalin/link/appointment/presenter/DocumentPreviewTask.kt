/*
 * Runs on demand to preview a document once it is ready: it hides progress, then shows a bottom
 * sheet that renders the PDF at filePath with close and delete buttons. If no AppointmentFile is
 * given, it opens PrescriptionFileDialog on the path instead. The listeners hold this task so they
 * can reach its presenter, file and position.
 */
package com.meltalin.link.appointment.presenter

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.view.prescription.PrescriptionFileDialog
import java.io.File

internal class DocumentPreviewTask(
    val presenter: AppointmentDetailPresenter,
    val file: AppointmentFile?,
    val filePath: String,
    val position: Int
) : Runnable {

    override fun run() {

        presenter.getView()?.hideProgress()
        if (file != null) {

            val dialog = BottomSheetDialog(presenter.getContext())

            val view = presenter.getActivity().layoutInflater.inflate(R.layout.custom_image_popup_dialog, null)
            // Loads without a password, opens on the first page, and scrolls pages vertically.
            view.findViewById<PDFView>(R.id.pdfView).fromFile(File(filePath))
                .password(null)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onError(PdfLoadErrorListener(this,dialog))
                .onPageError(PdfPageErrorListener(this))
                .load()
            val docImage = view.findViewById<ImageView>(R.id.docImage)
            // The image view in this layout is hidden, so only the PDF shows.
            docImage.visibility = View.GONE
            view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(PreviewCloseClickListener(dialog))
            view.findViewById<ImageView>(R.id.delete_image).setOnClickListener(PreviewConfirmClickListener(this,dialog))

            dialog.setContentView(view)
            // Back press and outside taps won't close it; only the close or delete buttons or a
            // load error dismiss it.
            dialog.setCancelable(false)
            dialog.show()
        } else {
            val dialog = PrescriptionFileDialog(filePath)
            dialog.duplicate()
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
            dialog.show(presenter.getActivity().supportFragmentManager, "Dialog")
        }
    }
}
