/*
 * Shows the triage questions as removable tags and hands the user's edits to a
 * TriageFormViewModel. onCreateView builds that view model with this fragment as its callback
 * target and passes it the responses stored in the arguments under "TRIAGE_LIST". The view model
 * then calls back: showQuestions draws the tags, and crossing one out sends its position to
 * removeSelected. hideProgress replaces this fragment with AdditionalInfoFragment. context is set
 * before the view model is created, and showQuestions depends on it.
 */
package com.meltalin.link.view.triageForm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltalin.l1nk.R
import com.meltalin.link.binding.NoteEditBinding
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.triage.ReasonsListView
import com.meltalin.link.triage.TriageFormViewModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.Question
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import co.lujun.androidtagview.TagView

class SymptomsFragment : Fragment(), ReasonsListView, ActionListener {

    /**
     * Set to the hosting activity in onCreateView. showQuestions dereferences it with !!, so it
     * must be set before the view model calls back.
     */
    private var context : Context? = null
    private lateinit var binding : NoteEditBinding
    private var presenter: TriageFormViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_symptoms, container, false )
        this.context = activity
        // If the arguments or the key are missing, this is null, and null is passed on as is to
        // setResponses.
        var list = arguments?.getParcelableArrayList<TriageFormResponse>("TRIAGE_LIST")
        // Stays null when there is no activity; every later safe call on presenter is then
        // skipped.
        presenter = context?.let { TriageFormViewModel(it, this) }
        presenter?.setResponses(list)
       binding.setViewModel(presenter)
        // Flushes the binding now rather than on the next frame, so the layout reflects presenter
        // straight away.
        binding.executePendingBindings()
        (activity as TriageFormActivity?)?.setupToolbar("")
        return binding.root
    }

    override fun showQuestions(symptoms: ArrayList<Question>) {
        presenter?.markStarted()


        binding.editText.setText("")
        // A question with null text adds no tag, so three questions with one null text give only
        // two tags.
        var questionTexts = mutableListOf<String?>()
        // Left empty and passed to setTags together with the texts.
        var tagColors =  ArrayList<IntArray>()
        for (reason in symptoms) {
            reason.question?.let { questionTexts.add(it) }
        }
        val container = binding.tagLayout
            container.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_white))
            container.setBorderColor(ContextCompat.getColor(context!!, R.color.color_white))
        // Caps the length of each tag's text at 50.
        container.setTagMaxLength(50)
        container.setTags(questionTexts, tagColors)
        // Only the cross click is handled; the other callbacks are empty.
        container.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
            }

            override fun onTagCrossClick(position: Int) {
                presenter?.removeSelected(position)
            }

            override fun onTagLongClick(position: Int, text: String) {
            }

            override fun onSelectedTagDrag(position: Int, text: String) {
            }
        })
    }

    override fun hideProgress() {

        // The !! throws if the fragment is no longer attached.
        val fragmentManager = fragmentManager!!
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.triageform,
            AdditionalInfoFragment()
        )
        // Putting this on the back stack lets Back return to the symptoms screen.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the layout has already given the recycler a LinearLayoutManager.
        val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
        // Anchors the list items to the bottom of the view.
        layoutManager.stackFromEnd = true

        // Hides the keyboard when the list is touched
        binding.recycler.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                // Returning false leaves the touch unconsumed, so the list still scrolls.
                return false
            }
        })
 }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showEmptyState() {
        // The empty state only clears the edit text; the tags are left as they are.
        binding.editText.setText("")
    }

    override fun onAction() {

    }
}
