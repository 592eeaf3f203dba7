/*
 * Concrete binding for the physician specialisation screen. It drives the save button, a text
 * input and two clickable labels from a PhysicianSpecialisationViewModel and the included toolbar.
 * setViewModel registers the model as local field 0, and its change callbacks set dirty bits: 1
 * for the whole model, 4 for field 190 and 8 for field 178, while 16 marks a full rebind.
 * executeBindings clears the bits under the lock and applies only the groups they select. Clicks
 * return through notifyClick and are forwarded to the model.
 */
package com.meltalin.link.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltalin.l1nk.R;
import com.meltalin.link.specialisation.PhysicianSpecialisationViewModel;
import com.meltalin.link.click.ClickListener;

public class ActivityPhysicianSpecialisationBindingImpl extends ActivityPhysicianSpecialisationBinding implements ClickListener.ClickCallback
{
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	private FocusChangeHandler focusListener;
	private long dirtyFlags = -1;
	private final ConstraintLayout rootLayout;
	private AfterTextWatcher textWatcher;
	private final View.OnClickListener firstClickListener, thirdClickListener, secondClickListener;

	/**
	 * Nineteen slots in total. The root at slot 0 includes toolbar_layout into slot 5, and slots 6
	 * to 18 are found by view id.
	 */
	static
	{ includes = new ViewDataBinding.IncludedLayouts(19);
		includes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {5}, new int[] {R.layout.toolbar_layout});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tool_bar_divider, 6);
		viewsWithIds.put(R.id.tv_specialisation, 7);
		viewsWithIds.put(R.id.tv_specialization, 8);
		viewsWithIds.put(R.id.cl_specialization, 9);
		viewsWithIds.put(R.id.taglist_view_specialization, 10);
		viewsWithIds.put(R.id.tv_qualification, 11);
		viewsWithIds.put(R.id.cl_sub_specialization, 12);
		viewsWithIds.put(R.id.tagList_view_sub_specialization, 13);
		viewsWithIds.put(R.id.tv_default_txt, 14);
		viewsWithIds.put(R.id.tv_exp, 15);
		viewsWithIds.put(R.id.til_exp_layout, 16);
		viewsWithIds.put(R.id.txt_country_code, 17);
		viewsWithIds.put(R.id.view_divider_1, 18);
	}

	public ActivityPhysicianSpecialisationBindingImpl(DataBindingComponent bindingComponent, View root)
	{ this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds)); }

	private ActivityPhysicianSpecialisationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{ super(bindingComponent, root, 2, (AppCompatButton) bindings[4], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[12], (TextInputEditText) bindings[3],
			(ToolbarLayoutBinding) bindings[5], (TagContainerLayout) bindings[13], (TagContainerLayout) bindings[10], (TextInputLayout) bindings[16], (View) bindings[6],
			(TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[7],
			(TextView) bindings[8], (TextView) bindings[17], (View) bindings[18]);
		saveButton.setTag(null); tagInput.setTag(null); setContainedBinding(toolbar); rootLayout = (ConstraintLayout) bindings[0]; rootLayout.setTag(null);
		// Listener ids do not follow the field names. firstClickListener is id 1 (opens the
		// picker), thirdClickListener is id 2 (adds a sub-specialisation) and secondClickListener
		// is id 3 (save).
		titleText.setTag(null); hintText.setTag(null); setRootTag(root); firstClickListener = new ClickListener(this, 1); secondClickListener = new ClickListener(this, 3);
		thirdClickListener = new ClickListener(this, 2); invalidateAll();
	}

	private boolean onToolbarChanged(ToolbarLayoutBinding toolbar, int fieldId)
	{ if (fieldId == 0 ) { synchronized(this) { dirtyFlags |= 2; } return true; } return false; }

	private boolean onSpecialisationChanged(PhysicianSpecialisationViewModel viewModel, int fieldId)
	{ if (fieldId == 0) { synchronized(this) { dirtyFlags |= 1; } return true; }
		else if (fieldId == 190) { synchronized(this) { dirtyFlags |= 4; } return true; }
		else if (fieldId == 178) { synchronized(this) { dirtyFlags |= 8; } return true; }
		return false;
	}

	@Override public final void notifyClick(int id, View view)
	{ PhysicianSpecialisationViewModel viewModel;
		boolean modelNotNull;
		// Each case reads mFormModel afresh and skips the call if no model is bound.
		switch(id)
		{ case 1: viewModel = mFormModel; modelNotNull = viewModel != null; if(modelNotNull) { viewModel.openSpecialisationPicker(); } break; case 2: viewModel = mFormModel; modelNotNull = viewModel != null;
			if(modelNotNull) { viewModel.onAddSubSpecialisationClicked(); } break;
			case 3: viewModel = mFormModel; modelNotNull = viewModel != null;
				if (modelNotNull) { viewModel.onSaveClicked(); }
				break;
			default: break;
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
		PhysicianSpecialisationViewModel viewModel = mFormModel; Drawable btnBg = null; boolean loading = false;
		String expYears = null; FocusChangeHandler viewModelHandlerOptional = null; AfterTextWatcher callbackModel = null;
		// The masks combine the bits. 29 = 16|8|4|1 gates every model read, 25 = 16|8|1 the
		// loading state and save button, 17 = 16|1 the input listeners, and 21 = 16|4|1 the
		// experience text. For example, a change to field 178 alone gives dirtyFlags 8, so only
		// the group under mask 25 runs and the save button is restyled from getLoading().
		if((dirtyFlags & 29) != 0)
		{ if((dirtyFlags & 25) != 0) { if(viewModel != null) { loading = viewModel.getLoading(); }
				// With no model, loading stays false, so the btn_bg_blue_disabled drawable is
				// chosen.
				if (loading) { dirtyFlags |= 64; dirtyFlags |= 256; } else { dirtyFlags |= 32; dirtyFlags |= 128; } Context modelContext = saveButton.getContext();
				if (loading) { btnBg = AppCompatResources.getDrawable(modelContext, R.drawable.btn_rounded_primary_color_with_ripple); } else { btnBg = AppCompatResources.getDrawable(modelContext, R.drawable.btn_bg_blue_disabled); }
			}
			// Listeners are rebound only on a model swap or a full rebind. With a null model they
			// stay null, and the setters below remove the old ones.
			if ((dirtyFlags & 17) != 0 && viewModel != null)
			{ FocusChangeHandler focusListenerModel = focusListener;
				if(focusListenerModel == null) { focusListenerModel = new FocusChangeHandler(); focusListener = focusListenerModel; } viewModelHandlerOptional = focusListenerModel.bind(viewModel);
				AfterTextWatcher afterTextWatcher = textWatcher;
				if(afterTextWatcher == null) { afterTextWatcher = new AfterTextWatcher(); textWatcher = afterTextWatcher; } callbackModel = afterTextWatcher.bind(viewModel);
			}
			if ((dirtyFlags & 21) != 0) { if(viewModel != null) { expYears = viewModel.getExperienceYears(); } }
		}
		if ((dirtyFlags & 25) != 0)
		{ ViewBindingAdapter.setBackground(saveButton, btnBg); ViewBindingAdapter.setOnClick(saveButton, secondClickListener, loading);}
		if ((dirtyFlags & 17) != 0)
		{ tagInput.setOnFocusChangeListener(viewModelHandlerOptional); TextViewBindingAdapter.setTextWatcher(tagInput, null, null, callbackModel, null); }
		// This runs for a model swap, a field 190 change or a full rebind.
		if((dirtyFlags & 21) != 0) { TextViewBindingAdapter.setText(tagInput, expYears); }
		// Only invalidateAll sets bit 16, so the title and the two label click listeners are set
		// once per full rebind.
		if ((dirtyFlags & 16) != 0)
		{ toolbar.setTitle(getRoot().getResources().getString(R.string.title_edt_exp_specialisation));
			titleText.setOnClickListener(thirdClickListener); hintText.setOnClickListener(firstClickListener); }
		ViewDataBinding.executeBindingsOn(toolbar);
	}

	@Override
	public boolean hasPendingBindings() { synchronized(this) { if(dirtyFlags != 0) { return true; } } if (toolbar.hasPendingBindings()) { return true; } return false; }

	@Override
	public void invalidateAll()
	{ synchronized(this) { dirtyFlags = 16; } toolbar.invalidateAll(); requestRebind(); }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{ switch (localFieldId)
	{ case 0: return onSpecialisationChanged((PhysicianSpecialisationViewModel) object, fieldId);
		case 1: return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
		default: return false; }
	}

	@Override
	public void setViewModel(PhysicianSpecialisationViewModel viewModel)
	{ updateRegistration(0, viewModel); mFormModel = viewModel; synchronized(this) { dirtyFlags |= 1; } notifyPropertyChanged(638); super.requestRebind(); }

	/**
	 * bind returns null for a null model, so no watcher is installed. Each edit is sent to
	 * onSearchTextChanged after the text changes.
	 */
	public static class AfterTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
	{
		private PhysicianSpecialisationViewModel value;

		public AfterTextWatcher bind(PhysicianSpecialisationViewModel value)
		{ this.value = value; return value == null ? null : this; }

		@Override public void afterTextChanged(Editable s) { value.onSearchTextChanged(s); }
	}

	/**
	 * This follows the same null contract as AfterTextWatcher. Focus changes are passed to
	 * onFocusChanged with the view and its new focus state.
	 */
	public static class FocusChangeHandler implements View.OnFocusChangeListener
	{
		private PhysicianSpecialisationViewModel value;

		public FocusChangeHandler bind(PhysicianSpecialisationViewModel value)
		{ this.value = value; return value == null ? null : this; }

		@Override public void onFocusChange(View arg0, boolean arg1) { value.onFocusChanged(arg0, arg1); }
	}
}
