/*
 * Shows the visit reasons as a list of selectable tags and keeps each StatusReason's selected flag
 * in step with its tag. onCreateView builds a ReasonForVisitViewModel with this fragment as its
 * ReasonsListActions callback and asks it to restore or fetch the data; showReasons then fills the
 * tag list and wires up tag clicks. Each click flips a tag's look, updates the matching reasons
 * and tells the view model. The progress dialog is shown in onItemSelected and dismissed in
 * onRefresh, and onLoadComplete moves on to HealthProfileFragment.
 */
package com.meltalin.link.view.preappointmenttriage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.lujun.androidtagview.TagView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.TagEditorBinding;
import com.meltalin.link.model.StatusReason;
import com.meltalin.link.triage2.ReasonForVisitViewModel;
import com.meltalin.link.triage2.ReasonsListActions;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReasonForVisitFragment extends Fragment implements ReasonsListActions {

    /**
     * Created in onCreateView, and null when the fragment had no host activity then, so each use
     * checks for null first.
     */
    private ReasonForVisitViewModel presenter;
    /**
     * Set in onCreateView; showReasons and the select helpers read tagListView through it, so they
     * rely on the view having been created first.
     */
    private TagEditorBinding reasonForVisitBinding;

    @Override
    public void onRefresh() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void onItemSelected(BaseActivity activity) {
        // The dialog is shown with an empty message and stays up until onRefresh dismisses it.
        ProgressDialogHolder.show(activity, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        reasonForVisitBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_reason_for_visits, container, false);
        FragmentActivity activity = getActivity();
        // With no host activity there is no presenter, so the binding gets a null view model and
        // the load is skipped.
        presenter = activity != null ? new ReasonForVisitViewModel(activity, this) : null;
        reasonForVisitBinding.setViewModel(this.presenter);
        // Applies the view model to the layout right away, before the load starts below.
        reasonForVisitBinding.executePendingBindings();
        if (presenter != null) {
            // Starts loading only after the binding holds the view model, so callbacks from the
            // load find the view ready.
            presenter.restoreOrFetchTriage();
        }
        return reasonForVisitBinding.getRoot();
    }

    @Override
    public void showReasons(final ArrayList<StatusReason> statusReasons) {
        // The tag texts and their color sets are kept index-aligned: entry i of each list belongs
        // to statusReasons[i].
        List<String> reasonList = new ArrayList<>();
        List<int[]> colorArray = new ArrayList<>();
        // Color set shared by every tag
        int[] tagTextColors = new int[]{
            ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_reason_disable),
            ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_reason_disable),
            ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_grey_32455f),
            ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.colorPrimary)};

        for (StatusReason statusReason : statusReasons) {
            // A reason with null text throws here and stops the whole list from being shown.
            reasonList.add(Objects.requireNonNull(statusReason.getReasons()));
            colorArray.add(tagTextColors);
        }
        reasonForVisitBinding.tagListView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_white));
        reasonForVisitBinding.tagListView.setBorderColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_white));
        // Caps tag text at 50 characters.
        reasonForVisitBinding.tagListView.setTagMaxLength(50);
        reasonForVisitBinding.tagListView.setTags(reasonList, colorArray);
        // Mirrors each reason's stored flag onto its tag, so a reload shows the earlier choices; a
        // null flag counts as not selected.
        for (int i = 0; i < statusReasons.size(); i++) {
            if (Boolean.TRUE.equals(statusReasons.get(i).getStatu())) {
                selectReason(statusReasons, "", i);
            } else {
                deselectReason(statusReasons, "", i);
            }
        }
        reasonForVisitBinding.tagListView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagClick(int position, String text) {
                TagView tag = reasonForVisitBinding.tagListView.getTagView(position);
                // The tag's state before the click decides the direction: a selected tag is
                // deselected and an unselected one is selected.
                if (tag.getIsViewSelected()) {
                    deselectReason(statusReasons, text, position);
                    if (presenter != null) {
                        // The second argument is the tag's selected state before this click, true
                        // here and false in the branch below.
                        presenter.updateReasonChecked(text, true);
                    }
                } else {
                    selectReason(statusReasons, text, position);
                    if (presenter != null) {
                        presenter.updateReasonChecked(text, false);
                    }
                }
            }
        });
    }

    /**
     * Clears the tag's selection, gives it the grey text color and marks every reason whose text
     * matches as not selected.
     */
    private void deselectReason(ArrayList<StatusReason> statusReasons, String text, int position) {
        reasonForVisitBinding.tagListView.deselectTagView(position);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Coloring is skipped when there is no activity, but the selection and status changes
            // still happen.
            int deselectedColor = ContextCompat.getColor(activity, R.color.color_grey_32455f);
            reasonForVisitBinding.tagListView.getTagView(position).setTagTextColor(deselectedColor);
        }
        updateReasonStatus(statusReasons, text, false);
    }

    /**
     * Sets white text and selects the tag, then marks every reason whose text matches as selected.
     */
    private void selectReason(ArrayList<StatusReason> statusReasons, String text, int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int selectedColor = ContextCompat.getColor(activity, R.color.color_white);
            reasonForVisitBinding.tagListView.getTagView(position).setTagTextColor(selectedColor);
        }
        reasonForVisitBinding.tagListView.selectTagView(position);
        updateReasonStatus(statusReasons, text, true);
    }

    /**
     * Matches on text, ignoring case, not on position, so every entry with the same text gets the
     * same flag; with no match nothing changes.
     */
    private void updateReasonStatus(ArrayList<StatusReason> statusReasons, String text, boolean isSelected) {
        for (StatusReason statusReason : statusReasons) {
            if (text.equalsIgnoreCase(statusReason.getReasons())) {
                statusReason.setStatu(isSelected);
            }
        }
    }

    @Override
    public void onLoadComplete() {
        HealthProfileFragment healthProfileFragment = new HealthProfileFragment();
        FragmentManager fragmentManager = getFragmentManager();
        // With no fragment manager, as when the fragment is not attached, no transaction is made
        // and the screen does not change.
        FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
        if (transaction != null) {
            transaction.replace(R.id.preAppointmentTriage, healthProfileFragment);
            // Putting the transaction on the back stack lets Back return from the health profile
            // to this screen.
            transaction.addToBackStack("Preferred");
            transaction.commit();
        }
    }
}
