package app.common.extensions.view.toast

import android.content.Context
import app.update.ToastHelper

fun Context?.showLongToast(message: String) = ToastHelper.showLongToast(this, message)
