/*
 * Shows one list row per week from a list of ProviderWeekModel. Each time a row is bound it gets a
 * fresh MyScheduleViewModel built from the context, the whole week list, the listener, the row
 * position and the current button text. updateSchedule swaps in a new list and text and redraws
 * every row. The view holder sets up its data binding once when it is created and then only hands
 * view models to it.
 */
package com.meltalin.link.view.profile.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.DetailListBinding;
import com.meltalin.link.schedule.editor.MyScheduleViewModel;
import com.meltalin.link.schedule.editor.ScheduleViewModelListener;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel;

import app.logging.Logger;

import java.util.ArrayList;

public final class MyScheduleAdapter extends RecyclerView.Adapter<MyScheduleAdapter.MyScheduleViewHolder> {

    private Context context;

    private ScheduleViewModelListener listener;

    /**
     * Starts empty, so the list shows no rows until updateSchedule runs; after that it is the
     * caller's own list, not a copy.
     */
    private ArrayList<ProviderWeekModel> weekList;

    private String buttonText;

    public MyScheduleAdapter(Context context, ScheduleViewModelListener myScheduleViewModelListener) {
        super();
        this.context = context;
        this.listener = myScheduleViewModelListener;
        this.weekList = new ArrayList<>();
        this.buttonText = "";
    }

    @Override
    public void onBindViewHolder(MyScheduleAdapter.MyScheduleViewHolder holder, int position) {
        // The view model gets the whole week list plus the index, not just one week, so a rebind
        // after updateSchedule always reads the newest list.
        holder.setViewModel(new MyScheduleViewModel(this.context, this.weekList, this.listener, position, this.buttonText));
    }

    @Override
    public MyScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_schedule, parent, false);
        return new MyScheduleAdapter.MyScheduleViewHolder(view);
    }

    /**
     * A null list would throw at the logging line and again in getItemCount.
     */
    public final void updateSchedule(ArrayList<ProviderWeekModel> mWeeklyScheduleArraylist, String buttonText) {
        this.weekList = mWeeklyScheduleArraylist;
        this.buttonText = buttonText;
        // Rebinds every row, because the whole list may have changed.
        this.notifyDataSetChanged();
        Logger.Companion.debug(this.weekList.toString());
    }

    @Override
    public int getItemCount() {
        return this.weekList.size();
    }

    public static final class MyScheduleViewHolder extends RecyclerView.ViewHolder {

        private DetailListBinding binding;

        public MyScheduleViewHolder(View itemView) {
            // Binding here means it exists before the first onBindViewHolder call.
            super(itemView);
            this.bind();
        }

        public final void setViewModel(MyScheduleViewModel viewModel) {
            // If binding failed and is null, the view model is dropped and the row shows nothing
            // new.
            if (this.binding != null) {
                DetailListBinding binding = this.binding;
                if (binding != null) {
                    binding.setViewModel(viewModel);
                }
            }
        }

        public final void bind() {
            // The null check means a binding is created only once per holder.
            if (this.binding == null) {
                this.binding = DataBindingUtil.bind(this.itemView);
                if (this.binding != null) {
                    this.binding.executePendingBindings();
                }
            }
        }

    }
}
