/*
 * Lists state records in a RecyclerView and tracks the selected state code. updateStateCodes
 * installs a list and a selected code. Each bind hands a new StateViewModel the record, position,
 * list size, selected position, selected code and this adapter as listener. A row click arrives at
 * onStateSelected, which records the matching code, rebinds all rows and forwards the click to the
 * StateCodeAdapterListener. View holders bind their ItemStateListBinding once and unbind it on
 * detach.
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
import com.meltalin.link.binding.ItemStateListBinding;
import com.meltalin.link.profile.StateListener;
import com.meltalin.link.profile.StateViewModel;
import com.pelraro.network.retrofit.accountproxy.models.response.StateRecordModel;

import java.util.ArrayList;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StateCodeAdapter extends RecyclerView.Adapter<StateCodeAdapter.StateCodeViewHolder>
        implements StateListener {

    private Context context;
    /**
     * The caller's list itself, not a copy; it stays empty until a non-null list is supplied.
     */
    private ArrayList<StateRecordModel> stateCodes;
    /**
     * Reset to 0 by each non-null update and passed unchanged to every row model.
     */
    private int selectedPosition;
    private StateCodeAdapterListener listener;
    /**
     * Starts empty. A non-null update sets it, and a tap replaces it when the tapped code is
     * found.
     */
    private String selectedCode;

    public StateCodeAdapter(Context context, StateCodeAdapterListener stateCodeViewAdapterListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stateCodeViewAdapterListener, "stateCodeViewAdapterListener");

        this.context = context;
        this.listener = stateCodeViewAdapterListener;
        this.stateCodes = new ArrayList<StateRecordModel>();
        new ArrayList<StateRecordModel>();
        this.selectedCode = "";
    }

    @Override
    public void onBindViewHolder(StateCodeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Context ctx = context;
        // A new model per bind means each row is built from the current selectedCode after a
        // refresh.
        StateRecordModel stateRecord = stateCodes.get(position);
        Intrinsics.checkNotNullExpressionValue(stateRecord, "data.get(position)");
        int count = stateCodes.size();
        int sel = selectedPosition;
        String selCode = selectedCode;

        StateViewModel vm = new StateViewModel(ctx, stateRecord, position, count, sel, selCode, this);
        // Bind to the ViewHolder's layout
        holder.bindViewModel(vm);
    }

    @Override
    public StateCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_state_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

        return new StateCodeViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return stateCodes.size();
    }

    /**
     * bind() creates a binding only when the holder has none, so holders bound at construction are
     * left as they are.
     */
    @Override
    public void onViewAttachedToWindow(StateCodeViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // bind when view becomes visible
        holder.bind();
    }

    /**
     * The binding reference survives unbind, so bind() on reattach finds it set and makes no new
     * one.
     */
    @Override
    public void onViewDetachedFromWindow(StateCodeViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // release binding
        holder.unbind();
    }

    /**
     * Updates the data set and logs it; a null list leaves the adapter unchanged.
     */
    public final void updateStateCodes(ArrayList<StateRecordModel> stateCodes, String selectedCountryCode) {
        Intrinsics.checkNotNullParameter(selectedCountryCode, "selectedCountryCode");
        // With a null list, selectedCountryCode is still checked for null, but nothing is stored,
        // redrawn or logged.
        if (stateCodes != null) {
            this.stateCodes = stateCodes;
            // A new list resets selectedPosition to 0 and takes selectedCountryCode as the
            // selected code before the full redraw.
            this.selectedPosition = 0;
            this.selectedCode = selectedCountryCode;
            notifyDataSetChanged();
            Logger.Companion companion = Logger.Companion;
            String s = this.stateCodes.toString();
            Intrinsics.checkNotNullExpressionValue(s, "this.data.toString()");
            companion.debug(s);
        }
    }

    /**
     * Called when a state is clicked in an item: stores the matching code as selected,
     * refreshes the list and forwards the click to the outer listener.
     */
    @Override
    public void onStateSelected(String stateCode, int position) {
        Intrinsics.checkNotNullParameter(stateCode, "stateCode");

        // size is the last index; it is -1 for an empty list, which skips the scan.
        int size = stateCodes.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                StateRecordModel rec = stateCodes.get(i);
                // The comparison is case-sensitive. With codes "CA", "NY" and "TX", a tap on "NY"
                // sets selectedCode to "NY". A tap on "ny" matches nothing, and the previous
                // selection stays.
                if (StringsKt.equals(rec.getStateCode(), stateCode, false)) {
                    selectedCode = String.valueOf(stateCodes.get(i).getStateCode());
                }
                if (i == size) {
                    break;
                }
                i++;
            }
        }

        // The refresh and the listener call both happen even when no entry matched.
        notifyDataSetChanged();
        listener.onStateClicked(stateCode, position);
    }

    // -------------------------
    // Inner ViewHolder class
    // -------------------------
    public static final class StateCodeViewHolder extends RecyclerView.ViewHolder {
        private ItemStateListBinding binding;

        public StateCodeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Binding in the constructor means onBindViewHolder normally finds a binding ready.
            bind();
        }

        public final void bindViewModel(StateViewModel vm) {
            Intrinsics.checkNotNullParameter(vm, "viewModel");
            ItemStateListBinding b = binding;
            // With no binding the model is not set, and the row keeps whatever it showed before.
            if (b != null) {
                b.setModel(vm);
            }
        }

        // called on creation and by onViewAttachedToWindow
        public final void bind() {
            if (binding == null) {
                // DataBindingUtil.bind yields null for a layout without data binding, and in that
                // case executePendingBindings is skipped.
                ItemStateListBinding itemBinding = (ItemStateListBinding) DataBindingUtil.bind(itemView);
                binding = itemBinding;
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }

        // called by onViewDetachedFromWindow
        public final void unbind() {
            ViewDataBinding b = binding;
            if (b != null) {
                b.unbind();
            }
        }
    }
}
