/*
 * Delete button handler for the preview: it asks the presenter to confirm deletion of the task's
 * file and position, then closes the preview.
 */
package com.meltalin.link.appointment.presenter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PreviewConfirmClickListener(
    private val task: DocumentPreviewTask,
    private val dialog: BottomSheetDialog
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The confirm dialog is requested before the preview is dismissed.
        task.presenter.showDeleteDialog(task.file, task.position)
        dialog.dismiss()
    }
}
