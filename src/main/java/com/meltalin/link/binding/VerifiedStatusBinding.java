/*
 * Holds four id-mapped views, an AppCompatButton, an ImageView, a plain View and a TextView,
 * handing them by slot to DividerBinding. No expressions are bound, so each pass just resets the
 * dirty flag.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class VerifiedStatusBinding extends DividerBinding {
  /**
   * Null because nothing is included; the views come only from viewIdMap in slots 1 to 4, with the
   * root in slot 0.
   */
  private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.stasus_bar, 1);
    viewIdMap.put(R.id.imageSuccess, 2);
    viewIdMap.put(R.id.txt_verified, 3);
    viewIdMap.put(R.id.btn_continue, 4);
  }

  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  public VerifiedStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, bindingInfo, viewIdMap));
  }

  private VerifiedStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no object is registered for observation, so onFieldChange has nothing
    // to react to.
    super(bindingComponent, root, 0,
        (AppCompatButton) bindings[4], (ImageView) bindings[2],
        (View) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is no view work to do, so clearing the flag under the lock is the whole pass.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 1 makes hasPendingBindings true until the requested pass runs executeBindings and
      // clears it.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
