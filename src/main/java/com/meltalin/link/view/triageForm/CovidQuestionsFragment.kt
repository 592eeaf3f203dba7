/*
 * Builds a questionnaire screen at runtime from the third triage form, which is stored as JSON
 * under the "triageForm" preference, and writes the user's answers back to it. loadTriageForms
 * fills dynamicView with one vertical row per question. Each row's id is the question id, and its
 * input sits at child index 1. updateFormValidity and the submit handler find each question again
 * by matching row ids and reading that child. Bool radio groups show or hide the row named by
 * dependentQuestionId, and validity is reported to the presenter through updateSubmitting. On
 * submit the edited questions are saved back into the preference and passed to
 * presenter.buildAnswers, whose result comes back through showTriageForm.
 */
package com.meltalin.link.view.triageForm

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ButtonLabelBinding
import com.meltalin.link.triage.TriageFormUploader
import com.meltalin.link.triage.TriageFormView
import com.pelraro.network.retrofit.appointmentProxy.models.response.Question
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormApiResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import java.lang.reflect.Type

class CovidQuestionsFragment : Fragment(), TriageFormView {
    /**
     * Created in onCreateView only when the fragment has an activity, so every use goes through a
     * safe call and does nothing if it is null.
     */
    private var presenter: TriageFormUploader? = null
    /**
     * Parsed list of forms; only index 2 is used. Its Question objects are edited in place on
     * submit, so serialising this list saves the answers.
     */
    var triageForms = ArrayList<TriageFormResponse>()
    /**
     * Rows of text, number, mcq and bool questions; the bool listener scans these to show or hide
     * the row whose id equals a question's dependentQuestionId.
     */
    val dependantLayouts = ArrayList<LinearLayout>()
    /**
     * Holds only the inputs of "text" questions; hideIfDependent and updateFormValidity match
     * these ids against dependentQuestionId.
     */
    private val dependantEditTexts = ArrayList<EditText>()
    /**
     * Recomputed from true on every updateFormValidity call rather than kept up to date
     * incrementally.
     */
    private var formValid: Boolean = true
    private lateinit var binding: ButtonLabelBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_covid_quetions, container, false)
        // The presenter gets this fragment as its TriageFormView, so its results come back through
        // showTriageForm and the progress callbacks below.
        presenter = activity?.let { TriageFormUploader(it, this) }
        binding.setViewModel(presenter)
        binding.executePendingBindings()

        // Starts with submitting turned off; the first updateFormValidity call in onViewCreated
        // sets the real state.
        presenter?.updateSubmitting(false)
        (activity as TriageFormActivity?)?.setupToolbar("")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first: the validity check and the submit handler both walk the rows that this
        // call adds to dynamicView, and it calls requireView, which needs the created view.
        loadTriageForms()
        updateFormValidity()
        setupSubmitListener()
    }

    private fun loadTriageForms() {
        // A TypeToken is needed so Gson knows the element type of the list at runtime.
        val listType: Type = object : TypeToken<List<TriageFormResponse>>() {}.type

        triageForms = Gson().fromJson(
            activity?.let {
                PreferenceStore.getPreference(
                    it,
                    "triageForm",
                    ""
                )
            }, listType
        )
        var questions: ArrayList<Question>? = ArrayList()
        // With fewer than three forms the list stays empty, the loop below builds no rows, and the
        // subtitle is hidden.
        if (triageForms.size >= 3) {
            questions = triageForms[2].questions
        }

        if (questions.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.GONE
        }
        for (i in 0 until questions!!.size) {
            val linearLayout = LinearLayout(context)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            linearLayout.orientation = LinearLayout.VERTICAL

            // The row id is the question id; dependent-row lookup, hideIfDependent, validation and
            // submit all match rows to questions through it.
            linearLayout.id = questions[i].id!!.toInt()
            lp.setMargins(0, 10, 0, 0)
            linearLayout.layoutParams = lp

            val question = AppCompatTextView(requireActivity())

            // The appended " *" marks required questions. For "Fever?" the text is "Fever? *",
            // with length 8, so gray covers 0..7 and red covers the asterisk at 7..8.
            val spannable = SpannableString(questions[i].question + " *")
            val gray = activity?.let {
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.color_grey_777777
                    )
                )
            }
            spannable.setSpan(gray, 0, spannable.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val red = activity?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_red)) }
            spannable.setSpan(red, spannable.length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The coloured asterisk is shown only when required is exactly true; null or false
            // show the plain question text.
            question.text = if (questions[i].required == true) spannable else questions[i].question.toString()

            question.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            question.typeface = Typeface.createFromAsset(activity?.assets, "poppins_regular.ttf")
            linearLayout.addView(question)
            // Types are matched with contains, tested in this order, and the first match wins; a
            // type matching none of them gives a row with only its label.
            if (questions[i].type.contains("string")) {
                val relativeLayout = RelativeLayout(context)
                // The bordered background sits on the wrapper, so the edit text itself is left
                // without one and shares the box with the units label.
                relativeLayout.background = (resources.getDrawable(R.drawable.edit_rect_background))
                val editTextParams = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                )

                val editText =
                    AppCompatEditText(
                        ContextThemeWrapper(
                            activity,
                            R.style.EditTextOutlineTextInputLayoutEditText
                        )
                    )

                editText.background = null
                editText.setSingleLine(true)

                editText.layoutParams = editTextParams
                editText.setText(questions[i].answer, TextView.BufferType.EDITABLE)

                editText.id = questions[i].id!!.toInt()
                editText.height = activity?.resources!!.getDimensionPixelSize(R.dimen.dp_50)
                editText.hint = questions[i].placeholder
                // The left padding of 150 px leaves room inside the box for the units label added
                // after it.
                editText.setPadding(150, 0, 0, 0)
                relativeLayout.addView(editText)
                val unitsParams = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    activity?.resources!!.getDimensionPixelSize(R.dimen.dp_50), 1f
                )
                val units = activity?.let { AppCompatTextView(it) }
                if (units != null) {
                    units.text = questions[i].measurement
                    units.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    units.typeface = Typeface.createFromAsset(activity?.assets, "poppins_regular.ttf")
                    units.setPadding(20, 10, 0, 0)
                    units.layoutParams = unitsParams
                    relativeLayout.addView(units)

                    // Rows of this type are not added to dependantLayouts, so no bool answer can
                    // show or hide them.
                    hideIfDependent(linearLayout)
                    linearLayout.addView(relativeLayout)
                }
            } else if (questions[i].type.contains("text")) {
                // Here the edit text is the row's direct child at index 1, unlike the string and
                // number types, which wrap it in a RelativeLayout; the submit handler handles both
                // shapes.
                val editTextParams = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    activity?.resources!!.getDimensionPixelSize(R.dimen.dp_50), 1f
                )

                val editText =
                    AppCompatEditText(
                        ContextThemeWrapper(
                            activity,
                            R.style.EditTextOutlineTextInputLayoutEditText
                        )
                    )

                editText.background = (resources.getDrawable(R.drawable.edit_rect_background))
                editText.layoutParams = editTextParams
                // The saved answer is filled in before the TextWatcher is attached, so filling it
                // does not trigger a validity pass.
                editText.setText(questions[i].answer, TextView.BufferType.EDITABLE)
                editText.maxLines = 1
                editText.id = questions[i].id!!.toInt()
                editText.height = activity?.resources!!.getDimensionPixelSize(R.dimen.dp_50)
                editText.hint = questions[i].placeholder
                editText.setPadding(10, 0, 0, 0)
                linearLayout.addView(editText)
                editText.setSingleLine(true)

                // Must be added before hideIfDependent runs, because that check looks for this
                // row's own id among the tracked edit texts.
                dependantEditTexts.add(editText)
                dependantLayouts.add(linearLayout)
                hideIfDependent(linearLayout)

                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Each keystroke re-runs the whole-form check, so a "Yes" whose dependent
                        // text is empty re-enables submit as soon as text is typed.
                        updateFormValidity()
                    }
                })
            } else if (questions[i].type.contains("decimal") || questions[i].type.contains("integer")) {
                val relativeLayout = RelativeLayout(context)
                relativeLayout.background = (resources.getDrawable(R.drawable.edit_rect_background))

                val editTextParams = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                )

                val editText =
                    AppCompatEditText(
                        ContextThemeWrapper(
                            activity,
                            R.style.EditTextOutlineTextInputLayoutEditText
                        )
                    )

                editText.background = null

                editText.layoutParams = editTextParams
                editText.setText(questions[i].answer, TextView.BufferType.EDITABLE)

                editText.id = questions[i].id!!.toInt()
                // Numeric input applies to both decimal and integer types.
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                // Raw pixel height, unlike the string type, which uses the dp_50 dimension.
                editText.height = 80
                editText.hint = questions[i].placeholder
                editText.setPadding(150, 0, 0, 0)
                relativeLayout.addView(editText)
                val unitsParams = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    activity?.resources!!.getDimensionPixelSize(R.dimen.dp_50), 1f
                )
                val units = AppCompatTextView(requireActivity())
                units.text = questions[i].measurement
                units.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                units.typeface = Typeface.createFromAsset(activity?.assets, "poppins_regular.ttf")
                units.setPadding(20, 10, 0, 0)
                units.layoutParams = unitsParams
                relativeLayout.addView(units)
                linearLayout.addView(relativeLayout)

                hideIfDependent(linearLayout)
                dependantLayouts.add(linearLayout)
            } else if (questions[i].type.contains("mcq")) {
                // Button ids start at 1 so that checkedRadioButtonId - 1 is the button's child
                // index inside the group, which the submit handler relies on; NO_ID from the group
                // still means nothing is checked.
                val radioButtons = arrayOfNulls<RadioButton>(questions[i].options!!.size)
                // The group is the row's child at index 1, right after the label, which is where
                // the submit handler looks for it.
                val radioGroup = RadioGroup(activity)
                radioGroup.orientation = RadioGroup.HORIZONTAL
                radioGroup.id = questions[i].id!!.toInt()

                for (j in 0 until questions[i].options!!.size) {
                    radioButtons[j] = AppCompatRadioButton(activity)
                    radioButtons[j]?.text = questions[i].options?.get(j)
                    radioButtons[j]?.id = j + 1
                    radioGroup.addView(radioButtons[j])
                }

                linearLayout.addView(radioGroup)
                hideIfDependent(linearLayout)
                dependantLayouts.add(linearLayout)
            } else if (questions[i].type.contains("bool")) {
                // Fixed two-button group: "No" gets id 1 and "Yes" gets id 2; the listener and
                // updateFormValidity test those numbers.
                val radioButtons = arrayOfNulls<RadioButton>(2)
                val radioGroup = RadioGroup(activity)
                val radioGroupParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                radioGroupParams.setMargins(0, 0, 0, 0)
                radioGroup.layoutParams = radioGroupParams
                radioGroup.orientation = RadioGroup.HORIZONTAL
                radioGroup.id = questions[i].id!!.toInt()

                for (j in 0..1) {
                    radioButtons[j] = AppCompatRadioButton(activity)
                    if (j == 0) radioButtons[j]?.text = "No" else {
                        radioButtons[j]?.text = "Yes"
                    }
                    radioButtons[j]?.id = j + 1
                    radioGroup.addView(radioButtons[j])
                }

                // Runs on every selection: "No" (id 1) hides the row named by this question's
                // dependentQuestionId, and any other checked id shows it. The form is then
                // revalidated.
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    //looking for any dependant layout tied to this question
                    var currentQuestion: Question? = null
                    if (triageForms.size >= 3) {
                        // The radio group id equals the question id, so this finds the question
                        // that owns the tapped group.
                        currentQuestion = triageForms[2].questions?.find { it.id?.toInt() == group.id }!!
                    }
                    for (k in 0 until dependantLayouts.size) {
                        if (currentQuestion?.dependentQuestionId != null && dependantLayouts[k].id == currentQuestion.dependentQuestionId) {
                            val depLayout = dependantLayouts[k]
                            if (checkedId == 1) {
                                depLayout.visibility = View.GONE
                            } else {
                                depLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                    updateFormValidity()
                }

                linearLayout.addView(radioGroup)
                hideIfDependent(linearLayout)
                dependantLayouts.add(linearLayout)
            }
            // Rows are appended in question order; everything else finds them by id, not by
            // position.
            requireView().findViewById<LinearLayout>(R.id.dynamicView).addView(linearLayout)
        }
    }

    // hides the layout of a text question that another question depends on
    private fun hideIfDependent(linearLayout: LinearLayout) {
        if (triageForms.size >= 3) {
            val questions = triageForms[2].questions
            for (i in 0 until questions!!.size) {
                for (k in 0 until dependantEditTexts.size) {
                    if (dependantEditTexts[k].id == questions[i].dependentQuestionId && linearLayout.id == dependantEditTexts[k].id) {
                        linearLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The click reads every row back into its Question, saves the whole list, and then hands it to
     * the presenter.
     */
    private fun setupSubmitListener() {
        requireView().findViewById<AppCompatButton>(R.id.submitBtn).setOnClickListener {
            //update all answers first, as they may have changed
            for (i in 0 until requireView().findViewById<LinearLayout>(R.id.dynamicView).childCount) {
                if (triageForms.size >= 3) {
                    val questions = triageForms[2].questions
                    for (j in 0 until questions!!.size) {
                        val childQuestion =
                            requireView().findViewById<LinearLayout>(R.id.dynamicView).getChildAt(i)
                        // Ids are compared as strings so the row's Int id can match whatever type
                        // the question id has.
                        if (childQuestion.id.toString() == questions[j].id.toString()) {
                            if (questions[j].type.contains("bool") || (questions[j].type.contains(
                                    "mcq"
                                ))
                            ) {
                                val radioGroup =
                                    (requireView().findViewById<LinearLayout>(R.id.dynamicView).getChildAt(i) as ViewGroup).getChildAt(
                                        1
                                    ) as RadioGroup
                                // With ids starting at 1, index id - 1 is the checked button. For
                                // a bool question, id 2 gives child 1, so the answer becomes
                                // "Yes". An unchecked group keeps the previous answer.
                                val id = radioGroup.checkedRadioButtonId
                                if (id != View.NO_ID) {
                                    questions[j].answer =
                                        (((requireView().findViewById<LinearLayout>(R.id.dynamicView)
                                            .getChildAt(i) as ViewGroup).getChildAt(
                                            1
                                        ) as RadioGroup).getChildAt((radioGroup.checkedRadioButtonId) - 1)
                                                as AppCompatRadioButton).text.toString()
                                }
                            } else {
                                // Child 1 is either the edit text or a RelativeLayout whose first
                                // child is the edit text. A row whose child 1 is neither keeps its
                                // old answer, and hidden rows are still read.
                                val input = (childQuestion as ViewGroup).getChildAt(1)
                                val editText = if (input is RelativeLayout) input.getChildAt(0) else input
                                if (editText is EditText) {
                                    questions[j].answer = editText.text.toString()
                                }
                            }
                        }
                    }
                }
            }
            //update sharedPreference
            activity?.let {
                // Overwrites the stored forms so the edited answers are loaded again the next time
                // the screen is built.
                PreferenceStore.setPreference(it, "triageForm", Gson().toJson(triageForms))
            }
            presenter?.buildAnswers(triageForms)
        }
    }

    /**
     * Only bool questions can make the form invalid. Each must have an answer, and a "Yes" whose
     * dependent text field is empty also fails. For example, a bool question with
     * dependentQuestionId 7 and "Yes" checked stays invalid until the text input with id 7 is
     * non-empty. The required flag is not checked here.
     */
    private fun updateFormValidity() {
        formValid = true
        for (i in 0 until requireView().findViewById<LinearLayout>(R.id.dynamicView).childCount) {
            // Read inside the row loop, so when dynamicView has no children this lookup never runs
            // and the form counts as valid.
            val questions = if (triageForms.size >= 3) triageForms[2].questions else null
            for (j in 0 until questions!!.size) {
                val childQuestion = requireView().findViewById<LinearLayout>(R.id.dynamicView).getChildAt(i)
                //a bool question must be answered, and a "yes" also needs its dependent text filled in
                if (childQuestion.id.toString() == questions[j].id.toString() && (questions[j].type.contains(
                        "bool"
                    ))
                ) {
                    val radioGroup =
                        (requireView().findViewById<LinearLayout>(R.id.dynamicView)
                            .getChildAt(i) as ViewGroup).getChildAt(
                            1
                        ) as RadioGroup
                    val id = radioGroup.checkedRadioButtonId

                    //doing this to check, first, if any radio is actually checked
                    if (id == View.NO_ID) formValid = false

                    if (questions[j].dependentQuestionId != null) {
                        for (k in 0 until dependantEditTexts.size) {
                            if (dependantEditTexts[k].id == questions[j].dependentQuestionId) {
                                //id thats checked is "yes"
                                if (dependantEditTexts[k].text.toString() == "" && id == 2) {
                                    formValid = false
                                }
                            }
                        }
                    }
                }
            }
        }
        // The presenter receives only the final result of the whole pass.
        presenter?.updateSubmitting(formValid)
    }

    override fun showProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showFailure(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun showTriageForm(triageFormApiResponse: TriageFormApiResponse) {

        // Passes the server response to the success screen together with the host activity's
        // getFrom value, then finishes this activity with a slide transition.
        val intent = Intent(activity, TriageFormSuccessActivity::class.java)
        intent.putExtra("triageForm", triageFormApiResponse)
        intent.putExtra("is_from", (activity as TriageFormActivity?)?.getFrom())
        activity?.startActivity(intent)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

}
