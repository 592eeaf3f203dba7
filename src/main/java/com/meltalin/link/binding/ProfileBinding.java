/*
 * Shows a PhysicianDetailViewModel's name, fee text and specialization in three labels below an
 * included toolbar_normal layout. Each observed property id sets one bit in mDirtyFlags: 0x1 for a
 * replaced or wholly changed view model, 0x2 for a wholesale toolbar change, 0x4 for property 292,
 * 0x8 for property 642, 0x10 for property 189 and 0x20 for a full rebind. executeBindings re-reads
 * only the getters whose mask matches the pending bits, then runs the toolbar binding in the same
 * pass.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.allphysicians.PhysicianDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileBinding extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Ten slots; slot 4 is the included toolbar binding, and slots 5 to 9 come from
        // sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The two observable slots are the view model (0) and the toolbar binding (1).
        super(component, view, 2, (ToolbarNormalBinding) bindings[4], (ImageView) bindings[8], (ImageView) bindings[7], (FrameLayout) bindings[9], (CircleImageView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        setContainedBinding(this.includeBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.emailLabel.setTag(null);
        this.phoneLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask used in executeBindings (0x25, 0x29, 0x31 and 0x3d), so
            // one full rebind refreshes all three labels; the toolbar is invalidated too.
            mDirtyFlags = 0x20L;
        }
        this.includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProfileChanged((PhysicianDetailViewModel) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarNormalBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of every property
    private boolean onToolbarChanged(
            ToolbarNormalBinding Toolbar, int fieldId) {
        // 0x2 is in no label mask, so a toolbar change leads to a pass that only reaches
        // executeBindingsOn for the toolbar.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onProfileChanged(PhysicianDetailViewModel viewmodel,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 642) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
        PhysicianDetailViewModel viewModel = mViewModel;
        String viewModelEmailAddress = null;
        String viewModelPhysicianName = null;
        String viewModelFormattedDialableNumber = null;

        // 0x3d joins every bit except the toolbar's 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: property 642 alone gives dirtyFlags 0x8. 0x8 & 0x29 is non-zero, while 0x8
            // & 0x31 and 0x8 & 0x25 are zero, so only getSpecialization is read and only
            // phoneLabel is set.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.specialization
                    viewModelFormattedDialableNumber = viewModel.getSpecialization();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                // With no view model each string stays null, so setText empties the matching
                // label.
                if (viewModel != null) {
                    // read viewModel.feeText
                    viewModelEmailAddress = viewModel.getFeeText();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelPhysicianName = viewModel.getName();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, viewModelPhysicianName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // emailLabel receives the fee text and phoneLabel the specialization.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabel, viewModelEmailAddress);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, viewModelFormattedDialableNumber);
        }
        // The toolbar's bindings run last, after this binding's own labels.
        executeBindingsOn(this.includeBinding);
    }

    @Override
    public void setViewModel(PhysicianDetailViewModel viewModel) {
        // The slot 0 registration is what routes the view model's property changes to
        // onProfileChanged.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    static {
        // toolbar_normal is included under the root in slot 4, and the id-only views take slots 5
        // to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar_normal"}, new int[]{4}, new int[]{R.layout.toolbar_normal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_profile_image, 5);
        sViewsWithIds.put(R.id.profile_image, 6);
        sViewsWithIds.put(R.id.iv_start_rate, 7);
        sViewsWithIds.put(R.id.iv_apoint_mode, 8);
        sViewsWithIds.put(R.id.physicianDetail, 9);
    }

}
