/*
 * Binds a PatientAddressViewModel to a header row. The full address and the alias go into two text
 * views; the alias line and two more views are shown or hidden by boolean flags; a tap on the icon
 * forwards to the view model together with the tapped view. setData registers slot 0 and marks
 * 0x1, and onChangeViewModel turns each known field id into one bit. executeBindings consumes the
 * bits under the lock and writes only the views whose masks they touch.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.address.PatientAddressViewModel;

public class ItemHeaderBinding extends InfoCardBinding implements ClickListener.ClickCallback {

    // Root layout of the row
    private final ConstraintLayout headerLayout;

    // Listener for the icon to be clicked
    private final View.OnClickListener clickCallback;

    // Includes the layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cl_header is found by its id and stored at index 6, so it has no binding tag to clear.
        // The other child views come from binding tags.
        sViewsWithIds.put(R.id.cl_header, 6);
    }
    // Bit 0x1 is the view model, 0x2-0x20 its properties, 0x40 the initial binding
    private long mDirtyFlags = -1L;

    public ItemHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: index 0 is the root, kept here as headerLayout, 1 to 5 are tagged
        // views, and 6 is cl_header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[5], (TextView) bindings[3]
                , (ConstraintLayout) bindings[6], (ImageView) bindings[4]
                , (TextView) bindings[2], (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        // The root is not handed to the base class but held in this class. Its tag is cleared like
        // those of the child views before setRootTag marks it with this binding.
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.valueView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This resets to just 0x40, which all five property masks include. The next pass
            // therefore refreshes every text, every visibility and the icon listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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

    /**
     * Only slot 0 is observed, the one setData registers, so the object is cast to
     * PatientAddressViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PatientAddressViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 522 sets 0x2, which mask 0x43 turns into detailView visibility. 567 sets 0x4, which
     * 0x45 turns into valueView visibility. 22 sets 0x8 for the alias text (0x49), 495 sets 0x10
     * for the alias visibility (0x51), and 11 sets 0x20 for the address text (0x61). Id 0 sets
     * 0x1, which every property mask includes.
     */
    private boolean onChangeViewModel(PatientAddressViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 522) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 567) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 495) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean hasAlias = false;
        int isSiblingNumber = View.VISIBLE;
        boolean isSibling = false;
        boolean isFirstSibling = false;
        int isSiblingNumberVisibility = View.VISIBLE;
        String address = null;

        PatientAddressViewModel data = this.viewModel;

        // Taking and clearing the bits under the lock lets a change made during this pass set bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String alias = null;
        int aliasVisibility = View.VISIBLE;

        // Read the values of the changed properties
        if ((dirtyFlags & 0x7fL) != 0) {
            // With null data every flag stays false, so valueView, detailView and the alias line
            // all end up GONE and both texts are null.
            if ((dirtyFlags & 0x45L) != 0) {
                isSibling = false;
                if (data != null) {
                    isSibling = data.isSecondPosition();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (isSibling) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                isSiblingNumberVisibility = isSibling ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x61L) != 0) {
                if (data != null) {
                    address = data.getFullAddress();
                }
            }

            if ((dirtyFlags & 0x43L) != 0) {
                isFirstSibling = false;
                if (data != null) {
                    isFirstSibling = data.isFirstPosition();
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (isFirstSibling) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Mind the names: isSiblingNumber holds the visibility from isFirstPosition and
                // goes to detailView, while isSiblingNumberVisibility comes from isSecondPosition
                // and goes to valueView.
                isSiblingNumber = isFirstSibling ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x51L) != 0) {
                if (data != null) {
                    hasAlias = data.getHasAlias();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (hasAlias) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                aliasVisibility = hasAlias ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x49L) != 0) {
                if (data != null) {
                    alias = data.getAlias();
                }
            }
        }

        // Invoke the binding
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, address);
        }
        // For example, when only the alias text changes, 0x8 is set. Mask 0x49 matches and the
        // subtitle text is rewritten, but 0x51 does not, so the subtitle's visibility is left as
        // it was.
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, alias);

        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.subtitleView.setVisibility(aliasVisibility);
        }
        // The icon listener is set only on the initial pass. notifyClick reads viewModel when it
        // runs, so swapping the model needs no new listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.iconView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            valueView.setVisibility(isSiblingNumberVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            detailView.setVisibility(isSiblingNumber);
        }
    }

    /**
     * Because 0x1 is in every property mask, a new model, or null, re-reads all five properties on
     * the next pass.
     */
    @Override
    public void setData(@Nullable PatientAddressViewModel Data) {
        updateRegistration(0, Data);
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }

    /**
     * The tapped view is passed on to onMoreClicked. ID is not checked because only one listener
     * exists, and a tap with no model set does nothing.
     */
    @Override
    public final void notifyClick(int ID, android.view.View v) {
        boolean ViewModelJavaLangObjectNull = false;
        PatientAddressViewModel ViewModel = viewModel;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onMoreClicked(v); //Click on the icon
        }
    }
}
