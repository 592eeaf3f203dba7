/*
 * Binds a version-update card to an UpdateDialogViewModel. Five labels show the view model's
 * current version, latest version, update message, result message and release notes. The primary
 * button's visibility follows isOptionalUpdate, and both buttons route clicks back to the view
 * model. setViewModel and the property-change callbacks set bits in dirtyFlags. executeBindings
 * snapshots and clears those bits, fetches only the values whose bits are set and updates only
 * those labels. A full invalidation also installs the click listeners and the toolbar title and
 * invalidates the included toolbar binding, which is re-executed at the end of every pass.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.splash.UpdateDialogViewModel;

public class VersionInfoBinding extends ResultCardBinding implements ClickListener.ClickCallback {

    /**
     * The toolbar_layout binding sits in slot 9, under the container view in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the id-only views, such as the logo and the static labels, to slots 10 to 14.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener skipClickListener;
    private final View.OnClickListener cancelClickListener;
    // Bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{9}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_org_logo, 10);
        sViewsWithIds.put(R.id.tv_current_version_label, 11);
        sViewsWithIds.put(R.id.tv_latest_version_label, 12);
        sViewsWithIds.put(R.id.tv_release_note_label, 13);
        sViewsWithIds.put(R.id.tv_note_label, 14);
    }

    public VersionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the hierarchy into a 15-slot array, indices 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private VersionInfoBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Two observed local fields are declared. Here the toolbar is local id 0 and the view
        // model is local id 1, the reverse of the order in ResetPasswordBinding.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[7], (AppCompatButton) bindings[8], (ConstraintLayout) bindings[1], (ToolbarLayoutBinding) bindings[9], (ImageView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[13]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.includedStatus);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        setRootTag(root);
        // Callback id 1 goes on the primary button and calls onSkipClicked; id 2 goes on the
        // secondary button and calls onUpdateClicked.
        this.skipClickListener = new ClickListener(this, 1);
        this.cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Field 0 of the toolbar binding sets bit 1; other ids return false.
     */
    private boolean onToolbarChanged(ToolbarLayoutBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 sets bit 2, which every value's mask contains, so all labels refresh. Each other id
     * sets one bit that only its own mask includes. For example, field 130 sets 8, and 8 appears
     * only in mask 266 (256 + 8 + 2), so only the current-version label is refetched.
     */
    private boolean onViewModelChanged(UpdateDialogViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 459) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 264) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 460) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 294) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int callbackId, View view) {
        UpdateDialogViewModel viewModel;
        boolean viewModelNonNull;
        // Without a view model, a click on either button is ignored.
        switch (callbackId) {
            case 1: {
                viewModel = this.viewModel;
                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.onSkipClicked();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.onUpdateClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isOptionalUpdate;
        // Snapshots and clears the bits under the lock so later changes schedule a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UpdateDialogViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnbox1 = 0;
        String stringValue1 = null;
        String stringValue2 = null;
        String stringValue3 = null;
        String stringValue4 = null;
        String stringValue5 = null;
        Boolean booleanValue = null;
        // Mask 510 is bits 2 through 256, meaning every bit except the toolbar's bit 1.
        if ((dirtyFlags & 510L) != 0L) {
            // Each getter runs only when its own bit, bit 2 or bit 256 is set. For example, mask
            // 322 is 256 + 64 + 2 for the update message.
            if ((dirtyFlags & 322L) != 0L && viewModel != null) {
                stringValue1 = viewModel.getUpdateMessage();
            }
            if ((dirtyFlags & 274L) != 0L && viewModel != null) {
                stringValue2 = viewModel.getLatestVersion();
            }
            if ((dirtyFlags & 290L) != 0L && viewModel != null) {
                stringValue3 = viewModel.getReleaseNotes();
            }
            if ((dirtyFlags & 262L) != 0L && viewModel != null) {
                stringValue4 = viewModel.getResultMessage();
            }
            if ((dirtyFlags & 266L) != 0L && viewModel != null) {
                stringValue5 = viewModel.getCurrentVersion();
            }
            if ((dirtyFlags & 386L) != 0L) {
                // Mask 386 is 256 + 128 + 2. With no view model the null Boolean unboxes to false,
                // so the button is hidden.
                isOptionalUpdate = ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.isOptionalUpdate() : booleanValue);

                if ((dirtyFlags & 386L) != 0L) {
                    if (isOptionalUpdate) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // GONE removes the primary button from layout rather than just hiding it.
                androidxDatabindingViewDataBindingSafeUnbox1 = isOptionalUpdate ? View.VISIBLE : View.GONE;
            }
        }

        // Bit 256 comes only from invalidateAll, so the listeners and the toolbar title are set
        // once per full invalidation.
        if ((256L & dirtyFlags) != 0L) {
            this.primaryButton.setOnClickListener(this.skipClickListener);
            this.secondaryButton.setOnClickListener(this.cancelClickListener);
            this.includedStatus.setTitle(getRoot().getResources().getString(R.string.version_update));
        }
        if ((386L & dirtyFlags) != 0L) {
            this.primaryButton.setVisibility(androidxDatabindingViewDataBindingSafeUnbox1);
        }
        if ((266L & dirtyFlags) != 0L) {
            // When the bit is set but no view model exists, the label receives null.
            TextViewBindingAdapter.setText(this.label1, stringValue5);
        }
        if ((dirtyFlags & 274L) != 0L) {
            TextViewBindingAdapter.setText(this.label2, stringValue2);
        }
        if ((322L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.label3, stringValue1);
        }
        if ((262L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.label4, stringValue4);
        }
        if ((dirtyFlags & 290L) != 0L) {
            TextViewBindingAdapter.setText(this.label5, stringValue3);
        }
        // Executes the toolbar binding on every pass so its own pending changes are applied.
        ViewDataBinding.executeBindingsOn(this.includedStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any bit here is set or the toolbar binding has pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 256 alone suffices, because every mask in executeBindings includes 256.
            this.dirtyFlags = 256L;
        }
        this.includedStatus.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 1 for the view model in setViewModel, 0
        // for the toolbar.
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
            }
            case 1: {
                return onViewModelChanged((UpdateDialogViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(UpdateDialogViewModel Viewmodel) {
        // Observes the new view model and sets bit 2, which appears in every value mask, so all
        // five labels and the button visibility are recomputed. Then property 723 is announced
        // before the rebind request.
        updateRegistration(1, Viewmodel);
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(723);
        super.requestRebind();
    }
}
