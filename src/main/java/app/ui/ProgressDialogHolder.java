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
    /**
     * One dialog for the whole app. A showProgress call made while it exists shows nothing new and
     * keeps the old message.
     */
    private static AlertDialog progressDialog;
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
    public static final Companion Companion = companion, INSTANCE = companion, instance = companion;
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

    // Callers reach the two operations under many names: those given an activity and a message
    // show the dialog, those given nothing dismiss it.
    public static void show(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void showProgress(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void showProgressDialog(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void showFailure(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void attach(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void setView(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void setContextRef(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void hide(BaseActivity activity, String msg) { companion.showProgress(activity, msg); }
    public static void show() { companion.dismissProgress(); }
    public static void showProgress() { companion.dismissProgress(); }
    public static void dismiss() { companion.dismissProgress(); }
    public static void dismissDialog() { companion.dismissProgress(); }
    public static void dismissProgress() { companion.dismissProgress(); }
    public static void dismissProgressDialog() { companion.dismissProgress(); }
    public static void hide() { companion.dismissProgress(); }
    public static void hideProgress() { companion.dismissProgress(); }
    public static void hideProgressBar() { companion.dismissProgress(); }
    public static void hideProgressDialog() { companion.dismissProgress(); }
    public static void clear() { companion.dismissProgress(); }
    public static void detach() { companion.dismissProgress(); }

    public static final class Companion {
        private Companion() {
        }

        @SuppressLint({"InflateParams"})
        public final void showProgress(BaseActivity abstractActivity, String msg) {
            Intrinsics.checkParameterIsNotNull(abstractActivity, "abstractActivity");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            if (!abstractActivity.isFinishing()) {
                // Creation is posted to the UI thread, so callers may use any thread; a finishing
                // activity gets no dialog.
                abstractActivity.runOnUiThread((Runnable)(new ShowProgressTask(abstractActivity, msg)));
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

                    if (checked.isShowing()) {
                        AlertDialog toDismiss = ProgressDialogHolder.progressDialog;
                        if (toDismiss == null) {
                            Intrinsics.throwNpe();
                        }

                        toDismiss.dismiss();
                        ProgressDialogHolder.setProgressDialog((AlertDialog)null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Always cleared, even if the dialog was not showing or dismiss threw, so the next
                // showProgress builds a new dialog.
                ProgressDialogHolder.setProgressDialog((AlertDialog)null);
            }

        }

        public final void show(BaseActivity activity, String msg) { showProgress(activity, msg); }
        public final void showDialog(BaseActivity activity, String msg) { showProgress(activity, msg); }
        public final void dismiss() { dismissProgress(); }
        public final void hide() { dismissProgress(); }
        public final void hideDialog() { dismissProgress(); }
        public final void hideProgress() { dismissProgress(); }
        public final AlertDialog getProgressDialog() { return progressDialog; }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
