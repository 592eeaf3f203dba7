/*
 * Backs one reason row with a checkbox. bindVisitReason shows a StatusReason's text and status.
 * onToggle flips that status both in the view and in the StatusReason object itself, then reports
 * the reason text and row position to a ReasonsListViewModelListener.
 */
package com.meltalin.link.triage2;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.meltalin.link.model.StatusReason;

public final class ReasonsListViewModel extends BaseObservable  {

    private StatusReason visitReason;
    private ReasonsListViewModelListener listener;
    private int position = -1;
     private String reasonText = "";
     private boolean isChecked;

     public ReasonsListViewModel() {
     }

     public ReasonsListViewModel(Context context, StatusReason statusReason,
                              int position,int fromEdit, ReasonsListViewModelListener reasonsListViewModelListener) {
           this.visitReason = statusReason;
           this.listener = reasonsListViewModelListener;

           this.position=position;
         bindVisitReason(statusReason,fromEdit);

    }

    @Bindable
    public String getReasonText() {
        return this.reasonText;
    }

    @Bindable
    public boolean isChecked() {
        return this.isChecked;
    }

    /**
     * The new checked value and the stored status both come from the same old status, with null
     * counting as false; for example, a null status becomes true for both. The listener is called
     * only when the reason text and the listener are non-null.
     */
    public final void onToggle() {

         setChecked(!(this.visitReason==null ? false:Boolean.TRUE.equals(this.visitReason.getStatu())));
         if(this.visitReason!=null){
             this.visitReason.setStatu(!(this.visitReason==null ? false:Boolean.TRUE.equals(this.visitReason.getStatu())));
         }
             if(this.visitReason!=null) {
                 String reason = this.visitReason.getReasons();
                 if(reason!=null){
                     if (this.listener != null) {
                         this.listener.onReasonChanged(reason,this.position);
                     }
                 }
             }

     }

    public final void bindVisitReason(StatusReason visitReasons,int action) {
        // A null status shows as unchecked and a null reason shows as an empty string.
        setChecked(Boolean.TRUE.equals(visitReasons.getStatu()));
            setReasonText(visitReasons.getReasons() == null ? "" : visitReasons.getReasons());
    }

    public final void setReasonText(String value) {
        this.reasonText = value;
        notifyPropertyChanged(442);
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
        notifyPropertyChanged(528);
    }



}
