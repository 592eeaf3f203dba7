/*
 * Binds a notification row to a NotificationItemViewModel: two labels show getTimeText() and
 * getMessage(), and the indicator's background is chosen from getStatus(). The row root calls
 * handleExtraParams() on click and is clickable unless the status is 0. Field changes set bits in
 * mDirtyFlags through onFieldChange; executeBindings takes and clears them, calls only the getters
 * those bits need and writes only the matching views. The status colour comes from a chain of
 * equality tests, each adding a local bit that enables the next test, and the drawable from the
 * deepest test reached is the one kept.
 */
package com.meltalin.link.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.notifications.NotificationItemViewModel;

public class StatusBarBinding extends StatusLabelBinding
        implements ClickListener.ClickCallback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 whole model, 2 field 705 (status), 4 field 285 (message), 8 field 142 (time text),
     * 16 full rebind. Higher bits are set only locally during executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mClickListener;

    public StatusBarBinding(DataBindingComponent bindingComponent, View root)
    {
        // With no id-only views, all four bound views are found through their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 1, (View) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.indicatorView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        // Source id 1 reaches notifyClick, which ignores the id because there is only one
        // listener.
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModel(NotificationItemViewModel viewModel, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 705) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 285) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 142) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void notifyClick(int sourceId, View view)
    {
        // Clicks while no model is set are ignored.
        NotificationItemViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.handleExtraParams();
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationItemViewModel viewModel = this.mViewModel;
        boolean statusIsTwo = false;
        String secondaryText;
        int status;
        boolean statusIsFive;
        boolean clickable;
        String primaryText;
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x15 covers bits 1, 4 and 16, so the message is read again only when field 285 or
            // the whole model changes.
            secondaryText = (dirtyFlags & 0x15L) != 0L && viewModel != null ? viewModel.getMessage() : null;
            // 0x13 covers bits 1, 2 and 16. A null model counts as status 0.
            long statusFlags = dirtyFlags & 0x13L;
            if (statusFlags != 0L) {
                if (viewModel != null) {
                    status = viewModel.getStatus();
                } else {
                    status = 0;
                }
                boolean statusIsZero = status == 0;
                statusIsFive = status == 5;
                if (statusFlags != 0L) {
                    dirtyFlags |= statusIsZero ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    // Status 5 ends the chain here with 0x4000; any other status sets 0x2000,
                    // which leads to the test for 4.
                    if (statusIsFive) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Only status 0 makes the row not clickable.
                clickable = !statusIsZero;
            } else {
                statusIsFive = false;
                clickable = false;
                status = 0;
            }
            // 0x19 covers bits 1, 8 and 16, so the time text follows field 142.
            if ((dirtyFlags & 0x19L) != 0L && viewModel != null) {
                primaryText = viewModel.getTimeText();
            } else {
                primaryText = null;
            }
        } else {
            statusIsFive = false;
            clickable = false;
            status = 0;
            secondaryText = null;
            primaryText = null;
        }
        // Bar colour by status: 5 or 2 grey, 4 dark grey, 1 red, 3 green, anything else beige
        long darkGreyFlags = dirtyFlags & 0x2000L;
        boolean statusIsFour;
        // Each stage reads getStatus() again when a model exists. With a null model, status keeps
        // the 0 set above.
        if (darkGreyFlags != 0L) {
            if (viewModel != null) {
                status = viewModel.getStatus();
            }
            statusIsFour = status == 4;
            if (darkGreyFlags != 0L) {
                // 4 ends the chain with 0x40; otherwise 0x20 leads to the test for 1.
                if (statusIsFour) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            statusIsFour = false;
        }
        long redFlags = dirtyFlags & 0x20L;
        boolean statusIsOne;
        if (redFlags != 0L) {
            if (viewModel != null) {
                status = viewModel.getStatus();
            }
            statusIsOne = status == 1;
            if (redFlags != 0L) {
                // 1 ends the chain with 0x400; otherwise 0x200 leads to the test for 3.
                if (statusIsOne) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            statusIsOne = false;
        }
        long greenFlags = dirtyFlags & 0x200L;
        boolean statusIsThree;
        if (greenFlags != 0L) {
            if (viewModel != null) {
                status = viewModel.getStatus();
            }
            statusIsThree = status == 3;
            if (greenFlags != 0L) {
                // 3 ends the chain with 0x10000; otherwise 0x8000 leads to the final choice
                // between grey and beige.
                if (statusIsThree) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            statusIsThree = false;
        }
        long beigeFlags = dirtyFlags & 0x8000L;
        Drawable barDrawable;
        // Reached only for statuses other than 5, 4, 1 and 3, so status 0 and a null model end up
        // beige.
        if (beigeFlags != 0L) {
            if (status == 2) {
                statusIsTwo = true;
            }
            if (beigeFlags != 0L) {
                dirtyFlags |= statusIsTwo ? 256L : 128L;
            }
            Context context = this.indicatorView.getContext();
            barDrawable = statusIsTwo ? AppCompatResources.getDrawable(context, R.drawable.round_grey_bar)
                    : AppCompatResources.getDrawable(context, R.drawable.round_beige_bar);
        } else {
            barDrawable = null;
        }
        // These blocks run from the last test back to the first. Each keeps the drawable unless
        // its own status matched, and nulls it when its bit is absent. The chosen drawable
        // survives because each bit is set only after all earlier ones. Example: status 1 sets
        // 0x2000 and 0x20 but not 0x200, so this block nulls the drawable, the next one sets red,
        // and the 0x2000 block keeps red because the status is not 4.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (statusIsThree) {
                barDrawable = AppCompatResources.getDrawable(this.indicatorView.getContext(), R.drawable.round_green_bar);
            }
        } else {
            barDrawable = null;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            if (statusIsOne) {
                barDrawable = AppCompatResources.getDrawable(this.indicatorView.getContext(), R.drawable.round_red_bar);
            }
        } else {
            barDrawable = null;
        }
        if ((0x2000L & dirtyFlags) != 0L) {
            if (statusIsFour) {
                barDrawable = AppCompatResources.getDrawable(this.indicatorView.getContext(), R.drawable.round_dark_grey_bar);
            }
        } else {
            barDrawable = null;
        }
        long statusBindingFlags = 0x13L & dirtyFlags;
        // Status 5 skips the chain result and gets the grey bar. Without a status-group bit, no
        // background is computed.
        Drawable indicatorDrawable = statusBindingFlags != 0L
                ? statusIsFive ? AppCompatResources.getDrawable(this.indicatorView.getContext(), R.drawable.round_grey_bar) : barDrawable
                : null;
        if (statusBindingFlags != 0L) {
            ViewBindingAdapter.setBackground(this.indicatorView, indicatorDrawable);
            // Whenever the status group is rebound, the root's listener is applied again with
            // clickable meaning status is not 0.
            ViewBindingAdapter.setOnClick(this.mRoot, this.mClickListener, clickable);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 16 alone reaches every mask (0x13, 0x15 and 0x19), so the next pass rebinds all
            // views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((NotificationItemViewModel) object, fieldId);
    }

    @Override
    public void setViewModel(NotificationItemViewModel viewModel)
    {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so replacing the model rebinds the indicator, the click
            // state and both labels.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
}
