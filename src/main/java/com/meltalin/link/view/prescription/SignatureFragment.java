/*
 * Captures a drawn signature, saves it as an image file and submits it through
 * PrescriptionSubmitViewModel. A SignatureView is added to the layout after the view is created,
 * and the submit model and the pad call back into this fragment. Saving needs the storage
 * permission: onCancel saves at once if it is held, and otherwise requests it.
 * handlePermissionResult then either saves or shows a dialog that can ask again or open the app
 * settings. Progress display, submit start and cancel, and pad clearing go through the model and
 * the shared progress dialog.
 */
package com.meltalin.link.view.prescription;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogCallback;
import app.dialog.PermissionUtils;
import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.FragmentSignatureBinding;
import com.meltalin.link.prescription.PrescriptionActions;
import com.meltalin.link.prescription.PrescriptionSubmitViewModel;
import com.meltalin.link.prescription.SignatureListener;
import com.meltalin.link.prescription.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public final class SignatureFragment extends Fragment implements PrescriptionActions, SignatureListener {
    /**
     * Both the permission check and the request use this one-element array.
     */
    private String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Used to match the permission result to this request in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 549;
    private FragmentSignatureBinding binding;
    private PrescriptionSubmitViewModel signatureViewModel;
    private SignatureView signatureView;

    private void requestStoragePermission() {
        PermissionUtils.Companion.requestPermissionsFromFragment(this, permissions, REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds the path from the app's external files directory for podcasts plus a fixed subfolder,
     * creates the folders if they are missing, and returns the path of signature.jpg inside them.
     */
    private final String getSignatureFilePath(Context context) {
        String directoryPath = context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS) + File.separator + "acmehealth";
        File file = new File(directoryPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(directoryPath);
        sb.append("/signature.jpg");
        return sb.toString();
    }

    /**
     * Lets the dialog callback ask for the permission again from its anonymous class.
     */
    public static final void retryPermissionRequest(SignatureFragment signatureFragment) {
        signatureFragment.requestStoragePermission();
    }

    /**
     * Runs when the storage request returns. If the permission is now held, it saves the current
     * signature. Otherwise it scans the results to pick between asking again and opening the
     * settings.
     */
    private final void handlePermissionResult(
            String[] permissions,
            int[] grantResults) {
        FragmentActivity activity = getActivity();
        // Checks the fragment's own permission list rather than the returned arrays, so the
        // permission counts as held whatever the order of the results.
        if (activity != null && PermissionUtils.Companion.hasPermissions(activity, this.permissions)) {
            Bitmap signature = signatureView.getSignature();
            if (signature != null) {
                saveSignature(signature);
            }
            return;
        }
        // Starts false and becomes true if any denied permission has no rationale to show.
        boolean shouldOpenSettings = false;
        boolean isDenied = false;
        int i = 0;
        int length = permissions.length;
        while (i < length) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // permanently denied ("don't ask again"): only the app settings can grant it now
                if (!shouldShowRequestPermissionRationale(permission)) {
                    shouldOpenSettings = true;
                }
                isDenied = true;
            }
            i++;
        }
        // If nothing was denied and the permission is still missing, no dialog is shown.
        if (isDenied) {
            final boolean openSettings = shouldOpenSettings;
            String message = getString(R.string.kindly_provide_img_upload_permission);
            showPermissionDialog(message, new DialogCallback() {
                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                    // The negative callback is wired to the grant button. It either asks again or,
                    // for a permanent denial, opens the app settings.
                    if (!openSettings) {
                        retryPermissionRequest(SignatureFragment.this);
                    } else {
                        FragmentActivity activity = SignatureFragment.this.getActivity();
                        if (activity != null) {
                            PermissionUtils.Companion.openAppSettings(activity);
                        }
                    }
                }
            });
        }
    }

    private final void saveSignature(Bitmap signature) {
        FragmentActivity activity = getActivity();
        // Resolving the path needs the activity, because the directory comes from its context.
        File file = new File(activity != null ? getSignatureFilePath(activity) : null);

        // Deletes any earlier file so that each save writes a new one at the same path.
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream output = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            signature.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
            PrescriptionSubmitViewModel prescriptionSubmitViewModel = this.signatureViewModel;
            if (prescriptionSubmitViewModel != null) {
                // The file is submitted only after the stream has been flushed and closed.
                prescriptionSubmitViewModel.submitSignature(file);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }


    /**
     * Shows a custom layout with the message and two buttons. Each button dismisses the dialog
     * before it calls the callback.
     */
    public final void showPermissionDialog(String message, DialogCallback listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Activity activity = getActivity();
        View dialogView = null;
        View view = null;
        if (activity != null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            if (layoutInflater != null) {
                dialogView = layoutInflater.inflate(R.layout.custom_permission_layout, null);
            }
        }
        view = dialogView;

        builder.setView(view);
        // Outside taps and back do not close the dialog; only its two buttons do.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        Button cancelButton = null;
        if (view != null) {
            cancelButton = (AppCompatButton) view.findViewById(R.id.btn_cancel);
        }

        Button grantButton = null;
        if (view != null) {
            grantButton = (AppCompatButton) view.findViewById(R.id.btn_grant);
        }
        TextView textView = null;
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.tv_message);
        }
        if (textView != null) {
            textView.setText(message);
        }
        if (cancelButton != null) {
            // Cancel reaches onPositiveClick, which does nothing in the permission flow.
            cancelButton.setOnClickListener(new CancelClickListener(dialog, listener));
        }
        if (grantButton != null) {
            // Grant reaches onNegativeClick, where the retry or settings logic runs.
            grantButton.setOnClickListener(new GrantClickListener(dialog, listener));
        }
        dialog.show();
    }

    @Override
    public void onSave() {
        // Hides the progress dialog that onSelectionChanged shows.
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void onSignatureStart() {
        PrescriptionSubmitViewModel prescriptionSubmitViewModel = this.signatureViewModel;
        if (prescriptionSubmitViewModel != null) {
            // Starts the model's submit flow when the pad reports that a signature has begun.
            prescriptionSubmitViewModel.startSubmitting();
        }
    }

    @Override
    public void onSelectionChanged(BaseActivity activity) {
        ProgressDialogHolder.show(activity, "");
    }

    @Override
    public void onNoInternet() {
    }

    @Override
    public void onNavigateBackOrCancel() {
    }

    /**
     * Starts saving the signature. The save runs here or, after a permission request, in
     * handlePermissionResult.
     */
    @Override
    public void onCancel() {
        FragmentActivity activity = getActivity();
        if (activity != null && PermissionUtils.Companion.hasPermissions(activity, this.permissions)) {
            Bitmap signature = signatureView.getSignature();

            // A null bitmap from the pad means nothing is saved or submitted.
            if (signature != null) {
                saveSignature(signature);
            }
        } else {
            // No save happens now; it resumes once the permission result arrives.
            requestStoragePermission();
        }
    }

    @Override
    public void onClear() {
        PrescriptionSubmitViewModel prescriptionSubmitViewModel = this.signatureViewModel;
        if (prescriptionSubmitViewModel != null) {
            prescriptionSubmitViewModel.cancelSubmitting();
        }
    }

    @Override
    public void onDraw() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signature, container, false);
        FragmentActivity activity = getActivity();
        PrescriptionSubmitViewModel viewModel = null;
        if (activity != null) {
            viewModel = new PrescriptionSubmitViewModel(activity, this);
        }
        signatureViewModel = viewModel;
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        CreatePrescriptionActivity cpa = (CreatePrescriptionActivity) getActivity();
        if (cpa != null) {
            cpa.setToolbarTitle("Signature");
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes are left to the superclass only.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            handlePermissionResult(permissions, grantResults);
        }
    }

    /**
     * The pad is created here, after onCreateView has inflated the binding, because it is added to
     * the layout's content container. onCancel, handlePermissionResult and onFinish all rely on
     * this field being set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        SignatureView signatureView = null;
        if (activity != null) {
            signatureView = new SignatureView(activity, this);
        }
        // With no activity the fragment cannot build the pad, so it fails at once rather than
        // later at first use.
        if (signatureView == null) {
            throw new NullPointerException();
        }
        this.signatureView = signatureView;
        ViewGroup signaturePadContainer = binding.contentLayout;
        signaturePadContainer.addView(this.signatureView);
    }

    @Override
    public void onFinish() {
        // Erases what has been drawn on the pad.
        signatureView.clear();
    }
}
