/*
 * Lists saved payment cards in a RecyclerView. Each row gets a CardItemViewModel holding the card,
 * its position, the list size, the selected position and this adapter as its DialogListener. Row
 * actions come back through deleteCard and setPrimaryCard, which the adapter forwards to
 * PaymentMethodListener, with setPrimaryCard passed on as setDefaultCard. setCards replaces the
 * card list and the selected position together and redraws every row. Holders bind when created
 * and on attach, and unbind on detach.
 */
package com.meltalin.link.view.profile.paymentmethod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.RadioGroupBinding;
import com.meltalin.link.model.SavedCard;
import com.meltalin.link.patient.card.CardItemViewModel;
import com.meltalin.link.patient.card.DialogListener;

import app.logging.Logger;

import java.util.ArrayList;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> implements DialogListener {

    private ArrayList<SavedCard> cards;
    private PaymentMethodListener listener;
    private Context context;
    /**
     * Starts at 0 and setCards assigns it from an int, so onBindViewHolder's null check passes in
     * every case set here.
     */
    private Integer selectedPosition;

    public PaymentMethodAdapter(@NonNull Context context, @NonNull PaymentMethodListener paymentMethodListener) {
        this.context = context;
        listener = paymentMethodListener;
        cards = new ArrayList<>();
        new ArrayList<>();
        selectedPosition = 0;
    }


    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_card_list, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(PaymentMethodViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.bind();

    }

    /**
     * Every bind builds a new view model with the current selection; with 3 cards and
     * selectedPosition 1, the second row gets position 1, size 3 and selected 1.
     */
    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, final int position) {
        if (selectedPosition != null) {
            int selectedPos = selectedPosition;
            SavedCard card = cards.get(position);
            holder.setViewModel(new CardItemViewModel(context, card, position, cards.size(), selectedPos, PaymentMethodAdapter.this));
        }
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }


    /**
     * A null list becomes an empty one; the new selectedPosition and notifyDataSetChanged together
     * rebuild every row against the new selection.
     */
    public void setCards(@Nullable ArrayList<SavedCard> cards, int selectedPosition) {
        if (cards != null) {
            this.cards = cards;
        } else {
            this.cards = new ArrayList<>();
            new ArrayList<>();

        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        Logger.Companion.debug(this.cards.toString());

    }

    @Override
    public void onViewDetachedFromWindow(PaymentMethodViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();

    }

    /**
     * Forwards the row's index and saved-card id to the screen listener unchanged.
     */
    @Override
    public void deleteCard(int index, @NonNull String userSaveCardId) {
        listener.deleteCard(index, userSaveCardId);
    }

    /**
     * Sent on as setDefaultCard with the same index and id.
     */
    @Override
    public void setPrimaryCard(int index, @NonNull String userSaveCardId) {
        listener.setDefaultCard(index, userSaveCardId);
    }

    public static final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        private RadioGroupBinding binding;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            bind();

        }


        public void setViewModel(CardItemViewModel viewModel) {
            if (binding != null) {
                binding.setViewModel(viewModel);
                // the row shows its card as it is laid out, not a frame later
                binding.executePendingBindings();
            }
        }

        /**
         * Creates a binding only if the holder has none yet, then flushes it at once so the row
         * starts from its layout's bound state.
         */
        public void bind() {
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView);
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }


}
