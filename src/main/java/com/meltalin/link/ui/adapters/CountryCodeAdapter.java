/*
 * Lists phone country codes in a RecyclerView and tracks which code is selected.
 * updateCountryCodes installs the list with a chosen code. Each bind gives a new
 * CountryCodeViewModel the record, its position, the list size, the selected position and code,
 * and this adapter as listener. When a row reports a click, onCountryCodeSelected looks the code
 * up, records a match as selected and rebinds every row so the models see the new selection. It
 * then passes the click to the CountryCodeAdapterListener. Holders create their LabelPairBinding
 * lazily and release it when detached.
 */
package com.meltalin.link.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.LabelPairBinding;
import com.meltalin.link.model.PhoneCountry;
import com.meltalin.link.profile.CountryCodeListener;
import com.meltalin.link.profile.CountryCodeViewModel;

import java.util.ArrayList;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder>
        implements CountryCodeListener {

    private Context context;
    /**
     * Holds the caller's list itself and starts empty, so nothing shows before the first update.
     */
    private ArrayList<PhoneCountry> countryCodes;
    /**
     * Reset to 0 on each update and handed unchanged to every row model.
     */
    private int selectedPosition;
    private CountryCodeAdapterListener listener;
    /**
     * Starts empty. updateCountryCodes sets it, and a tap replaces it when the tapped code is in
     * the list.
     */
    private String selectedCode;

    public CountryCodeAdapter(Context context, CountryCodeAdapterListener countryCodeViewAdapterListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(countryCodeViewAdapterListener, "countryCodeViewAdapterListener");

        this.context = context;
        this.listener = countryCodeViewAdapterListener;
        this.countryCodes = new ArrayList<PhoneCountry>();
        new ArrayList<PhoneCountry>();
        this.selectedCode = "";
    }

    @Override
    public void onBindViewHolder(CountryCodeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Context context = this.context;
        // A fresh view model per bind means that after notifyDataSetChanged every row reflects the
        // latest selectedCode.
        PhoneCountry phoneCountry = countryCodes.get(position);
        Intrinsics.checkNotNullExpressionValue(phoneCountry, "data.get(position)");
        int size = countryCodes.size();
        int selectedPos = selectedPosition;
        String selectedCodeValue = selectedCode;
        holder.bindViewModel(new CountryCodeViewModel(context, phoneCountry, position, size, selectedPos, selectedCodeValue, this));
    }

    @Override
    public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_code_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CountryCodeViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return countryCodes.size();
    }

    /**
     * bind() is a no-op when the holder still holds its binding from construction.
     */
    @Override
    public void onViewAttachedToWindow(CountryCodeViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Bind layout when visible
        holder.bind();
    }

    /**
     * unbind releases observers but keeps the reference, so the next attach's bind() finds it set
     * and creates none.
     */
    @Override
    public void onViewDetachedFromWindow(CountryCodeViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Release binding when detached
        holder.unbind();
    }

    /**
     * selectedCountryCode must be non-null, and a null list is treated as empty. The method
     * replaces the data and selected code, resets selectedPosition, redraws all rows and logs the
     * list's toString at debug level.
     */
    public final void updateCountryCodes(ArrayList<PhoneCountry> countryCodes, String selectedCountryCode) {
        Intrinsics.checkNotNullParameter(selectedCountryCode, "selctedCountryCode");
        if (countryCodes != null) {
            this.countryCodes = countryCodes;
        } else {
            this.countryCodes = new ArrayList<PhoneCountry>();
            new ArrayList<PhoneCountry>();
        }

        this.selectedPosition = 0;
        this.selectedCode = selectedCountryCode;
        notifyDataSetChanged();

        Logger.Companion companion = Logger.Companion;

        String countryCodesString = this.countryCodes.toString();
        Intrinsics.checkNotNullExpressionValue(countryCodesString, "this.data.toString()");
        companion.debug(countryCodesString);
    }

    @Override
    public void onCountryCodeSelected(String countryCode, int position) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // dataSize is the last index; an empty list gives -1 and skips the scan.
        int dataSize = countryCodes.size() - 1;
        if (dataSize >= 0) {
            int index = 0;
            do {
                // The match is case-sensitive. With codes "1", "44" and "91", a tap on "44" sets
                // selectedCode to "44". When nothing matches, selectedCode keeps its previous
                // value.
                if (StringsKt.equals(countryCodes.get(index).getCountryCode(), countryCode, false)) {
                    selectedCode = String.valueOf(countryCodes.get(index).getCountryCode());
                }
                if (index == dataSize) {
                    break;
                }
                index++;
            } while (true);
        }

        // The full refresh rebinds both the previously selected row and the newly selected one. It
        // runs before the outer listener is told, and it runs even when no code matched.
        notifyDataSetChanged();
        // The tapped code and position go to the outer listener as received.
        listener.onCountryCodeClicked(countryCode, position);
    }

    public static final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        private LabelPairBinding binding;

        public CountryCodeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Binding at construction makes the holder usable before its first bindViewModel call.
            bind();
        }

        public final void bindViewModel(CountryCodeViewModel countryCodeViewModel) {
            Intrinsics.checkNotNullParameter(countryCodeViewModel, "viewModel");
            LabelPairBinding labelPairBinding = this.binding;
            // Without a binding, for example when DataBindingUtil returned null, the view model is
            // not set.
            if (labelPairBinding != null && labelPairBinding != null) {
                labelPairBinding.setViewModel(countryCodeViewModel);
            }
        }

        public final void bind() {
            if (this.binding == null) {
                // DataBindingUtil.bind returns null if the item layout is not a data-binding
                // layout, so pending bindings run only when a binding exists.
                LabelPairBinding labelPairBinding = (LabelPairBinding) DataBindingUtil.bind(this.itemView);
                this.binding = labelPairBinding;

                if (labelPairBinding != null) {
                    labelPairBinding.executePendingBindings();
                }
            }
        }

        public final void unbind() {
            ViewDataBinding viewDataBinding = this.binding;
            if (viewDataBinding != null && viewDataBinding != null) {
                viewDataBinding.unbind();
            }
        }
    }
}
