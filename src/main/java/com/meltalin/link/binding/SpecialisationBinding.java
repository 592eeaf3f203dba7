/*
 * Binds a SpecialisationQualificationPresenter to a form that has specialisation and
 * sub-specialisation tag lists, an experience input and a save button, under an included
 * toolbar_layout. Property changes set bits in mDirtyFlags: 0x1 for a wholesale toolbar change,
 * 0x2 for a replaced or wholly changed presenter, 0x4 for property 190, 0x8 for property 178 and
 * 0x10 for a full rebind. executeBindings refreshes only what those bits cover: the experience
 * text, the save button's drawable and clickability taken from isLoading, and the text and focus
 * listeners that pass edits back to the presenter. Clicks on the two labels and the button go
 * through notifyClick to openSpecializationPicker, onAddSubSpecialisationClick or saveProfile.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.click.ClickListener;
import com.meltalin.link.physiciansignup.SpecialisationQualificationPresenter;

public class SpecialisationBinding extends TagFormBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * The ids given to the listeners are 1 for firstClickListener (on subtitleLabel, leading to
     * openSpecializationPicker), 2 for secondClickListener (on titleLabel, leading to
     * onAddSubSpecialisationClick) and 3 for thirdClickListener (on actionButton, leading to
     * saveProfile).
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    private TextChangeListener textChangeListener;
    private FocusChangeListener focusChangeListener;
    /**
     * Starts with every bit set, then invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public SpecialisationBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Sixteen slots; slot 5 holds the toolbar_layout binding, and slots 6 to 15 come from
        // sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    private SpecialisationBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Two observable slots: 0 is the toolbar binding and 1 is the presenter, which is the
        // order onFieldChange and setViewModel both use.
        super(component,
                view, 2,
                (AppCompatButton) bindings[4],
                (ConstraintLayout) bindings[10],
                (TextInputEditText) bindings[3],
                (ToolbarLayoutBinding) bindings[5],
                (ConstraintLayout) bindings[7],
                (TagContainerLayout) bindings[11],
                (TagContainerLayout) bindings[8],
                (TextInputLayout) bindings[13],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[15],
                (TextView) bindings[12],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[14]);


        this.actionButton.setTag(null);
        this.searchField.setTag(null);
        setContainedBinding(this.includeBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(view);
        this.firstClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, and the toolbar is invalidated too,
            // so its title is bound in the same pass.
            mDirtyFlags = 0x10L;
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
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onModelChanged((SpecialisationQualificationPresenter) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of every property
    private boolean onToolbarChanged(
            ToolbarLayoutBinding Toolbar, int fieldId) {
        // 0x1 is in no mask of executeBindings, so a toolbar change leads only to
        // executeBindingsOn for the toolbar.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChanged(SpecialisationQualificationPresenter viewmodel,
                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void notifyClick(int clickId, View view) {
        // The presenter is fetched at click time, and with none bound the click is dropped.
        switch (clickId) {
            case 1:
                SpecialisationQualificationPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openSpecializationPicker();
                }
                break;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAddSubSpecialisationClick();
                }
                break;
            case 3:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.saveProfile();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so changes that arrive during the pass
            // set bits for the next one.
            mDirtyFlags = 0;
        }
        SpecialisationQualificationPresenter viewModel = mViewModel;
        String viewModelExperienceText = null;
        Drawable viewModelButtonColor = null;
        boolean viewmodelEnableButton = false;
        TextChangeListener viewModelTextChangeListener = null;
        FocusChangeListener viewModelFocusChangeListener = null;

        // 0x1e joins every bit except the toolbar's 0x1, so a toolbar-only change skips all
        // presenter reads.
        if ((dirtyFlags & 0x1eL) != 0) {

            // The listeners depend only on which presenter is bound, so they are rebuilt on a full
            // rebind or a presenter swap (0x12), never on a single property change.
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModel != null) {
                    if (this.textChangeListener == null) {
                        this.textChangeListener = new TextChangeListener();
                    }
                    viewModelTextChangeListener = this.textChangeListener.withTarget(viewModel);

                    // read (viewModel)::((android.text.Editable) -> viewModel.onExperienceChanged(android.text.Editable))
                    if (this.focusChangeListener == null) {
                        this.focusChangeListener = new FocusChangeListener();
                    }
                    viewModelFocusChangeListener = this.focusChangeListener.withTarget(viewModel);
                }
            }
            // Example: property 178 alone gives 0x8. 0x8 & 0x1a is non-zero, so isLoading is read
            // and the button is restyled, while 0x8 & 0x12 and 0x8 & 0x16 are zero.
            if ((dirtyFlags & 0x1aL) != 0) {

                // The button gets the primary drawable and is clickable exactly when isLoading
                // returns true; with no presenter the flag stays false, which gives the disabled
                // drawable.
                if (viewModel != null) {
                    // read viewModel.enableButton
                    viewmodelEnableButton = viewModel.isLoading();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodelEnableButton) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.enableButton ? @drawable/btn_rounded_primary_color_with_ripple : @drawable/btn_bg_blue_disabled
                viewModelButtonColor = viewmodelEnableButton ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.btn_rounded_primary_color_with_ripple) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.btn_bg_blue_disabled);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.experienceText
                    viewModelExperienceText = viewModel.getExperience();
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {


            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, viewModelButtonColor);
            // The adapter attaches thirdClickListener and then sets clickable from the same flag,
            // so saveProfile can only be reached while that flag is true.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.actionButton, this.thirdClickListener, viewmodelEnableButton);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.searchField.setOnFocusChangeListener(viewModelFocusChangeListener);
            // Null listeners, when no presenter is bound, leave the field without a watcher or
            // focus listener from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, viewModelTextChangeListener, null);
        }
        // Runs after the watcher is attached, so when setText changes the field's text,
        // onExperienceChanged also receives it.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, viewModelExperienceText);
        }
        // Parts that never change are bound once on a full rebind: the toolbar title from a string
        // resource and the two label click listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.includeBinding.setTitle(getRoot().getResources().getString(R.string.title_additional_information));
            this.titleLabel.setOnClickListener(this.secondClickListener);
            this.subtitleLabel.setOnClickListener(this.firstClickListener);
        }
        // The toolbar's pending bindings run last, including the title set just above.
        executeBindingsOn(this.includeBinding);
    }

    @Override
    public void setViewModel(SpecialisationQualificationPresenter viewModel) {
        // Registers the presenter in slot 1, so its changes arrive as onFieldChange case 1.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(635);
        super.requestRebind();
    }

    public static class TextChangeListener implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private SpecialisationQualificationPresenter value;

        /**
         * A null target yields null, so the caller attaches nothing.
         */
        public TextChangeListener withTarget(SpecialisationQualificationPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onExperienceChanged(arg0);
        }
    }

    public static class FocusChangeListener implements View.OnFocusChangeListener {
        private SpecialisationQualificationPresenter value;

        public FocusChangeListener withTarget(SpecialisationQualificationPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.onExperienceFocusChanged(arg0, arg1);
        }
    }

    static {
        // toolbar_layout is included under the root in slot 5, and the id-only views take slots 6
        // to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_specialisation, 6);
        sViewsWithIds.put(R.id.scroll_view_specialization, 7);
        sViewsWithIds.put(R.id.taglist_view_specialization, 8);
        sViewsWithIds.put(R.id.tv_qualification, 9);
        sViewsWithIds.put(R.id.cl_sub_specialization, 10);
        sViewsWithIds.put(R.id.tagList_view_sub_specialization, 11);
        sViewsWithIds.put(R.id.tv_exp, 12);
        sViewsWithIds.put(R.id.til_exp_layout, 13);
        sViewsWithIds.put(R.id.txt_country_code, 14);
        sViewsWithIds.put(R.id.tv_default_txt, 15);
    }

}
