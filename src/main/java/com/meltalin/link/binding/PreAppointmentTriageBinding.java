/*
 * Binds a layout with an included normal toolbar and a message text to a TriageViewModel. It shows
 * the model's last-updated string and hides the text when the model's visibility flag is false.
 * Changes arrive through onFieldChange as bits in mDirtyFlags. executeBindings takes a snapshot of
 * those bits, calls only the model getters whose masks match, writes the text and visibility, then
 * runs the toolbar's own pending bindings. invalidateAll and hasPendingBindings both reach into
 * the included toolbar, so it refreshes and reports together with this binding.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.triage2.TriageViewModel;

public class PreAppointmentTriageBinding extends FrameContentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout mRootLayout;
    // Bit flags marking which bindings have to be evaluated again
    private long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The root view at slot 0 includes toolbar_normal, whose binding goes into slot 2; slots 3
        // and 4 are found by id, and slot 1 is the message text.
        INCLUDES.setIncludes(0, new String[] {"toolbar_normal"}, new int[] {2}, new int[] {R.layout.toolbar_normal});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tool_bar_divider, 3);
        VIEWS_WITH_IDS.put(R.id.preAppointmentTriage, 4);
    }

    public PreAppointmentTriageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private PreAppointmentTriageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets the number of observed local fields: 0 is the toolbar and 1 is the view
        // model, as onFieldChange dispatches them.
        super(bindingComponent, root, 2, (ToolbarNormalBinding) bindings[2], (FrameLayout) bindings[4], (View) bindings[3], (TextView) bindings[1]);

        mDirtyFlags = -1;

        // Links the toolbar binding to this one, so the toolbar's rebind requests are handled
        // through this binding.
        setContainedBinding(toolbar);

        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        messageText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Reports pending work left in the toolbar even when this binding's own flags are all
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls in both the text mask 0x16 and the visibility mask 0x1a, so a full
            // invalidation refreshes both.
            mDirtyFlags = 0x10L;
        }

        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarNormalBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((TriageViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarNormalBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModel(TriageViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model changed and sets 0x2. Field 263 (BR.lastUpdated) sets 0x4, which only the
        // message text mask 0x16 reads. Field 609 (BR.lastUpdatedVisible) sets 0x8, which only the visibility mask 0x1a
        // reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        } else if (fieldId == 263) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        } else if (fieldId == 609) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelMessage = null;
        TriageViewModel viewModel = mViewModel;
        int viewModelShowMessageVisibility = View.VISIBLE;

        // 0x1e is the union of both masks. The toolbar bit 0x1 lies outside it, so a toolbar
        // change skips the model reads and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                Boolean viewModelShowMessageBoxed = null;
                if (viewModel != null) {
                    viewModelShowMessageBoxed = viewModel.getLastUpdatedVisible();
                }

                // A null model or a null Boolean unboxes to false and hides the message with GONE;
                // for example, setViewModel(null) raises 0x2, the Boolean stays null, and the text
                // becomes GONE.
                boolean viewModelShowMessage = safeUnbox(viewModelShowMessageBoxed);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelShowMessage) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                viewModelShowMessageVisibility = viewModelShowMessage ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.getLastUpdated();
                }
            }
        }

        // Trace: a field 263 change leaves dirtyFlags at 0x4, which matches 0x16 but not 0x1a, so
        // only the text is set and the visibility stays as it was.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(messageText, viewModelMessage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            messageText.setVisibility(viewModelShowMessageVisibility);
        }

        // Runs last, so the toolbar's own dirty bindings are applied in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setViewModel(TriageViewModel ViewModel) {
        // Registers the model as local field 1 so its property notifications reach
        // onChangeViewModel; 0x2 then refreshes both the text and the visibility.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }

}
