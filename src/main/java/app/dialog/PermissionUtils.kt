/*
 * Wraps Android runtime permission checks, requests and a settings prompt in static helpers. Every
 * check and request first asks whether the device runs above API 22; on older devices permissions
 * count as granted and no request is sent. Requests from an activity or a fragment both narrow the
 * asked permissions to those not yet granted, and they skip the system call when none remain. The
 * dialog helper builds an alert whose positive button opens this app's page in system settings,
 * and both buttons report the choice to an optional listener.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.Fragment

class PermissionUtils {

    companion object {
        private fun isRuntimePermissionSupported(): Boolean {
            // Runtime permissions start at API 23, so on API 22 or lower this returns false.
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
        }

        /**
         * Keeps the input order, e.g. asking for camera and location with only location granted
         * yields an array holding just camera; returns an empty array when nothing is missing.
         */
        private fun filterDeniedPermissions(activity: Activity?, permissionsAsked: Array<String>): Array<String> {
            val deniedPermissionList = ArrayList<String>()

            for (permissionAsked in permissionsAsked) {
                if (needsRequest(activity, permissionAsked)) {
                    deniedPermissionList.add(permissionAsked)
                }
            }

            return if (deniedPermissionList.isNotEmpty()) {

                val deniedPermissions = deniedPermissionList.toTypedArray()
                deniedPermissionList.clear()
                deniedPermissions
            } else {
                arrayOf()
            }
        }

        private fun needsRequest(activity: Activity?, permission: String): Boolean {
            // True only on API 23 or above when the permission is not granted.
            return isRuntimePermissionSupported() && !hasPermission(activity, permission)
        }

        /**
         * Stops at the first missing permission; an empty array, or any device below API 23, gives
         * true.
         */
        fun hasPermissions(activity: Activity, permissionsAsked: Array<String>): Boolean {
            if (isRuntimePermissionSupported()) {
                for (permission in permissionsAsked) {
                    if (!hasPermission(activity, permission)) {
                        return false
                    }
                }
            }
            return true
        }

        fun openAppSettings(activity: Activity) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets settings run outside the caller's task, and the next two flags keep
            // the screen out of the back stack and the recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            activity.startActivity(intent)
        }

        fun hasPermission(activity: Activity?, permission: String): Boolean {
            // On API 22 or lower this returns before touching activity, so a null activity is only
            // dereferenced on API 23 and above.
            return !isRuntimePermissionSupported() || activity!!.checkSelfPermission(
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
            if (isRuntimePermissionSupported()) {
                val deniedPermission = filterDeniedPermissions(activity, permissions)
                if (deniedPermission.isNotEmpty()) {
                    // The result arrives in the activity's onRequestPermissionsResult with
                    // requestCode.
                    activity.requestPermissions(deniedPermission, requestCode)
                }
            }
        }

        fun requestPermissionsFromFragment(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
            if (isRuntimePermissionSupported()) {
                // fragment.activity is null while the fragment is not attached; the result goes to
                // the fragment's own onRequestPermissionsResult.
                val deniedPermission = filterDeniedPermissions(fragment.activity, permissions)
                if (deniedPermission.isNotEmpty()) {
                    fragment.requestPermissions(deniedPermission, requestCode)
                }
            }
        }

        fun showPermissionDialog(activity: Activity, dialogSettings: DialogSettings?) {
            var dialogSettings = dialogSettings
            if (dialogSettings == null) {
                // A null argument is replaced with a freshly constructed DialogSettings, so the
                // code below reads its fields without null checks.
                dialogSettings = DialogSettings()
            }
            val dialog = AlertDialog.Builder(activity)
            // Title and message are set only when non-empty, so null or empty text leaves that
            // part out.
            if (!TextUtils.isEmpty(dialogSettings.title)) {
                dialog.setTitle(dialogSettings.title)
            }

            if (!TextUtils.isEmpty(dialogSettings.message)) {
                dialog.setMessage(dialogSettings.message)
            }

            dialog.setCancelable(dialogSettings.isCancelable)
            dialog.setPositiveButton(
                dialogSettings.positiveText,
                object : DialogInterface.OnClickListener {


                    override fun onClick(dialogInterface: DialogInterface, which: Int) {
                        // The dialog is cancelled first, then settings opens, and last the
                        // listener, if one is set, is told.
                        dialogInterface.cancel()
                        openAppSettings(activity)
                        dialogSettings.listener?.onSettingsClick()
                    }
                })

            dialog.setNegativeButton(dialogSettings.negativeText, object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, which: Int) {
                    dialogInterface.cancel()
                    dialogSettings.listener?.onNotNowClick()
                }
            })
            dialog.create().show()
        }
    }
}
