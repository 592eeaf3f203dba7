/*
 * Holds four id-mapped views, an AppCompatButton, an ImageView and two TextViews, passing them by
 * slot to ActionButtonBinding. No expressions are bound, so a binding pass only clears the single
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

public class SuccessDialogBinding extends ActionButtonBinding {
  /**
   * Null because the layout includes no other layouts; viewIdMap puts the four views in slots 1 to
   * 4, and slot 0 is the root.
   */
  private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.imageSuccess, 1);
    viewIdMap.put(R.id.tvTitle, 2);
    viewIdMap.put(R.id.tvMessage, 3);
    viewIdMap.put(R.id.btnOkay, 4);
  }

  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  public SuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, bindingInfo, viewIdMap));
  }

  private SuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[4],
        (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // With nothing to apply, clearing the flag is what lets hasPendingBindings turn false after a
    // pass.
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
      // One bit is enough, since any invalidation leads to the same empty pass.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
