/*
 * Data-binding class for a layout with a header label, a LinearLayout container and a button,
 * which it hands to its base binding after mapping four views from the inflated root. Dirty bits
 * in mDirtyFlags record pending work, but executeBindings only clears them and writes nothing into
 * the views.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;

public class DynamicFormBinding extends FragmentAdditionalInfoBinding {

  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root layout, so four
   * slots are requested from mapBindings.
   */
  @Nullable private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.txt_header_label, 1);
    sViewsWithIds.put(R.id.dynamicView, 2);
    sViewsWithIds.put(R.id.btnNext, 3);
  }

  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the observed object changed and 0x2 means a full invalidation. The -1 start
   * value is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public DynamicFormBinding(
      @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DynamicFormBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 gives the base class one observable slot, slot 0, which is the one onFieldChange
    // handles.
    super(
        bindingComponent,
        root,
        1,
        (androidx.appcompat.widget.AppCompatButton) bindings[3],
        (android.widget.LinearLayout) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[1]);

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeDynamicForm(
      com.meltalin.link.triage.TriageFormUploader DynamicForm, int fieldId) {
    // Only fieldId 0, meaning the whole object changed, marks the binding dirty; returning true
    // asks the base class to rebind, and any other id returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeDynamicForm(
            (com.meltalin.link.triage.TriageFormUploader) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.meltalin.link.triage.TriageFormUploader viewModel) {}
}
