/*
 * View model bound to the success layout that relays the done click to its listener, which is the
 * fragment that created it; its context argument is checked but not kept, and onAction does
 * nothing.
 */
package app.ui;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.meltalin.link.ui.base.ActionListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * This will be use for general success screen
 */
public final class GeneralSuccessHandler extends BaseObservable implements ActionListener {
  private final GeneralSuccessListener listener;

  public GeneralSuccessHandler(Context context, GeneralSuccessListener generalSuccessFragmentListener) {
    super();
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(generalSuccessFragmentListener, "generalSuccessFragmentListener");
    this.listener = generalSuccessFragmentListener;
  }

  @Override
  public void onAction() {
  }

  public final void onDoneClick() {
    this.listener.onDone();
  }
}
