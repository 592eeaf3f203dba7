/*
 * Lists insurance types as TypeItem rows and keeps a selected type string. Each bind passes a new
 * InsuranceTypeViewModel the row's item, its position, the list size, selectedIndex,
 * selectedCountryCode and the adapter itself. A tap first matches the tapped type against the list
 * and stores it. It then rebinds every row and only after that tells the TypeSelectionListener.
 * Row bindings are set up when a holder is created and released when its view leaves the window.
 */
package com.meltalin.link.view.profile.editinsurancedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ItemInsuranceTypeListBinding;
import com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel;

import app.logging.Logger;

import java.util.ArrayList;

/**
 * Lists TypeItem entries and tracks the selected type. It is also the listener for each row's
 * InsuranceTypeViewModel: row taps come back through onCountryCodeSelected and go on to
 * TypeSelectionListener.
 */
public final class InsuranceTypeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter.InsuranceTypeViewHolder> implements com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModelListener {
    
    private ArrayList<com.meltalin.link.model.TypeItem> insuranceTypes;
    
    private Context context;
    
    private TypeSelectionListener listener;
    
    /**
     * Reset to 0 on every update and not changed by onCountryCodeSelected. Every row receives it.
     */
    private int selectedIndex = 0;
    
    /**
     * Holds a TypeItem type value, which onCountryCodeSelected compares with getType. It starts
     * empty and is replaced by whatever updateInsuranceTypes receives.
     */
    @org.jetbrains.annotations.NotNull()
    private java.lang.String selectedCountryCode = "";
    
    public InsuranceTypeAdapter(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.meltalin.link.view.profile.editinsurancedetail.TypeSelectionListener countryCodeViewAdapterListener) {
        super();
        this.context = context;
        this.listener = countryCodeViewAdapterListener;
        this.insuranceTypes = new ArrayList<>();
        new ArrayList<>();
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter.InsuranceTypeViewHolder holder, int position) {
        // Every row receives the same selectedIndex and selectedCountryCode, so each row's view
        // model can compare them with its own item and position. Passing the list size along with
        // the position gives it the row's place in the list.
        holder.bindViewModel(new InsuranceTypeViewModel(context, insuranceTypes.get(position), position, insuranceTypes.size(), selectedIndex, selectedCountryCode, this));
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter.InsuranceTypeViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_type_list, parent, false);
        return new InsuranceTypeViewHolder(itemView);
    }
    
    @java.lang.Override()
    public void onViewAttachedToWindow(@org.jetbrains.annotations.NotNull()
    com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter.InsuranceTypeViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // bind() creates a binding only when the holder has none, so on re-attach it keeps the
        // holder's existing binding.
        holder.bind();
    }
    
    @java.lang.Override()
    public void onViewDetachedFromWindow(@org.jetbrains.annotations.NotNull()
    com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter.InsuranceTypeViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Releases the row's data binding when its view leaves the window.
        holder.unbind();
    }
    
    public final void updateInsuranceTypes(@org.jetbrains.annotations.Nullable()
    java.util.ArrayList<com.meltalin.link.model.TypeItem> insuranceTypes, @org.jetbrains.annotations.NotNull()
    java.lang.String selctedCountryCode) {
        // A null list becomes an empty one, so getItemCount returns 0 and no row is shown.
        if (insuranceTypes != null) {
            this.insuranceTypes = insuranceTypes;
        } else {
            this.insuranceTypes = new ArrayList<>();
            new ArrayList<>();
        }
        // The index goes back to the first row on every update. The code passed in becomes the
        // selected type without any check against the new list.
        selectedIndex = 0;
        selectedCountryCode = selctedCountryCode;
        notifyDataSetChanged();
        Logger.Companion.log(this.insuranceTypes.toString());
    }
    
    @java.lang.Override()
    public void onCountryCodeSelected(@org.jetbrains.annotations.NotNull()
    java.lang.String countryCode, int index) {
        // Example: with types "A" and "B" and a tap on "B", the loop matches index 1 and stores
        // "B". If nothing matches, selectedCountryCode keeps its old value.
        for (int i = 0; i < insuranceTypes.size(); i++) {
            if (insuranceTypes.get(i).getType().equals(countryCode)) {
                selectedCountryCode = insuranceTypes.get(i).getType();
            }
        }
        // Rows are rebound before the listener is told. The listener is called even when no type
        // matched, and it gets the index exactly as the row supplied it.
        notifyDataSetChanged();
        listener.onTypeSelected(countryCode, index);
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return insuranceTypes.size();
    }
    
    public static final class InsuranceTypeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private com.meltalin.link.binding.ItemInsuranceTypeListBinding binding;
        
        public InsuranceTypeViewHolder(@org.jetbrains.annotations.NotNull()
        android.view.View itemView) {
            super(itemView);
            // The binding exists from creation, so bindViewModel works before the view is first
            // attached.
            bind();
        }
        
        public final void bindViewModel(@org.jetbrains.annotations.NotNull()
        com.meltalin.link.insurancedetail.presenter.InsuranceTypeViewModel viewModel) {
            if (binding != null) {
                binding.setViewModel(viewModel);
            }
        }
        
        public final void bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView);
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }
        
        public final void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
