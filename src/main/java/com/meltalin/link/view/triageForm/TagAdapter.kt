/*
 * Supplies a RecyclerView with Question rows. It keeps allItems as the full list and data as the
 * rows currently shown. setData replaces both lists together with a mode value, and filter
 * rebuilds data from allItems. Each bind creates a QuestionViewModel with this adapter as its
 * listener. Toggles reach onQuestionToggled and are passed on to the VisitReasonsView. Holders
 * create their binding once and unbind it when their view leaves the window.
 */
package com.meltalin.link.view.triageForm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ClickableLabelBindingBase
import com.meltalin.link.triage.QuestionViewModel
import com.meltalin.link.triage.ReasonsListViewModelListener
import com.meltalin.link.triage.VisitReasonsView
import com.pelraro.network.retrofit.appointmentProxy.models.response.Question
import java.util.Locale

class TagAdapter(private val context: Context,
                 private val reasonsViewAdapterListener: VisitReasonsView) : RecyclerView.Adapter<TagAdapter.SymptomViewHolder>(), ReasonsListViewModelListener {

    /**
     * These are the rows on screen and the list the row positions refer to. After filter, it holds
     * a subset of allItems.
     */
    private var data = ArrayList<Question>()
    /**
     * Passed unchanged into every QuestionViewModel.
     */
    private var mode = 0
    /**
     * The unfiltered source that filter reads from. filter never changes it.
     */
    private var allItems = ArrayList<Question>()

     // Keeps only the questions whose text contains the search term
     fun filter(term : String) {
          data = ArrayList<Question>()
          if(allItems.size > 0) {
              for (i in allItems.indices) {
                  // Item text is trimmed but the term is not: "cough " does not match "cough". An
                  // empty term matches every item. A question with null text never matches.
                  if (allItems[i].question?.lowercase(Locale.ROOT)?.trim()
                          ?.contains(term.lowercase(Locale.ROOT)) == true) {
                      data.add(allItems[i])
                      // Called once for each matching item, so three matches give three onReset
                      // calls.
                      reasonsViewAdapterListener.onReset()

                  }
              }
          }
         // Reached when nothing matches, or when allItems is empty. The listener is then told
         // false.
         if(data.size == 0) {
            reasonsViewAdapterListener.onSelectedChanged(false)
         }
         notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SymptomViewHolder, position: Int) {
        val question = data[position]
        // A new view model is made on every bind. It carries the position within data, not within
        // allItems.
        val viewModel = QuestionViewModel(context, question, position, mode, this)
        holder.bindViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(R.layout.item_symptoms_layout, parent, false)
        return SymptomViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: SymptomViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: SymptomViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    fun setData(questions: ArrayList<Question>?, mode: Int) {
        // When questions is non-null, data and allItems refer to the same list. filter leaves
        // allItems intact because it assigns a new list to data.
        data = questions ?: ArrayList()
        allItems = questions ?: ArrayList()
        this.mode= mode

        this.notifyDataSetChanged()
        // Logs the whole list on each setData call.
        Logger.log(data.toString())
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onQuestionToggled(reason: Question, position : Int) {
        reasonsViewAdapterListener.onQuestionSelected(reason, position)
    }

    class SymptomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Stays null until DataBindingUtil.bind returns a binding for itemView.
         */
        private var binding: ClickableLabelBindingBase? = null
        fun bindViewModel(viewModel: QuestionViewModel) {
             binding?.setItem(viewModel)
        }


        /**
         * Binding here means the first onBindViewHolder already has a binding to set the item on.
         */
        init {
            bind()
        }

        fun bind() {
            // This guard creates the binding once per holder. After unbind on detach, re-attaching
            // keeps the existing binding object.
            if (binding == null) {
                binding = DataBindingUtil.bind(itemView)
                binding?.executePendingBindings()
            }
        }

        fun unbind() {
            binding?.unbind()
        }
    }
}
