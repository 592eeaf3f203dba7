/*
 * Shows the time slots of one week as list rows. The adapter is created for one week: it keeps the
 * full week list and that week's index, while the slot list and button text come later through
 * updateSchedule. Each bound row gets a new ScheduleItemViewModel carrying its slot, the text, the
 * listener, the week list, the week index and the row index. The view holder sets up its data
 * binding once at construction and then passes each model into it.
 */
package com.meltalin.link.view.profile.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ImagePairBinding;
import com.meltalin.link.schedule.editor.ScheduleItemViewModel;
import com.meltalin.link.schedule.editor.ScheduleViewModelListener;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse;

import app.logging.Logger;

import java.util.ArrayList;

public final class MySlotAdapter extends RecyclerView.Adapter<MySlotAdapter.MySlotViewHolder> {

    private Context context;

    private ScheduleViewModelListener listener;

    private ArrayList<ProviderWeekModel> providerWeeks;

    /**
     * Index of this adapter's week within providerWeeks, fixed at construction; it is a different
     * value from the row position in onBindViewHolder.
     */
    private int position;

    /**
     * Empty until updateSchedule, so no rows show before then.
     */
    private ArrayList<ProviderWeeklyScheduleResponse> slots;

    private String buttonText;

    public MySlotAdapter(Context context, ScheduleViewModelListener listener, ArrayList<ProviderWeekModel> providerWeekModel, int position) {
        super();
        this.context = context;
        this.listener = listener;
        this.providerWeeks = providerWeekModel;
        this.position = position;
        this.slots = new ArrayList<>();
        this.buttonText = "";
    }

    @Override
    public void onBindViewHolder(MySlotViewHolder holder, int position) {
        // Both indexes are passed: the third slot of week 1 gives this.position = 1 and position =
        // 2.
        holder.setModel(new ScheduleItemViewModel(this.context,
                this.slots.get(position), this.buttonText, this.listener, this.providerWeeks, this.position, position));
    }

    @Override
    public MySlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_slot, parent, false);
        return new MySlotAdapter.MySlotViewHolder(view);
    }

    /**
     * isFrom is stored as the button text for every row; a null list throws at the logging line
     * and in getItemCount.
     */
    public final void updateSchedule(ArrayList<ProviderWeeklyScheduleResponse> mWeeklyScheduleArraylist, String isFrom) {
        this.slots = mWeeklyScheduleArraylist;
        this.buttonText = isFrom;
        // Every row is rebound, so each one picks up the new text as well as the new slots.
        this.notifyDataSetChanged();
        Logger.Companion.debug(this.slots.toString());
    }

    @Override
    public int getItemCount() {
        return this.slots.size();
    }

    public static final class MySlotViewHolder extends RecyclerView.ViewHolder {

        private ImagePairBinding binding;

        public MySlotViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means setModel has a target before the first bind.
            this.bind();
        }

        public final void setModel(ScheduleItemViewModel viewModel) {
            // A null binding drops the model without error.
            if (this.binding != null) {
                ImagePairBinding binding = this.binding;
                if (binding != null) {
                    binding.setModel(viewModel);
                }
            }
        }

        public final void bind() {
            // The guard keeps bind from creating a second binding for the same view.
            if (this.binding == null) {
                this.binding = DataBindingUtil.bind(this.itemView);
                if (this.binding != null) {
                    this.binding.executePendingBindings();
                }
            }
        }

    }
}
