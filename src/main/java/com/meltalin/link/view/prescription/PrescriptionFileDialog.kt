/*
 * Shows a PDF file full-screen in a dialog, with the path kept in the fragment arguments.
 * onCreateView inflates the layout, binds the PDF view and close icon, wires the icon and starts
 * loading the file. onStart then fills the screen with the window, anchors it to the end edge and
 * blocks cancelling on an outside touch. The close icon and the back key both go through
 * deleteTestPdfAndDismiss.
 */
package com.meltalin.link.view.prescription

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.github.barteksc.pdfviewer.PDFView
import com.meltalin.l1nk.R
import app.common.extensions.view.toast.showLongToast
import java.io.File

class PrescriptionFileDialog() : DialogFragment() {

    /**
     * Stores the path in the arguments bundle. When the framework re-creates the dialog through
     * the no-argument constructor, path reads it back from there. If the dialog was made without
     * this constructor, reading path throws.
     */
    constructor(path: String) : this() {
        arguments = Bundle().apply { putString("path", path) }
    }

    /** The constructor's path, kept in the arguments so that a re-created dialog shows the same file. */
    private val path: String
        get() = requireArguments().getString("path")!!

    private var viewCache: MutableMap<Any, Any>? = null
    /**
     * Both are lateinit and set in bindViews, so setupCloseButton and loadPdf must run after it.
     */
    private lateinit var pdfView: PDFView
    private lateinit var closeButton: ImageView

    private fun bindViews(view: View) {
        pdfView = view.findViewById(R.id.pdfView)
        closeButton = view.findViewById(R.id.iv_close)
    }

    private fun setupCloseButton() {
        closeButton.setOnClickListener {
            deleteTestPdfAndDismiss()
        }
    }

    private fun loadPdf() {
        // This is null when the fragment is detached, and then the view keeps its own background.
        val pdfBackgroundRes = context?.getColor(R.color.light_grey)
        pdfView.apply {
            if (pdfBackgroundRes != null) {
                setBackgroundColor(pdfBackgroundRes)
            }
        }
        // Opens on page 0 with vertical scrolling and a spacing of 8 between pages. A load failure
        // toasts its message if it has one. A page failure toasts the page number.
        val pdfFile = File(path)
        pdfView.fromFile(pdfFile)
            .password(null)
            .defaultPage(0)
            .enableSwipe(true)
            .spacing(8)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .onError { t ->
                t.message?.let { context.showLongToast(it) }
            }
            .onPageError { page, _ ->
                context.showLongToast("Error at page: $page")
            }
            .load()
    }

    /**
     * Builds the file from the external podcasts directory, a haws folder and Test.pdf, not from
     * path. A missing file is skipped, and the dialog is dismissed either way.
     */
    private fun deleteTestPdfAndDismiss() {
        val pdfFile: File =
            File(context?.getExternalFilesDir(Environment.DIRECTORY_PODCASTS).toString() + File.separator + "haws" + "/Test.pdf")
        if (pdfFile.exists()) {
            pdfFile.delete()
        }
        dismiss()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Copies only the path into a new dialog.
     */
    fun duplicate(): PrescriptionFileDialog {
        return PrescriptionFileDialog(path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached. Back is routed through the same
        // method, so it acts like the close icon.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                deleteTestPdfAndDismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater
            .from(activity)
            .inflate(R.layout.prescription_file_layout, null)
        bindViews(view)

        setupCloseButton()

        loadPdf()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.END)
    }
}
