/*
 * Binds an appointment summary screen to an AppointmentSummaryViewModel. The view model's getters
 * fill nine text labels and set the visibility of three image rows and one insurance section, and
 * three views forward clicks to view model actions. Change callbacks only set bits in mDirtyFlags
 * under the object lock. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. The included toolbar binding is observed as local field 0 and the view
 * model as local field 1. Each rebind also rebinds the toolbar.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.booking.presenter.AppointmentSummaryViewModel;
import com.meltalin.link.click.ClickListener;

public class PrimaryScreenBindingImpl extends PrimaryScreenBinding implements ClickListener.ClickCallback {

    /**
     * Describes the single included layout. Slot 17 of the 51-slot bindings array receives the
     * toolbar_normal binding, included under the root at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 18 to 50 of the bindings array, so that views without binding
     * expressions can still be handed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Three click forwarders whose ids 1, 2 and 3 are the source ids that notifyClick switches on.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Slot 0 of the bindings array, the layout root; it is kept only so that its tag can be
     * cleared.
     */
    @Nullable
    private final ConstraintLayout mConstraintRoot;
    /**
     * Rows at slots 11, 12 and 14 whose visibility follows getDetailsLoaded, getFrontFileSet and
     * getBackFileSet; they exist only in this class, not in the superclass.
     */
    private final RelativeLayout mRelLayoutFirst;
    private final RelativeLayout mRelLayoutSecond;
    private final RelativeLayout mRelLayoutThird;
    /**
     * Pending-change bitmask. Bit 1 is the toolbar, bit 2 is the whole view model, bits 4 to 16384
     * each stand for one view model property, and 32768 means a full rebind. Starting at all bits
     * set marks everything stale until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // 51 is the total number of slots that mapBindings fills: root, tagged views, the include,
        // and the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);

        String[] yarr = new String[1];
        yarr[0] = "toolbar_normal";

        int[] indexArr = new int[1];
        indexArr[0] = 17;

        int[] iarr = new int[1];
        iarr[0] = R.layout.toolbar_normal;

        sIncludes.setIncludes(0, yarr, indexArr, iarr);

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tool_bar_divider, 18);

        sViewsWithIds.put(R.id.rl_appointment, 19);

        sViewsWithIds.put(R.id.txt_detail, 20);

        sViewsWithIds.put(R.id.rl_name, 21);

        sViewsWithIds.put(R.id.name_divider, 22);

        sViewsWithIds.put(R.id.divider1, 23);

        sViewsWithIds.put(R.id.rl_email, 24);

        sViewsWithIds.put(R.id.email_divider, 25);

        sViewsWithIds.put(R.id.divider2, 26);

        sViewsWithIds.put(R.id.rl_phone, 27);

        sViewsWithIds.put(R.id.phone_divider, 28);

        sViewsWithIds.put(R.id.divider3, 29);

        sViewsWithIds.put(R.id.rl_date_time, 30);

        sViewsWithIds.put(R.id.time_divider, 31);

        sViewsWithIds.put(R.id.divider4, 32);

        sViewsWithIds.put(R.id.rl_physician_name, 33);

        sViewsWithIds.put(R.id.physician_divider, 34);

        sViewsWithIds.put(R.id.divider5, 35);

        sViewsWithIds.put(R.id.rl_appointment_status, 36);

        sViewsWithIds.put(R.id.status_divider, 37);

        sViewsWithIds.put(R.id.divider6, 38);

        sViewsWithIds.put(R.id.rl_insurance_detil, 39);

        sViewsWithIds.put(R.id.txt_insurance_detail, 40);

        sViewsWithIds.put(R.id.rl_insurance_provider, 41);

        sViewsWithIds.put(R.id.ins_provider_divider, 42);

        sViewsWithIds.put(R.id.view_divider_7, 43);

        sViewsWithIds.put(R.id.rl_member_id, 44);

        sViewsWithIds.put(R.id.member_id_divider, 45);

        sViewsWithIds.put(R.id.view_divider_8, 46);

        sViewsWithIds.put(R.id.rl_insurance_type, 47);

        sViewsWithIds.put(R.id.ins_type_divider, 48);

        sViewsWithIds.put(R.id.insurance_center_view, 49);

        sViewsWithIds.put(R.id.divider7, 50);

    }

    /**
     * Public entry point: mapBindings walks the inflated tree once and returns the 51 views in
     * slot order, which the private constructor then distributes.
     */
    public PrimaryScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    /**
     * The count 2 passed to super is the number of observable local fields, matching the local ids
     * 0 and 1 handled in onFieldChange. Each cast relies on the view at that slot in the layout
     * having that type.
     */
    private PrimaryScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent,
                root,
                2,
                (ImageView)bindings[15],
                (AppCompatButton)bindings[16],
                (View)bindings[23],
                (View)bindings[26],
                (View)bindings[29],
                (View)bindings[32],
                (View)bindings[35],
                (View)bindings[38],
                (View)bindings[50],
                (View)bindings[25],
                (ImageView)bindings[13],
                (ToolbarNormalBinding)bindings[17],
                (View)bindings[42],
                (View)bindings[48],
                (View)bindings[49],
                (View)bindings[45],
                (View)bindings[22],
                (View)bindings[28],
                (View)bindings[34],
                (RelativeLayout)bindings[19],
                (RelativeLayout)bindings[36],
                (RelativeLayout)bindings[30],
                (RelativeLayout)bindings[24],
                (RelativeLayout)bindings[7],
                (RelativeLayout)bindings[39],
                (RelativeLayout)bindings[41],
                (RelativeLayout)bindings[47],
                (RelativeLayout)bindings[44],
                (RelativeLayout)bindings[21],
                (RelativeLayout)bindings[27],
                (RelativeLayout)bindings[33],
                (View)bindings[37],
                (View)bindings[31],
                (View)bindings[18],
                (TextView)bindings[20],
                (TextView)bindings[2],
                (TextView)bindings[40],
                (TextView)bindings[8],
                (TextView)bindings[10],
                (TextView)bindings[9],
                (TextView)bindings[1],
                (TextView)bindings[3],
                (TextView)bindings[5],
                (TextView)bindings[4],
                (TextView)bindings[6],
                (View)bindings[43],
                (View)bindings[46]
        );

        // initialize views
        this.iconView.setTag(null);

        // Tags are cleared because mapBindings used them to locate the bound views, and they
        // should not stay visible to other code.
        this.actionButton.setTag(null);

        this.logoView.setTag(null);

        this.mConstraintRoot = (ConstraintLayout)bindings[0];
        this.mConstraintRoot.setTag(null);

        this.mRelLayoutFirst = (RelativeLayout)bindings[11];
        this.mRelLayoutFirst.setTag(null);

        this.mRelLayoutSecond = (RelativeLayout)bindings[12];
        this.mRelLayoutSecond.setTag(null);

        this.mRelLayoutThird = (RelativeLayout)bindings[14];
        this.mRelLayoutThird.setTag(null);

        this.contentLayout.setTag(null);

        this.labelOne.setTag(null);

        this.labelTwo.setTag(null);

        this.labelThree.setTag(null);

        this.labelFour.setTag(null);

        this.labelFive.setTag(null);

        this.labelSix.setTag(null);

        this.labelSeven.setTag(null);

        this.labelEight.setTag(null);

        this.labelNine.setTag(null);

        // Registers the included toolbar as a child binding so that lifecycle and owner changes
        // reach it.
        setContainedBinding(this.acceptancePending);
        setRootTag(root);

        // listeners
        this.mCallback3 = new ClickListener(this, 3);

        this.mCallback1 = new ClickListener(this, 1);

        this.mCallback2 = new ClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Maps a view model property id to its dirty bit and returns true so that a rebind is
     * scheduled. Id 0 shares bit 2 with setData, and bit 2 appears in every mask in
     * executeBindings, so it refreshes all views. For example, id 334 sets bit 4, and the next
     * pass only reloads getFullName into labelFive. Ids not listed return false and cause no
     * rebind.
     */
    private boolean onChangeViewModel(AppointmentSummaryViewModel viewModel, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        if (fieldId == 334)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }

        if (fieldId == 169)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }

        if (fieldId == 354)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }

        if (fieldId == 384)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }

        if (fieldId == 369)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 64L;
            }

            return true;
        }

        if (fieldId == 654)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 128L;
            }

            return true;
        }

        if (fieldId == 551)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 256L;
            }

            return true;
        }

        if (fieldId == 240)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 512L;
            }

            return true;
        }

        if (fieldId == 239)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        }

        if (fieldId == 241)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        }

        if (fieldId == 549)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        }

        if (fieldId == 538)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        }

        if (fieldId == 502)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        }

        return false;
    }

    /**
     * Only field id 0 from the included toolbar marks bit 1. Bit 1 is outside the 0xfffe mask, so
     * a toolbar-only change recomputes nothing here and just reaches executeBindingsOn.
     */
    private boolean onChangeToolbar(ToolbarNormalBinding ToolbarNormalBinding, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    /**
     * Routes clicks by forwarder id: 1 from logoView shows the front insurance image, 2 from
     * iconView the back image, and 3 from actionButton confirms the booking. With a null view
     * model, or any other id, the click does nothing.
     */
    @Override
    public final void notifyClick(int sourceId, View source)
    {
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNull = false;

    	label39:
        {
            label38:
            {

                switch(sourceId)
                {
                    case 1:
                        // The view model field is read once for the null check and again for the
                        // call, so it is read without the object lock.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNull = this.viewModel != null;

                        break;

                    case 2:
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNull = this.viewModel != null;

                        break;

                    case 3:
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNull = this.viewModel != null;

                        break;

                    default:
                        break label39;
                }

                if(androidxDatabindingViewDataBindingSafeUnboxViewModelNull)
                {
                    switch(sourceId)
                    {
                        case 1:
                            this.viewModel.showFrontInsuranceImage();
                            break label38;

                        case 2:
                            this.viewModel.showBackInsuranceImage();
                            break label38;

                        case 3:
                            this.viewModel.confirmBooking();
                            break label38;
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings()
    {
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs therefore sets a fresh bit that triggers another pass, instead of being lost.
        long dirtyFlags;
        synchronized(this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // With a null view model, every string below stays null and every row visibility becomes
        // View.GONE.
        AppointmentSummaryViewModel viewModel = this.viewModel;

        String visitStatus = null;
        String timeAndDate = null;
        String physicianName = null;
        String insuranceType = null;
        String memberId = null;
        String name = null;
        String insuranceProvider = null;
        String phone = null;
        String email = null;
        int firstRowVisibility = View.VISIBLE;
        int secondRowVisibility = View.VISIBLE;
        int thirdRowVisibility = View.VISIBLE;
        int secondaryLayoutVisibility = View.VISIBLE;

        // 0xfffe covers bits 2 to 32768. Only when one of them is set is any view model value
        // read.
        if ((dirtyFlags & 0xfffeL) != 0L)
        {
            if ((dirtyFlags & 0x8082L) != 0L && viewModel != null)
            {
                visitStatus = viewModel.getStatusMessage();
            }

            if ((dirtyFlags & 0x8022L) != 0L && viewModel != null)
            {
                timeAndDate = viewModel.getAppointmentTimeText();
            }

            // 0xa002 is bit 8192 (front file property), bit 2 (whole view model) and bit 32768
            // (full rebind). The same three-part pattern defines every other mask.
            long secondRowFlags = dirtyFlags & 0xa002L;
            if(secondRowFlags != 0L)
            {
                boolean secondRowVisible = false;
                if (viewModel != null)
                {
                    secondRowVisible = viewModel.getFrontFileSet();
                }

                if (secondRowFlags != 0L)
                {
                    if (secondRowVisible)
                    {
                        dirtyFlags |= 8388608L;
                    }
                    else
                    {
                        dirtyFlags |= 4194304L;
                    }
                }
                // A hidden row is View.GONE, so it takes no layout space.
                secondRowVisibility = (secondRowVisible) ? View.VISIBLE : View.GONE;
            }

            long thirdRowFlags = dirtyFlags & 0xc002L;
            if(thirdRowFlags != 0L)
            {
                boolean thirdRowVisible = false;
                if (viewModel != null)
                {
                    thirdRowVisible = viewModel.getBackFileSet();
                }

                if (thirdRowFlags != 0L)
                {
                    if (thirdRowVisible)
                    {
                        dirtyFlags |= 131072L;
                    }
                    else
                    {
                        dirtyFlags |= 65536L;
                    }
                }
                // Same rule as the second row, driven by getBackFileSet through bit 16384.
                thirdRowVisibility = (thirdRowVisible) ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x8042L) != 0L && viewModel != null)
            {
                physicianName = viewModel.getProviderName();
            }

            if ((dirtyFlags & 0x8802L) != 0L && viewModel != null)
            {
                insuranceType = viewModel.getInsuranceType();
            }

            if ((dirtyFlags & 0x8402L) != 0L && viewModel != null)
            {
                memberId = viewModel.getMemberId();
            }

            // 0x8006 includes bit 4, so the name is also refreshed on its own property change, not
            // just on whole-model or full rebinds.
            if ((dirtyFlags & 0x8006L) != 0L && viewModel != null)
            {
                name = viewModel.getFullName();
            }

            // Bit 4096 makes the first row follow getDetailsLoaded. For example, flags 0x1000 give
            // 0x1000 here, and a false getter hides mRelLayoutFirst.
            long firstRowFlags = dirtyFlags & 0x9002L;
            if(firstRowFlags != 0L)
            {
                boolean firstRowVisible = false;
                if (viewModel != null)
                {
                    firstRowVisible = viewModel.getDetailsLoaded();
                }

                if (firstRowFlags != 0L)
                {
                    if (firstRowVisible)
                    {
                        dirtyFlags |= 524288L;
                    }
                    else
                    {
                        dirtyFlags |= 262144L;
                    }
                }
                firstRowVisibility = (firstRowVisible) ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x8202L) != 0L && viewModel != null)
            {
                insuranceProvider = viewModel.getInsuranceProvider();
            }

            // Bit 256 controls the whole contentLayout section through getInsurancePayment, not a
            // single row.
            long secondaryLayoutFlags = dirtyFlags & 0x8102L;
            if(secondaryLayoutFlags != 0L)
            {
                boolean secondaryLayoutVisible = false;
                if (viewModel != null)
                {
                    secondaryLayoutVisible = viewModel.getInsurancePayment();
                }

                if (secondaryLayoutFlags != 0L)
                {
                    if (secondaryLayoutVisible)
                    {
                        dirtyFlags |= 2097152L;
                    }
                    else
                    {
                        dirtyFlags |= 1048576L;
                    }
                }
                secondaryLayoutVisibility = (secondaryLayoutVisible) ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x8012L) != 0L && viewModel != null)
            {
                phone = viewModel.getContactNumber();
            }

            if ((dirtyFlags & 0x800aL) != 0L && viewModel != null)
            {
                email = viewModel.getEmail();
            }
        }

        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x8000L) != 0L)
        {
            // buttonClicks
            this.iconView.setOnClickListener(this.mCallback2);
            // buttonClicks
            this.actionButton.setOnClickListener(this.mCallback3);
            // buttonClicks
            this.logoView.setOnClickListener(this.mCallback1);
        }

        // Each setter below uses the same mask that guarded its value's computation. A view is
        // written only in a pass where its value was computed, so the defaults are never applied
        // on their own.
        if ((dirtyFlags & 0x9002L) != 0L)
        {
            // setVisibility
            this.mRelLayoutFirst.setVisibility(firstRowVisibility);
        }

        if ((dirtyFlags & 0xa002L) != 0L)
        {
            // setVisibility
            this.mRelLayoutSecond.setVisibility(secondRowVisibility);
        }

        if ((dirtyFlags & 0xc002L) != 0L)
        {
            // setVisibility
            this.mRelLayoutThird.setVisibility(thirdRowVisibility);
        }

        if ((dirtyFlags & 0x8102L) != 0L)
        {
            // setVisibility
            this.contentLayout.setVisibility(secondaryLayoutVisibility);
        }

        // A null email, from a null view model, is passed straight to the adapter.
        if ((dirtyFlags & 0x800aL) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelOne, email);
        }

        if ((dirtyFlags & 0x8202L) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelTwo, insuranceProvider);
        }

        if ((dirtyFlags & 0x8802L) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelThree, insuranceType);
        }

        if ((dirtyFlags & 0x8402L) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelFour, memberId);
        }

        if ((dirtyFlags & 0x8006L) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelFive, name);
        }

        if ((dirtyFlags & 0x8012L) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelSix, phone);
        }

        if ((dirtyFlags & 0x8042L) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelSeven, physicianName);
        }

        if ((dirtyFlags & 0x8022L) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelEight, timeAndDate);
        }

        if ((dirtyFlags & 0x8082L) != 0L)
        {
            // textValue
            TextViewBindingAdapter.setText(this.labelNine, visitStatus);
        }

        // Runs the toolbar's own pending bindings in the same pass, after this layout's views are
        // updated.
        ViewDataBinding.executeBindingsOn(this.acceptancePending);
    }

    /**
     * Reports pending work if this binding or the included toolbar has unapplied changes. Our own
     * flags are read under the lock and the toolbar is asked outside it.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(this.mDirtyFlags != 0L)
            {
                return true;
            }
        }
        if(this.acceptancePending.hasPendingBindings())
        {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assignment rather than OR: the full-rebind bit 32768 already selects every view
            // update, so any partial bits are redundant.
            this.mDirtyFlags = 32768L;
        }
        this.acceptancePending.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
    	// Local id 0 is the toolbar and 1 is the view model, as registered by the constructor
    	// count and setData. Any other id is ignored.
    	if(localFieldId != 0)
    	{
    		if(localFieldId != 1)
    		{
    			return false;
    		}

    		return this.onChangeViewModel((AppointmentSummaryViewModel) object, fieldId);
    	}

    	return this.onChangeToolbar((ToolbarNormalBinding) object, fieldId);
    }

    /**
     * Accepts null. The next pass then clears every label and hides all four sections, and clicks
     * are ignored.
     */
    @Override
    public void setData(@Nullable AppointmentSummaryViewModel viewModel)
    {
        // Moves observation to the new view model under local field 1, so changes from the old one
        // no longer mark this binding dirty. It runs before the field is stored.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this)
        {
            // Bit 2 is in every value mask, so a new view model refreshes all labels and
            // visibilities, but not the click listeners.
            this.mDirtyFlags |= 2L;
        }
        // Notifies property change listeners on this binding, then schedules the rebind.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

}
