/*
 * Holds the state of a sign-and-symptoms selection screen for data binding: flags for searching,
 * result visibility, next-button visibility and whether any answers exist, plus the questions and
 * the user's picks. setResponses loads the first response's questions into a TagAdapter and
 * restores selections saved as JSON under the "triageForm" preference. The view model passes
 * itself to the adapter as its VisitReasonsView, and its onQuestionSelected and onSelectedChanged
 * overrides update the selected list and the ReasonsListView. submit writes the picks back into
 * the first response's question statuses and saves every response as JSON. TriageFormUploader
 * clears that saved JSON after a successful upload.
 */
package com.meltalin.link.triage

import android.content.Context
import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.triageForm.TagAdapter
import com.meltalin.link.view.triageForm.TriageFormActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.Question
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse

class TriageFormViewModel(mContext: Context, private val signAndSymptomsListener: ReasonsListView) : BaseObservable(),ActionListener,VisitReasonsView {


    @Bindable
    private var searching: Boolean = false

    @Bindable
    private var resultsVisible: Boolean = false

    /**
     * Unlike the other flags, changes to this one never call notifyPropertyChanged, whether made
     * through markStarted, setFormStarted or direct assignment.
     */
    private var formStarted: Boolean = false

    @Bindable
    private var nextVisible: Boolean = false

    @Bindable
    private var hasAnswers: Boolean = false

    private var adapter: TagAdapter? = null
    private val context: Context = mContext

    /**
     * Only element 0 is ever read for questions, restoring and saving.
     */
    private var responses: ArrayList<TriageFormResponse>? = ArrayList()



    private var questions: ArrayList<Question>? = ArrayList()
    /**
     * The user's picks in selection order; onQuestionSelected skips a question the list already
     * contains.
     */
    private var selectedQuestions: ArrayList<Question>? = ArrayList()






    override fun onAction() {
    }


    init {
        // The cast throws when the context is not a TriageFormActivity.
        val activity = mContext as TriageFormActivity
        adapter = TagAdapter(mContext, this)
        initialize()
    }

    private fun initialize() {
    }

    /*
     * Restore Form Data Helper
     * */
    private fun restoreSavedForm() {
        // The empty default means nothing is stored, either because nothing was saved yet or
        // because it was cleared after an upload.
        val storeValue = PreferenceStore.getString(context, "triageForm", "")
        if (storeValue != "") {
            val sTypeToken = object : TypeToken<List<TriageFormResponse?>?>() {}.type
            val storeValueList: ArrayList<TriageFormResponse> =
                Gson().fromJson(PreferenceStore.getString(context, "triageForm", ""), sTypeToken)
            // Only the first saved response is restored. For example, 4 saved questions with 2
            // whose status is true add those 2 to the end of selectedQuestions and set hasAnswers
            // to true.
            if (storeValueList.isNotEmpty()) {
                for (i in 0..(storeValueList.get(0).questions!!.size - 1)) {
                    if (storeValueList.get(0).questions?.get(i)?.status == true) {
                        selectedQuestions?.add(storeValueList.get(0).questions?.get(i)!!)
                        setHasAnswers(true)
                    }
                }
            }
            // The listener is refreshed even when no saved question was selected.
            selectedQuestions?.let { this.signAndSymptomsListener.showQuestions(it) }

        }

    }

    /*
    *    Save Form Data Helper
    * */


    private fun saveTriageForm() {

        if (responses != null) {
            if (responses?.size!! > 0) {
                // Each question of the first response is matched by id text against every pick.
                // Ids 1, 2 and 3 with pick 2 marked true set only question 2's status; questions 1
                // and 3 keep their earlier status.
                for (i in 0..(responses!!.get(0).questions!!.size - 1)) {
                    for (t in 0..(selectedQuestions!!.size - 1)) {

                        if (selectedQuestions?.get(t)?.id.toString() == responses?.get(0)?.questions?.get(i)?.id.toString())
                            responses?.get(0)?.questions?.get(i)?.status =
                                selectedQuestions?.get(t)?.status == true
                    }
                }
            }
        }

        // The whole responses list is serialized, including categories after the first, which
        // restoreSavedForm never reads.
        PreferenceStore.putString(
            context,
            "triageForm",
            Gson().toJson(responses)
        )
    }


    /**
     * The index must lie inside selectedQuestions. hasAnswers is cleared only when the last pick
     * is removed.
     */
    fun removeSelected(index: Int) {
        selectedQuestions?.removeAt(index)
        selectedQuestions?.let { signAndSymptomsListener.showQuestions(it) }
        if (selectedQuestions?.size == 0)
            setHasAnswers(false)
    }

    fun setResponses(responses: ArrayList<TriageFormResponse>?) {
        this.responses = responses
        // The if guards only the assignment of questions: an empty or null list keeps the previous
        // questions, yet the adapter is reloaded and the restore runs either way.
        if (responses != null && responses!!.isNotEmpty())
        questions = responses?.get(0)?.questions
        adapter?.setData(questions, 0)
        /*Restore Form*/
        restoreSavedForm()
    }


    override fun onReset() {
        setNextVisible(true)
    }







    fun markStarted() {
        formStarted = true
    }

    @Bindable
    fun getSearching(): Boolean {
        return searching
    }

    @Bindable
    fun getResultsVisible(): Boolean {
        return resultsVisible
    }

    @Bindable
    fun getQuestions(): ArrayList<Question>? {
        return questions
    }

    // Reloads the current questions into the adapter before returning it
    fun getRefreshedAdapter(): TagAdapter {
        adapter?.setData(questions, 0)
        return adapter!!
    }

    @Bindable
    fun getAdapter(): TagAdapter? {
        return adapter
    }

    @Bindable
    fun getFormStarted(): Boolean {
        return formStarted
    }

    @Bindable
    fun getNextVisible(): Boolean {
        return nextVisible
    }

    @Bindable
    fun getHasAnswers(): Boolean {
        return hasAnswers
    }

    fun setSearching(searching: Boolean) {
        this.searching = searching
        notifyPropertyChanged(95)
    }

    fun setResultsVisible(resultsVisible: Boolean) {
        this.resultsVisible = resultsVisible
        notifyPropertyChanged(267)
    }

    fun setFormStarted(formStarted: Boolean) {
        this.formStarted = formStarted
    }

    fun setNextVisible(nextVisible: Boolean) {
        this.nextVisible = nextVisible
        notifyPropertyChanged(669)
    }

    fun setHasAnswers(hasAnswers: Boolean) {
        this.hasAnswers = hasAnswers
        notifyPropertyChanged(671)
    }

    /*
    *  submit Form to Next Level
    * */
    fun submit() {

        this.saveTriageForm()
        signAndSymptomsListener.hideProgress()
    }

    /*
   * Toggle Visibility of the items
   * */

    fun startForm() {
        // Opens the search state with results and the next button hidden, and the listener showing
        // its empty state.
        setSearching(true)
        formStarted = true
        signAndSymptomsListener.showEmptyState()
        setResultsVisible(false)
        setNextVisible(false)
    }

    fun toggleResults() {
        // Once started, results and the next button flip together between shown and hidden. Before
        // the start, a call marks the form started, hides results, shows next and shows the empty
        // state.
        if (formStarted) {
            if (resultsVisible) {
                setResultsVisible(false)
                setNextVisible(false)

            } else {
                setResultsVisible(true)
                setNextVisible(true)
            }
        } else {
            setResultsVisible(false)

            formStarted = true
            setNextVisible(true)
            signAndSymptomsListener.showEmptyState()
        }
    }

    /*
  * Post delay
  * */
    fun onSearchTextChanged(s: CharSequence) {
        // The Handler posts to the calling thread's looper. Each text change posts its own task
        // and earlier ones are not cancelled, so every keystroke's check runs 1000 ms later with
        // its own text.
        val handler = Handler()
        handler.postDelayed({
          if(s.isEmpty())
              {
                  setSearching(false)
                  // Empty text reloads the full question list only while the form is not started;
                  // setFormStarted(false) then leaves it unchanged.
                  if(!getFormStarted())
                  {
                      setFormStarted(false)
                      setNextVisible(true)
                      setResultsVisible(true)
                      getAdapter()?.setData( getQuestions(), 0)
                  }

              }else{
                // Non-empty text filters the adapter and sets formStarted back to false.
                setSearching(true)
                    setFormStarted(false)
                    setNextVisible(true)
                    setResultsVisible(true)
                    getAdapter()?.filter(s.toString())
              }
        }, 1000)
    }

    /**
     * A question is added only when its status is true and it is not already picked. A question
     * with status false is not removed here; removal goes through removeSelected.
     */
    override fun onQuestionSelected(reason: Question, position: Int) {
        setNextVisible(false)
        setResultsVisible(false)
        if (reason.status) {
            if (selectedQuestions != null && !selectedQuestions!!.contains(reason)) {
                selectedQuestions?.add(reason)
            }
            setHasAnswers(true)
        }

        adapter?.setData(questions, 0)
        selectedQuestions?.let { signAndSymptomsListener.showQuestions(it) }

    }

    /**
     * The adapter's selection state alone decides whether the next button is visible.
     */
    override fun onSelectedChanged(selected: Boolean) {
        setNextVisible(selected)
    }
}
