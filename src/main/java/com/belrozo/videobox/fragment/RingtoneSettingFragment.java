/*
 * Shows the ringtones held by the ringtone manager, marks the selected one, and when a row is
 * tapped stores that choice and plays a preview. onCreateView inflates the layout and wires the
 * back button. onViewCreated then calls initRingtoneList, which sets a vertical layout, asks
 * Mainboard to load ringtones when it can, and calls populateList to build RingtoneItem rows and
 * attach a RingtoneAdapter. The adapter reports taps through OnItemClickListener, whose handler
 * flips the items' selected flags, saves the id and drives one shared RingtonePlayer, which
 * onPause stops.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos.RingtoneDataProto;
import com.belrozo.videobox.view.RingtonePlayer;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.widget.IZMListItem;
import us.zoom.videomeetings.R;

public class RingtoneSettingFragment extends ZMDialogFragment implements View.OnClickListener {
    private static final String TAG = "SettingRingtoneFragment";
    private View backButton;
    RecyclerView ringtoneList;
    /**
     * Created on the first preview and reused afterwards; it stays null until then, which is why
     * isPlaying and stopPlaying check for null.
     */
    RingtonePlayer ringtonePlayer;

    private void initRingtoneList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // Orientation 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom.
        linearLayoutManager.setOrientation(1);
        this.ringtoneList.setLayoutManager(linearLayoutManager);
        // The negated OR is true only when the mainboard exists, is initialized and ringtones are
        // enabled; otherwise populateList works with whatever the manager already holds.
        if (!(Mainboard.getMainboard() == null || !Mainboard.getMainboard().isInitialized() || !ZMRingtoneMgr.isRingtoneEnabled())) {
            Mainboard.getMainboard().loadPTRingtone();
        }
        populateList();
    }

    /**
     * Opens this fragment through SimpleActivity with an empty argument bundle, launched on behalf
     * of the given caller fragment.
     */
    public static void show(Fragment fragment) {
        Bundle bundle = new Bundle();
        SimpleActivity.showFragment(fragment, RingtoneSettingFragment.class.getName(), bundle, 0, 3, false, 0);
    }

    /**
     * Reuses one player: a running preview is stopped before the path is swapped, so tapping A and
     * then B while A plays stops A, points the player at B and starts B.
     */
    private void playRingtone(RingtoneDataProto ringtoneDataProto) {
        if (this.ringtonePlayer == null) {
            this.ringtonePlayer = new RingtonePlayer(ringtoneDataProto.getPath());
        } else {
            if (this.ringtonePlayer.isPlaying()) {
                this.ringtonePlayer.stop();
            }
            this.ringtonePlayer.setPath(ringtoneDataProto.getPath());
        }
        if (!this.ringtonePlayer.isPlaying()) {
            this.ringtonePlayer.play(3);
        }
    }

    private static void startRingtoneLoad() {
        if (Mainboard.getMainboard() != null && Mainboard.getMainboard().isInitialized() && ZMRingtoneMgr.isRingtoneEnabled()) {
            Mainboard.getMainboard().loadPTRingtone();
        }
    }

    /**
     * Builds one RingtoneItem per ringtone that has a non-empty id and hands them to a new
     * adapter; the manager is captured so the click handler can save the chosen id.
     */
    private void populateList() {
        final ZMRingtoneMgr zMRingtoneMgr = PTApp.getInstance().getZMRingtoneMgr();
        // Without a manager there is nothing to list, so the screen closes and no adapter is set.
        if (zMRingtoneMgr == null) {
            finishFragment(true);
            return;
        }
        ArrayList arrayList = new ArrayList();
        List ringtones = zMRingtoneMgr.getRingtones();
        String selectedId = zMRingtoneMgr.getSelectedRingtoneId();
        if (ringtones != null) {
            for (int i = 0; i < ringtones.size(); i++) {
                RingtoneDataProto ringtoneDataProto = (RingtoneDataProto) ringtones.get(i);
                // Rows without an id are dropped, so adapter positions can differ from the
                // manager's indices; i counts the manager's entries, so if nothing is stored and
                // entry 0 has no id, no row starts selected.
                if (!TextUtils.isEmpty(ringtoneDataProto.getId())) {
                    // without a stored selection the first ringtone counts as selected
                    boolean selected = TextUtils.isEmpty(selectedId) ? i == 0 : ringtoneDataProto.getId().equals(selectedId);
                    arrayList.add(new RingtoneItem(ringtoneDataProto, selected));
                }
            }
        }
        RingtoneAdapter.OnItemClickListener listener = new RingtoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int i) {
                RingtoneAdapter adapter = (RingtoneAdapter) RingtoneSettingFragment.this.ringtoneList.getAdapter();
                if (adapter != null) {
                    final RingtoneItem item = adapter.getItem(i);
                    if (item != null) {
                        // A tap while a preview plays always stops it; tapping the already
                        // selected row then ends there, so that tap works as a stop. Tapping the
                        // selected row while nothing plays goes on and replays it.
                        if (isPlaying()) {
                            stopPlaying();
                            if (item.isSelected()) {
                                return;
                            }
                        }
                        // Only the tapped position ends up selected, and notifyItemChanged runs
                        // only for rows whose flag flipped. For example, with row 2 selected and
                        // row 4 tapped, rows 2 and 4 redraw and no other row does.
                        for (int i2 = 0; i2 < adapter.getItemCount(); i2++) {
                            RingtoneItem item2 = adapter.getItem(i2);
                            if (item2 != null) {
                                boolean selected = true;
                                if (i2 != i) {
                                    selected = false;
                                }
                                boolean changed = item2.selected != selected;
                                item2.selected = selected;
                                if (changed) {
                                    adapter.notifyItemChanged(i2);
                                }
                            }
                        }
                        // The choice is saved in the manager before playback starts, so it holds
                        // even if the preview never plays.
                        zMRingtoneMgr.setSelectedRingtoneId(item.proto.getId());
                        if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(RingtoneSettingFragment.this.getContext())) {
                            // let the screen reader announce the item before the ringtone starts
                            RingtoneSettingFragment.this.ringtoneList.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The holder is looked up after the post, once the list has
                                    // redrawn; if the row is off screen the lookup gives null, the
                                    // instanceof check fails, and neither the focus event nor the
                                    // preview happens.
                                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = RingtoneSettingFragment.this.ringtoneList.findViewHolderForAdapterPosition(i);
                                    if (findViewHolderForAdapterPosition instanceof RingtoneViewHolder) {
                                        ZmAccessibilityUtils.sendAccessibilityFocusEvent(findViewHolderForAdapterPosition.itemView);
                                        RingtoneSettingFragment.this.ringtoneList.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The preview starts 2000 ms later and only if the
                                                // fragment is still resumed, so a preview queued
                                                // before onPause does not sound after the user
                                                // leaves.
                                                if (RingtoneSettingFragment.this.isResumed()) {
                                                    playRingtone(item.proto);
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                            });
                        } else {
                            playRingtone(item.proto);
                        }
                    }
                }
            }
        };
        // The adapter keeps the item list built here, and the click handler changes those same
        // objects in place.
        this.ringtoneList.setAdapter(new RingtoneAdapter(requireContext(), arrayList, listener));
    }

    private boolean isPlaying() {
        return this.ringtonePlayer != null && this.ringtonePlayer.isPlaying();
    }

    final void stopPlaying() {
        if (this.ringtonePlayer != null) {
            this.ringtonePlayer.stop();
        }
    }

    private void closeFragment() {
        finishFragment(true);
    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this fragment as its click listener, so other ids are
        // ignored.
        if (view.getId() == R.id.btnBack) {
            closeFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the layout's root is not attached here; the fragment
        // framework attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.zm_setting_ringtone, null);
        this.backButton = inflate.findViewById(R.id.btnBack);
        this.ringtoneList = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.backButton.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onPause() {
        // Stops any preview when the screen leaves the foreground; delayed previews check
        // isResumed for the same reason.
        super.onPause();
        stopPlaying();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Runs after onCreateView, so ringtoneList is already assigned when initRingtoneList uses
        // it.
        super.onViewCreated(view, bundle);
        initRingtoneList();
    }

    /**
     * Holds the RingtoneItem rows and forwards row taps as positions to the fragment's listener.
     */
    static final class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<RingtoneItem> items = null;
        private LayoutInflater inflater;
        OnItemClickListener listener;

        public RingtoneAdapter(Context context, List<RingtoneItem> items, OnItemClickListener listener) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        private RingtoneViewHolder inflateHolder(ViewGroup viewGroup) {
            View view = this.inflater.inflate(R.layout.zm_ringtone_list_item, viewGroup, false);
            return new RingtoneViewHolder(view);
        }

        private void bindHolder(RingtoneViewHolder holder, final int position) {
            RingtoneItem item = this.items.get(position);
            holder.txtLabel.setText(item.getLabel());
            holder.ivSelect.setVisibility(item.selected ? 0 : 8);
            holder.divider.setVisibility(position == getItemCount() - 1 ? 4 : 0);
            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }

        private void selectItem(int position) {
            for (int i = 0; i < getItemCount(); i++) {
                RingtoneItem item = getItem(i);
                if (item != null) {
                    boolean selected = i == position;
                    boolean changed = item.selected != selected;
                    item.selected = selected;
                    if (changed) {
                        notifyItemChanged(i);
                    }
                }
            }
        }

        /**
         * Returns null when there is no list or the position is at or past its end; callers check
         * for null before using the item.
         */
        public final RingtoneItem getItem(int position) {
            List<RingtoneItem> items = this.items;
            if (items != null && items.size() > position) {
                return this.items.get(position);
            }
            return null;
        }

        @Override
        public final int getItemCount() {
            List<RingtoneItem> items = this.items;
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            RingtoneViewHolder holder = (RingtoneViewHolder) viewHolder;
            RingtoneItem item = this.items.get(position);
            holder.txtLabel.setText(item.getLabel());
            holder.ivSelect.setVisibility(item.selected ? 0 : 8);
            holder.divider.setVisibility(position == getItemCount() - 1 ? 4 : 0);
            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated against the parent so layout params resolve, but with attachToRoot false,
            // because RecyclerView attaches row views itself.
            View view = this.inflater.inflate(R.layout.zm_ringtone_list_item, viewGroup, false);
            return new RingtoneViewHolder(view);
        }

        /**
         * Implemented in populateList; receives the adapter position of the tapped row.
         */
        interface OnItemClickListener {
            void onItemClick(int position);
        }
    }

    /**
     * Caches the row's views once per holder; itemRoot is the whole row and takes the clicks.
     */
    static final class RingtoneViewHolder extends RecyclerView.ViewHolder {
        private View itemRoot;
        private TextView txtLabel;
        private ImageView ivSelect;
        private View divider;

        public RingtoneViewHolder(View view) {
            super(view);
            this.itemRoot = view;
            this.txtLabel = (TextView) view.findViewById(R.id.txtLabel);
            this.ivSelect = (ImageView) view.findViewById(R.id.ivSelect);
            this.divider = view.findViewById(R.id.divider);
        }
    }

    /**
     * Wraps one ringtone proto with a mutable selected flag; the label is the proto's display
     * name, there is no sub-label and init does nothing.
     */
    static final class RingtoneItem implements IZMListItem {
        RingtoneDataProto proto;
        /**
         * Set at construction and later overwritten in place by the click handler; the adapter
         * reads it to show or hide the check mark.
         */
        boolean selected;

        public RingtoneItem(RingtoneDataProto proto, boolean selected) {
            this.proto = proto;
            this.selected = selected;
        }

        @Override
        public final String getLabel() {
            return this.proto.getDisplayName();
        }

        @Override
        public final String getSubLabel() {
            return null;
        }

        @Override
        public final void init(Context context) {
        }

        @Override
        public final boolean isSelected() {
            return this.selected;
        }
    }
}
