/*
 * Builds a question screen from a triage form list stored as JSON in preferences, checks the
 * answers on submit, saves them back and moves to the next screen. populateTriageForm reads the
 * stored list and takes the questions of its second entry. For each question it adds a row whose
 * children are the question label, an input view chosen by the question's type and, for text and
 * numeric types, a hidden error label. The submit listener reads those rows back by child
 * position, copies the answers into the same question objects, checks the required and regex
 * rules, then writes the whole list back under the same key. View lookups go through a cache that
 * is emptied in onDestroyView.
 */
package com.meltalin.link.view.triageForm

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.fragment.app.FragmentTransaction

import com.meltalin.l1nk.R
import com.meltalin.link.binding.FragmentAdditionalInfoBinding
import com.meltalin.link.triage.TriageFormUploader
import com.meltalin.link.triage.TriageFormView
import com.pelraro.network.retrofit.appointmentProxy.models.response.Question
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormApiResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse

import app.logging.Logger
import app.ui.BaseActivity
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Acts as the TriageFormView for a TriageFormUploader created in onCreateView. The rows it builds
 * are found again later by id and by child index.
 */
class AdditionalInfoFragment : Fragment(), TriageFormView {

    /**
     * Holds the list read from the "triageForm" preference. Entry 1 drives this screen, and its
     * Question objects are changed in place when the user submits.
     */
    private var triageFormResponses: ArrayList<TriageFormResponse> = ArrayList()
    private lateinit var binding: FragmentAdditionalInfoBinding
    private var presenter: TriageFormUploader? = null
    /**
     * Maps view ids to lookups from the current view hierarchy. It is created lazily by
     * getCachedView and must be emptied when the view is destroyed, so that views from an old
     * hierarchy are never returned.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Method to clear the cache if needed
    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Builds a two-option group for "bool" questions. The group takes the question id, or 0 when
     * the id is null, so it can be matched to its question later.
     */
    private fun createBoolRadioGroup(questionList: ArrayList<Question>, pos: Int): RadioGroup {
        val radioBool = arrayOfNulls<RadioButton>(2)
        val radioGroup = RadioGroup(activity)
        radioGroup.orientation = RadioGroup.HORIZONTAL

        radioGroup.id = questionList[pos].id?.toInt()?:0

        // Index 0 is the "no" label and index 1 the "yes" label. They get ids 1 and 2, which the
        // submit handler turns back into child indexes by subtracting one.
        for (i in 0..1) {
            radioBool[i] = AppCompatRadioButton(activity)
            if (i == 0) {
                radioBool[i]?.text = getString(R.string.no)
            } else
                radioBool[i]?.text = getString(R.string.yes_label)
            radioBool[i]?.id = i + 1
            radioGroup.addView(radioBool[i])
        }
        return radioGroup
    }

    /**
     * Builds one radio button per option of an "mcq" question. With null options it returns an
     * empty group, which gives no answer on submit.
     */
    private fun createMcqRadioGroup(questionList: ArrayList<Question>, pos: Int): RadioGroup {
        val radioBool = arrayOfNulls<RadioButton>(questionList[pos].options?.size?:0)
        val radioGroup = RadioGroup(activity)
        radioGroup.orientation = RadioGroup.HORIZONTAL

        radioGroup.id = questionList[pos].id?.toInt()?:0

        for (i in 0 until (questionList[pos].options?.size?:0)) {
            radioBool[i] = AppCompatRadioButton(activity)
            radioBool[i]?.text = questionList[pos].options?.get(i)
            radioBool[i]?.id = i + 1
            radioGroup.addView(radioBool[i])
        }
        return radioGroup
    }

    /**
     * Adds the numeric input, its measurement label and a hidden error label to the question row.
     * The submit handler relies on these landing at child indexes 1 and 2.
     */
    private fun addNumericField(questionList: ArrayList<Question>, pos: Int, linVw: LinearLayout) {
        if (activity != null) {
            val layout = RelativeLayout(context)
            layout.background = activity?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.edit_rect_background
                )
            }
            val numLp: TableRow.LayoutParams =
                TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1f)

            // The themed wrapper gives the field its outline text style. The background is then
            // cleared so that the rounded background of the surrounding layout shows instead.
            val numEt1 =
                AppCompatEditText(
                    ContextThemeWrapper(
                        activity,
                        R.style.EditTextOutlineTextInputLayoutEditText
                    )
                )
            numEt1.background = null

            numEt1.layoutParams = numLp
            numEt1.setText(questionList[pos].answer, TextView.BufferType.EDITABLE)

            numEt1.id = questionList[pos].id?.toInt()?:0
            // "integer" allows a sign but no decimal point. Every other type routed here, which in
            // practice means "decimal", allows a decimal point but no sign.
            numEt1.inputType =
                if (questionList[pos].type.equals("integer")) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            numEt1.height = activity?.resources?.getDimensionPixelSize(R.dimen.dp_50)!!

            numEt1.hint = questionList[pos].placeholder
            // The RelativeLayout sets no position rules, so the measurement label is drawn over
            // the field's leading edge. The 150 px left padding keeps the typed text clear of it.
            numEt1.setPadding(150, 0, 0, 0)
            layout!!.addView(numEt1)

            val masurementTv = createMeasurementLabel(questionList, pos)
            layout.addView(masurementTv)

            linVw?.addView(layout)
            linVw.addView(createErrorLabel(questionList[pos].question))
        }
    }

    /**
     * Same layout as the numeric field, but free single-line text with a wider 220 px left padding
     * in front of the overlaid measurement label.
     */
    private fun addSingleLineTextField(
        questionList: ArrayList<Question>,
        pos: Int,
        linVw: LinearLayout
    ) {
        if (activity != null) {
            val layout = RelativeLayout(context)
            layout.background = activity?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.edit_rect_background
                )
            }


            val numLp: TableRow.LayoutParams =
                TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1f)

            val numEt1 =
                AppCompatEditText(
                    ContextThemeWrapper(
                        activity,
                        R.style.EditTextOutlineTextInputLayoutEditText
                    )
                )
            numEt1.background = null

            numEt1.isSingleLine = true
            numEt1.layoutParams = numLp
            numEt1.setText(questionList[pos].answer, TextView.BufferType.EDITABLE)
            numEt1.id = questionList[pos].id?.toInt()?:0

            numEt1.height = activity?.resources?.getDimensionPixelSize(R.dimen.dp_50)!!
            numEt1.hint = questionList[pos].placeholder
            numEt1.setPadding(220, 0, 0, 0)
            layout!!.addView(numEt1)

            val masurementTv = createMeasurementLabel(questionList, pos)
            layout.addView(masurementTv)

            linVw.addView(layout)
            linVw.addView(createErrorLabel(questionList[pos].question))
        }
    }

    /**
     * Multi-line variant used for the "text" type. It is taller (dp_120), shows up to four lines,
     * aligns text to the start and has only 10 px of left padding.
     */
    private fun addMultilineTextField(
        questionList: ArrayList<Question>,
        pos: Int,
        linVw: LinearLayout
    ) {
        if (activity != null) {
            val layout = RelativeLayout(context)
            layout.background = activity?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.edit_rect_background
                )
            }

            val numLp: TableRow.LayoutParams =
                TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1f)

            val numEt1 =
                AppCompatEditText(
                    ContextThemeWrapper(
                        activity,
                        R.style.EditTextOutlineTextInputLayoutEditText
                    )
                )

            numEt1.background = null

            numEt1.layoutParams = numLp
            numEt1.setText(questionList[pos].answer, TextView.BufferType.EDITABLE)
            numEt1.maxLines = 4
            numEt1.gravity = Gravity.START

            numEt1.id = questionList[pos].id?.toInt()?:0

            numEt1.height = activity?.resources?.getDimensionPixelSize(R.dimen.dp_120)!!
            numEt1.hint = questionList[pos].placeholder
            numEt1.setPadding(10, 0, 0, 0)
            layout!!.addView(numEt1)

            val masurementTv = createMeasurementLabel(questionList, pos)
            layout.addView(masurementTv)

            linVw?.addView(layout)
            linVw.addView(createErrorLabel(questionList[pos].question))
        }
    }

    /**
     * Shows the question's measurement unit beside its input. It is as tall as the single-line
     * fields, so that vertical centring lines it up with their text.
     */
    private fun createMeasurementLabel(questionList: ArrayList<Question>, pos: Int): AppCompatTextView {
        val measurementLp: TableRow.LayoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            activity?.resources?.getDimensionPixelSize(R.dimen.dp_50)!!,
            1f
        )
        val measurementTv = AppCompatTextView(requireActivity())
        measurementTv.text = questionList[pos].measurement
        measurementTv.gravity = Gravity.CENTER_VERTICAL
        measurementTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.00f)
        measurementTv.typeface =
            Typeface.createFromAsset(activity?.assets, "poppins_regular.ttf")
        measurementTv.setPadding(20, 10, 10, 0)
        measurementTv.layoutParams = measurementLp


        return measurementTv
    }

    /**
     * Reads the stored form and adds one row per question of entry 1 into the dynamicView
     * container. It returns without adding anything when the stored list is empty. It does nothing
     * beyond that when the list has only one entry or entry 1 has no questions.
     */
    private fun populateTriageForm() {
        var list: ArrayList<TriageFormResponse> = ArrayList<TriageFormResponse>()
        // A TypeToken keeps the generic element type, so Gson builds TriageFormResponse objects
        // and not plain maps.
        val type = object : TypeToken<List<TriageFormResponse>>() {}.type
        if (type != null) {
            val value = activity?.let { PreferenceStore.get(it, "triageForm", "") }
            list = Gson().fromJson(value, type)
        }

        if (list.isNullOrEmpty()) {
            return
        }

        triageFormResponses = list
        var questionlist: ArrayList<Question> = ArrayList()
        if (triageFormResponses.size >= 2) {
            questionlist =
                if (triageFormResponses[1]?.questions != null) triageFormResponses[1]?.questions!! else ArrayList()
        }
        for (i in 0 until questionlist.size) {
            // The row gets the question id. The submit handler compares this id with each question
            // to find which question a row belongs to.
            val qLinVw = LinearLayout(context)
            val qLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            qLinVw.orientation = LinearLayout.VERTICAL
            qLinVw.id = questionlist[i]?.id?.toInt()?:0
            qLp.setMargins(0, 10, 0, 10)
            qLinVw.setLayoutParams(qLp)

            val qText = activity?.let { AppCompatTextView(it) }
            if (qText != null) {
                val grey = activity?.let {
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it, R.color.color_grey_777777
                        )
                    )
                }
                val red = activity?.let {
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it, R.color.color_red
                        )
                    )
                }

                // A required question gets a grey label with a red asterisk. Otherwise the plain
                // question text is used, or an empty string when it is null.
                qText.text = if (questionlist[i]?.required == true) createRequiredLabel(
                    questionlist, i, grey, red
                ) else questionlist[i]?.question ?: ""
                qText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                qText.typeface =
                    Typeface.createFromAsset(activity?.assets, "poppins_regular.ttf")

                qLinVw.addView(qText)
            }

            // Types are compared exactly and are case-sensitive. A question with any other type
            // gets a label and no input, so the submit handler gives it no answer.
            if (questionlist[i].type.equals("string")) { //Text Field
                addSingleLineTextField(questionlist, i, qLinVw)
            } else if (questionlist[i].type.equals("text")) {
                addMultilineTextField(questionlist, i, qLinVw)
            } else if (questionlist[i].type.equals("decimal") || questionlist[i].type.equals(
                    "integer"
                )
            ) {
                addNumericField(questionlist, i, qLinVw)
            } else if (questionlist[i].type.equals("mcq")) {
                val rpv = createMcqRadioGroup(questionlist, i)
                qLinVw.addView(rpv)
            } else if (questionlist[i].type.equals("bool")) {
                val rpv = createBoolRadioGroup(questionlist, i)
                qLinVw.addView(rpv)
            }

            (getCachedView(R.id.dynamicView) as LinearLayout).addView(qLinVw)
        }
    }

    /**
     * Error text for a field, for example "Invalid Weight". It starts out GONE and is shown only
     * by the submit validation.
     */
    private fun createErrorLabel(question: String?): AppCompatTextView {
        val llp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 10, 0, 0)
        }

        val errTv = AppCompatTextView(requireActivity())
        errTv?.setTextColor(Color.parseColor("#e2102a"))
        errTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        errTv?.visibility = View.GONE
        errTv?.text = "Invalid $question"
        errTv?.typeface = Typeface.createFromAsset(activity?.assets, "poppins_regular.ttf")
        return errTv!!
    }

    /**
     * Colours everything but the last character grey and the trailing asterisk red. For "Weight",
     * the label "Weight *" has length 8, so grey covers 0 to 7 and red covers 7 to 8.
     */
    private fun createRequiredLabel(
        questionList: ArrayList<Question>,
        i: Int,
        grey: ForegroundColorSpan?,
        red: ForegroundColorSpan?
    ): SpannableString {
        val label = SpannableString(questionList[i].question + " *")
        label.setSpan(grey, 0, label.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        label.setSpan(red, label.length - 1, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return label
    }

    /**
     * Swaps this fragment for CovidQuestionsFragment in the triageform container. Adding it to the
     * back stack lets Back return to this screen.
     */
    private fun replaceWithNextScreen() {
        val nextFragment = CovidQuestionsFragment()
        val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.triageform, nextFragment)
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    /**
     * On submit, each row of dynamicView is matched to a question by id. Its answer is then read
     * from the input at child index 1.
     */
    private fun setupSubmitListener() {
        val btnSubmit = getCachedView(R.id.btnNext) as AppCompatButton
        btnSubmit.setOnClickListener {
            if (getTriageFormResponses().size >= 2) {
                val fsize = getTriageFormResponses().size
                if (getTriageFormResponses().size >= 2) {
                    val llView = getCachedView(R.id.dynamicView) as LinearLayout
                    for (i in 0 until llView.childCount) {
                        // Questions are taken from the same list that built the rows, so the
                        // answers written here are the ones saved further down.
                        val questions: ArrayList<Question> = getTriageFormResponses()[1]?.questions!!
                        val questionCount = questions.size
                        for (k in 0 until questionCount) {
                            val dynamicView = getCachedView(R.id.dynamicView) as LinearLayout
                            val row: View = dynamicView.getChildAt(i)
                            if (row.id.toString() == questions[k]?.id.toString()) {
                                // Each question row holds its input at index 1 and its error label at index 2
                                if (questions[k].type.equals("mcq") || questions[k].type.equals("bool")) {
                                    val radioContainer = getCachedView(R.id.dynamicView) as LinearLayout?
                                    val radioRow = radioContainer?.getChildAt(i) as ViewGroup
                                    val radioGroup = radioRow.getChildAt(1) as RadioGroup
                                    val checkedId: Int = radioGroup.checkedRadioButtonId

                                    if (checkedId != View.NO_ID) {
                                        // Button ids were assigned as index + 1, so subtracting
                                        // one gives the child index of the checked button. For
                                        // example, id 2 reads the text of child 1. A checked id of
                                        // NO_ID means nothing is selected, and the previous answer
                                        // is kept.
                                        questions[k].answer = (radioGroup.getChildAt(checkedId - 1) as AppCompatRadioButton).text.toString()
                                    }
                                } else {
                                    var mandatoryAns = questions[k].required

                                    var regExp = questions[k].regex
                                    val inputContainer = getCachedView(R.id.dynamicView) as LinearLayout?
                                    val inputRow = inputContainer?.getChildAt(i) as ViewGroup
                                    // A row without a ViewGroup at index 1 is skipped. This
                                    // happens when the question label was not added and the
                                    // positions shift.
                                    val inputLayout = inputRow.getChildAt(1) as? ViewGroup ?: continue
                                    val editText = inputLayout.getChildAt(0) as AppCompatEditText
                                    val answer: String = editText.text.toString().trim()
                                    questions[k].answer = answer
                                    // The first required field left blank shows its error and
                                    // stops the submit. Nothing is saved and there is no
                                    // navigation, though answers of earlier rows are already set
                                    // on the in-memory questions.
                                    if (mandatoryAns == true && answer == "") {
                                        val errorContainer =
                                            getCachedView(R.id.dynamicView) as LinearLayout?
                                        val errorRow = errorContainer?.getChildAt(i) as ViewGroup
                                        val errorLabel = errorRow.getChildAt(2) as AppCompatTextView
                                        errorLabel.visibility = View.VISIBLE
                                        return@setOnClickListener
                                    }
                                    // Only non-empty answers are checked against the pattern.
                                    // Empty optional fields pass.
                                    if (regExp != null && regExp.isNotEmpty() && answer.isNotEmpty()) {
                                        // Drops the first and last characters of the stored
                                        // pattern, for example "/^[0-9]+$/" becomes "^[0-9]+$".
                                        // matches then needs the whole answer to fit the pattern.
                                        regExp = regExp.substring(1, regExp.length - 1)
                                        val pattern = Regex(regExp)
                                        val result = pattern.matches(answer)
                                        if (!result) {
                                            val errorContainer =
                                                getCachedView(R.id.dynamicView) as LinearLayout?
                                            val errorRow = errorContainer?.getChildAt(i) as ViewGroup
                                            val errorLabel = errorRow.getChildAt(2) as AppCompatTextView
                                            errorLabel.visibility = View.VISIBLE
                                            return@setOnClickListener
                                        } else {
                                            val errorContainer =
                                                getCachedView(R.id.dynamicView) as LinearLayout?
                                            val errorRow = errorContainer?.getChildAt(i) as ViewGroup
                                            val errorLabel = errorRow.getChildAt(2) as AppCompatTextView
                                            // A field's error label is hidden again only here,
                                            // after its pattern has matched.
                                            errorLabel.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Saves the whole list, answers included, under the same preference key it was
                    // read from. The next screens can then read it from there.
                    activity?.let {
                        PreferenceStore.put(
                            it,
                            "triageForm",
                            Gson().toJson(
                                getTriageFormResponses()
                            )
                        )
                    }
                    replaceWithNextScreen()
                }
            }
        }
    }

    /**
     * Both overrides only drive the shared ProgressDialogHolder and keep no state in this
     * fragment.
     */
    override fun showProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showFailure(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    /**
     * The form data for this screen comes from preferences, so this callback does nothing.
     */
    override fun showTriageForm(
        triageFormApiResponse: TriageFormApiResponse
    ) {
    }

    /**
     * Inflates the data-bound layout and binds a new TriageFormUploader as its view model. The
     * host activity is cast to TriageFormActivity to clear the toolbar title.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_additional_info, container, false)
        presenter = activity?.let {
            TriageFormUploader(
                it, this
            )
        }
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        (activity as TriageFormActivity?)?.setupToolbar("")
        return binding.root
    }

    /**
     * Clearing the cache here keeps later lookups from returning views of the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any failure while building the form is only logged, so the submit listener is still set
        // up.
        try {
            populateTriageForm()

        } catch (e: Exception) {
            e.message?.let { Logger.error(it) }
        }

        setupSubmitListener()
    }

    /**
     * Returns the cached view, or looks it up under the fragment's root view and stores the
     * result. It returns null, without caching, while the fragment has no view. A null lookup
     * result is stored but tried again on the next call.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var cachedView: View? = viewCache!!.get(viewId)
        if (cachedView == null) {
            val root = view ?: return null
            cachedView = root.findViewById(viewId)
            viewCache!!.put(viewId, cachedView)
        }
        return cachedView
    }

    /**
     * Returns the live list and not a copy, so changes made by the caller change this fragment's
     * state.
     */
    fun getTriageFormResponses(): ArrayList<TriageFormResponse> {
        return triageFormResponses
    }
}
