/*
 * Holds a single app-wide progress dialog and the activity it was made for in static fields.
 * showProgress posts a ShowProgressTask to the activity's UI thread, and that task creates and
 * shows the dialog only when none is stored. dismissProgress hides the dialog and always clears
 * the field, so the next show builds a fresh one.
 */
package app.ui;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to hold the progress dialog and show it
 */
public final class ProgressDialogHolder {
    private static AlertDialog progressDialog;
    public static final Companion companion = new Companion(null);
    /**
     * Written by ShowProgressTask before it builds the dialog; weak so that a stored activity can
     * still be collected.
     */
    private static WeakReference<BaseActivity> contextRef;

    public static final AlertDialog getProgressDialog() {
        return progressDialog;
    }

    public static final WeakReference getContextRef() {
        return contextRef;
    }

    public static final void setProgressDialog(AlertDialog dialog) {
        progressDialog = dialog;
    }


    public static final void setContextRef(WeakReference reference) {
        contextRef = reference;
    }

    // Callers reach the companion's two operations through these.
    public static void show(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void dismiss() { companion.dismissProgress(); }

    public static final class Companion {
        private Companion() {
        }

        @SuppressLint({"InflateParams"})
        public final void showProgress(BaseActivity abstractActivity, String msg) {
            Intrinsics.checkParameterIsNotNull(abstractActivity, "abstractActivity");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            // A finishing activity gets no dialog; the task checks again because the activity may
            // start finishing before it runs.
            if (!abstractActivity.isFinishing()) {
                abstractActivity.runOnUiThread(new ShowProgressTask(abstractActivity, msg));
            }

        }

        public final void dismissProgress() {
            try {
                AlertDialog current = ProgressDialogHolder.progressDialog;
                if (current != null) {
                    AlertDialog checked = ProgressDialogHolder.progressDialog;
                    if (checked == null) {
                        Intrinsics.throwNpe();
                    }

                    // Only a showing dialog is dismissed, yet the finally block clears the field
                    // even when the dialog was hidden or dismiss threw, so a stale dialog is never
                    // reused.
                    if (checked.isShowing()) {
                        AlertDialog toDismiss = ProgressDialogHolder.progressDialog;
                        if (toDismiss == null) {
                            Intrinsics.throwNpe();
                        }

                        toDismiss.dismiss();
                        ProgressDialogHolder.setProgressDialog(null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ProgressDialogHolder.setProgressDialog(null);
            }

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
