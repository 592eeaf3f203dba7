/*
 * Holds the full question list and a filtered copy. setData replaces the full list and reapplies
 * the saved query, and filter rebuilds the shown list and redraws every row. Each bound row gets a
 * QuestionViewModel that reports its toggles back to this adapter, which forwards them to the
 * ReasonCallback.
 */
package com.meltalin.link.view.triageForm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ClickableLabelBindingBase
import com.meltalin.link.triage.QuestionViewModel
import com.meltalin.link.triage.ReasonCallback
import com.meltalin.link.triage.ReasonsListViewModelListener
import com.pelraro.network.retrofit.appointmentProxy.models.response.Question

/**
 * Triage question rows (item_symptoms_layout), narrowed by filter to the questions whose text
 * contains the typed words. A toggled row is reported with its position, then whether any question
 * is picked.
 */
class ReasonsAdapter(
    private val context: Context,
    private val callback: ReasonCallback
) : RecyclerView.Adapter<ReasonsAdapter.ViewHolder>(), ReasonsListViewModelListener {

    private var questions: List<Question> = ArrayList()
    /**
     * Rows and positions refer to this filtered list, not to questions.
     */
    private var shown: List<Question> = ArrayList()
    private var query = ""

    fun setData(questions: List<Question>?, position: Int) {
        this.questions = questions ?: ArrayList()
        // Reapplying the stored query keeps the current search after new data arrives. A null list
        // becomes empty.
        filter(query)
    }

    fun filter(query: String) {
        this.query = query
        // The match is a trimmed, case-insensitive substring: "  fev " matches "Fever?". A blank
        // query keeps every question with text, and questions with null text never show.
        shown = questions.filter { it.question?.contains(query.trim(), ignoreCase = true) == true }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ClickableLabelBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_symptoms_layout, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is the row's index in shown, not in questions.
        holder.binding.setItem(QuestionViewModel(context, shown[position], position, position, this))
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = shown.size

    override fun onQuestionToggled(question: Question, itemPosition: Int) {
        callback.onQuestionSelected(question, itemPosition)
        // This checks the full list, so a picked question hidden by the filter still counts as a
        // selection.
        callback.onSelectedChanged(questions.any { it.status })
    }

    class ViewHolder(val binding: ClickableLabelBindingBase) : RecyclerView.ViewHolder(binding.root)
}
