/*
 * Shows a form for editing a SKU's length, breadth, height and weight, each with a selectable unit
 * suffix, and saves the values through the view model. Every keystroke and unit choice is
 * forwarded to the view model. Per-dimension validation LiveData turns error states on or off, and
 * alert LiveData shows or hides the two alerts and re-evaluates the update button. A dimension is
 * locked when the view model reports its ML-recommended value as ACCURATE. The update can be
 * started from the button or from the keyboard Done action on any edit text; it runs on an IO
 * thread with a progress bar and reports back with toasts. Views are looked up from the fragment
 * view on every access, so init must set up components before bindComponents attaches observers.
 */
package com.amazon.vikreta.widgets.dimension

import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor
import com.amazon.vikreta.mobilecore.executors.TextWatcherExecutor
import com.amazon.vikreta.mobilecore.executors.meridian.PrefixSuffixSelectedListenerExecutor
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.widgets.R
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds.*
import com.amazon.vikreta.widgets.dimension.data.DimensionType
import com.amazon.vikreta.widgets.dimension.data.MeridianAlertTypeAndMessage
import com.amazon.vikreta.widgets.dimension.data.RecommendedDimensionConfidence
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout
import com.amazon.vikreta.widgets.productdetails.data.LayoutSkuDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class DimensionFragment : BaseFragment<DimensionFragmentViewModel>() {

    /**
     * Set up against the fragment view in initializeComponents, then filled with the view model's
     * SKU detail when one is available.
     */
    @Inject
    lateinit var skuDetailsLayout: SkuDetailsLayout

    /**
     * Shows the soft keyboard on the length field and wires each edit text's Done action to
     * updateDimension.
     */
    @Inject
    lateinit var textEditorExecutor: TextEditorExecutor

    /**
     * Each view is looked up in the current fragment view on every use. It must not be touched
     * before the view exists.
     */
    private val lengthInput get() =
        view!!.findViewById<MeridianInput>(R.id.dimen_update_length)
    private val breadthInput get() =
        view!!.findViewById<MeridianInput>(R.id.dimen_update_width)
    private val heightInput get() =
        view!!.findViewById<MeridianInput>(R.id.dimen_update_height)

    private val weightInput get() =
        view!!.findViewById<MeridianInput>(R.id.dimen_update_weight)

    private val enterDimensionHeading get() =
        view!!.findViewById<MeridianText>(R.id.enter_dimension_heading)

    private val enterWeightHeading get() =
        view!!.findViewById<MeridianText>(R.id.enter_weight_heading)

    private val measurementUpdateAlert get() =
        view!!.findViewById<MeridianAlert>(R.id.dimen_update_alert)

    private val weightUpdateAlert get() =
        view!!.findViewById<MeridianAlert>(R.id.weight_update_alert)

    /**
     * Each MeridianInput holds an inner edit text under the same shared id, so the lookup is
     * scoped to the wrapping input to get the right one.
     */
    private val lengthInputText: AppCompatEditText get() =
        lengthInput.findViewById(R.id.meridian_input_edit_text)

    private val breadthInputText: AppCompatEditText get() =
        breadthInput.findViewById(R.id.meridian_input_edit_text)

    private val heightInputText: AppCompatEditText get() =
        heightInput.findViewById(R.id.meridian_input_edit_text)

    private val weightInputText: AppCompatEditText get() =
        weightInput.findViewById(R.id.meridian_input_edit_text)

    private val updateButton get() =
        view!!.findViewById<MeridianButton>(R.id.dimension_update_button)

    private val dimensionAlert get() =
        view!!.findViewById<MeridianAlert>(R.id.dimension_alert)

    /**
     * Components are configured before observers bind, so the observers find labels, suffixes,
     * prefilled text and enabled states already in place.
     */
    override fun init(view: View) {
        initializeComponents(view)
        bindComponents()
    }

    override fun getContentView(): Int = R.layout.dimension_fragment

    private fun initializeComponents(view: View) {
        enterDimensionHeading.text = stringTranslator.translate(VIKRETA_APP_WIDGETS_ENTER_DIMENSION_HEADING_TEXT)
        enterWeightHeading.text = stringTranslator.translate(VIKRETA_APP_WIDGETS_ENTER_WEIGHT_HEADING_TEXT)
        lengthInput.label = stringTranslator.translate(VIKRETA_APP_WIDGETS_LENGTH_INPUT_LABEL)
        initInputProperties(
            lengthInput,
            DimensionType.LENGTH
        )
        // Disabled when the view model reports the recommended length as ACCURATE; otherwise the
        // user may edit it.
        lengthInput.setEnabled(!viewModel.checkMLRecommendedDimensionConfidence(DimensionType.LENGTH,
            RecommendedDimensionConfidence.ACCURATE))
        // Only the length field gets focus and the keyboard, and only when it is editable;
        // IME_ACTION_NEXT makes the keyboard move on to the next field.
        if (lengthInput.isEnabled) {
            with(getAppCombatEditText(DimensionType.LENGTH)) {
                imeOptions = EditorInfo.IME_ACTION_NEXT
                requestFocus()
                textEditorExecutor.showSoftKeyboard(this)
            }
        }
        breadthInput.label = stringTranslator.translate(VIKRETA_APP_WIDGETS_BREADTH_INPUT_LABEL)
        initInputProperties(
            breadthInput,
            DimensionType.BREADTH
        )
        breadthInput.setEnabled(!viewModel.checkMLRecommendedDimensionConfidence(DimensionType.BREADTH,
            RecommendedDimensionConfidence.ACCURATE))

        heightInput.label = stringTranslator.translate(VIKRETA_APP_WIDGETS_HEIGHT_INPUT_LABEL)
        initInputProperties(
            heightInput,
            DimensionType.HEIGHT
        )
        heightInput.setEnabled(!viewModel.checkMLRecommendedDimensionConfidence(DimensionType.HEIGHT,
            RecommendedDimensionConfidence.ACCURATE))

        weightInput.label = stringTranslator.translate(VIKRETA_APP_WIDGETS_WEIGHT_INPUT_LABEL)
        initInputProperties(
            weightInput,
            DimensionType.WEIGHT)
        weightInput.setEnabled(!viewModel.checkMLRecommendedDimensionConfidence(DimensionType.WEIGHT,
            RecommendedDimensionConfidence.ACCURATE))

        skuDetailsLayout.initSkuLayout(view)

        updateButton.text = stringTranslator.translate(VIKRETA_APP_WIDGETS_DIMENSION_UPDATE_BUTTON_LABEL)
        updateButton.setOnClickListener { updateDimension() }
        // Set after all four enabled states are assigned, because isUpdateButtonEnabled reads
        // them.
        updateButton.isEnabled = isUpdateButtonEnabled()

        // If even one input is locked, an informational alert explains that some dimensions cannot
        // be edited.
        if (!isAllInputEnabled()) {
            dimensionAlert.visibility = View.VISIBLE
            dimensionAlert.message =
                stringTranslator.translate(LARDER_APP_DIMENSION_CANNOT_BE_EDITED_MESSAGE)
            dimensionAlert.type = MeridianAlert.Type.INFORMATIONAL
        }
        // A missing SKU detail only shows an error toast; the inputs and the update button still
        // work.
        viewModel.getESkuDetail().let {
            if (it != null) {
                skuDetailsLayout.updateSkuValues(LayoutSkuDetails(it))
            } else showErrorToast(stringTranslator.translate(VIKRETA_APP_WIDGETS_UNABLE_TO_LOAD_SKU_DETAILS_ERROR_MESSAGE))
        }
    }

    private fun bindComponents() {
        // Each observer marks its own input as in error; building the observer also registers the
        // Done action on that input's edit text.
        viewModel.lengthValidationMutableLiveData.observe(viewLifecycleOwner, initInputObserver(lengthInput, lengthInputText))
        viewModel.breadthValidationMutableLiveData.observe(viewLifecycleOwner, initInputObserver(breadthInput, breadthInputText))
        viewModel.heightValidationMutableLiveData.observe(viewLifecycleOwner, initInputObserver(heightInput, heightInputText))
        viewModel.weightValidationMutableLiveData.observe(viewLifecycleOwner, initInputObserver(weightInput, weightInputText))
        viewModel.measurementUpdateAlertMessage.observe(viewLifecycleOwner,
            initAlertMessageObserver(
                measurementUpdateAlert
            )
        )
        viewModel.weightUpdateAlertMessage.observe(viewLifecycleOwner,
            initAlertMessageObserver(weightUpdateAlert))
    }

    /**
     * Registers Done on the edit text to trigger updateDimension, and returns an observer that
     * puts the input in error when the validation value is false.
     */
    private fun initInputObserver(
        meridianInput: MeridianInput,
        inputEditText: AppCompatEditText
    ): Observer<LiveDataEvent<Boolean>> {
        textEditorExecutor.consumeOnTextEditorActionDone(inputEditText) { updateDimension() }
        return Observer {
                it.peekOnSuccess { dimension ->
                meridianInput.setError(!dimension)
            }
        }
    }

    /**
     * Every alert event re-evaluates the update button, since validity may have changed with it. A
     * null type hides the alert; otherwise its message and type are copied over and it is shown.
     */
    private fun initAlertMessageObserver(meridianAlert: MeridianAlert): Observer<LiveDataEvent<MeridianAlertTypeAndMessage>> {
        return Observer {
            it.peekOnSuccess { meridianAlertTypeAndMessage ->
                updateButton.isEnabled = isUpdateButtonEnabled()
                if (meridianAlertTypeAndMessage.type != null) {
                    meridianAlert.message = meridianAlertTypeAndMessage.message
                    // The type is read again with !! because the null check on a property does not
                    // smart-cast it.
                    meridianAlert.type = meridianAlertTypeAndMessage.type!!
                    meridianAlert.visibility = View.VISIBLE
                } else meridianAlert.visibility = View.GONE
            }
        }
    }

    /*
     * Adds the supported units to the input boxes
     */
    private fun initInputProperties(meridianInput: MeridianInput, dimensionType: DimensionType) {
        // Suffix options, text watcher and suffix listener are attached before the prefilled text
        // is set.
        meridianInput.suffixArray = viewModel.getDimensionUnitOptions(dimensionType)
        meridianInput.addTextChangedListener(buildTextWatcher(dimensionType))
        meridianInput.prefixSuffixSelectedListener = buildSuffixSelectedListener(dimensionType)
        /*
         * Rounding The Measure upto 3 decimal places.
         */
        val measure = viewModel.getEditableDimension(dimensionType).measure
        // Rounds to three decimals: 12.34567 becomes 12345.67, rint gives 12346.0, and dividing by
        // 1000 gives 12.346. A null measure leaves the input empty.
        val roundedMeasure = measure?.times(1000)?.let { Math.rint(it) / 1000 }
        meridianInput.setText(roundedMeasure?.toString() ?: "")
        with(getAppCombatEditText(dimensionType)) {
            //Making the EditText only input Numbers and '.' character
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Places the cursor after the prefilled value so typing appends to it.
            text?.let { setSelection(it.length) }
        }
    }

    /**
     * Builds the update request on an IO thread, shows the progress bar on subscribe and hides it
     * after success or error, and delivers the result on the main thread. On success it shows a
     * toast, refreshes the view model state and calls initiateComplete; on failure it logs the
     * error and toasts its message. Adding the subscription to compositeDisposable lets it be
     * disposed together with the fragment's other subscriptions.
     */
    private fun updateDimension() {
        compositeDisposable.add(
            viewModel.updateDimension()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    viewModel.postBaseLiveData(BaseStatusResponse.showProgressBar())
                }
                .doAfterTerminate {
                    viewModel.postBaseLiveData(BaseStatusResponse.hideProgressBar())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        showSuccessToast(stringTranslator.translate(VIKRETA_APP_WIDGETS_DIMENSION_UPDATE_SUCCESSFUL_MESSAGE))
                        viewModel.updateViewModelStateData()
                        viewModel.initiateComplete()
                    },
                    {
                        VLog.e("Dimension update failed", throwable = it)
                        showErrorToast(it.message)
                    }
                )
        )
    }

    /**
     * Passes the chosen unit to the view model as a string, tagged with the dimension it belongs
     * to.
     */
    private fun buildSuffixSelectedListener(dimensionType: DimensionType): MeridianInput.PrefixSuffixSelectedListener {
        return PrefixSuffixSelectedListenerExecutor.Builder.suffixSelectedListener {
            viewModel.processEnteredDimensionUnit(dimensionType, it.toString())
        }.build()
    }

    private fun buildTextWatcher(dimensionType: DimensionType): TextWatcher {
        // The callback arguments are ignored; the full current text is read again from the
        // matching edit text, so the view model always receives the whole value rather than the
        // changed fragment.
        return TextWatcherExecutor.Builder.onTextChanged { _, _, _, _ ->
            viewModel.processEnteredDimensionValue(dimensionType,
                getAppCombatEditText(dimensionType).text.toString())
        }.build()
    }

    /**
     * The when has no else branch, so it compiles only while these four cases cover every
     * DimensionType.
     */
    private fun getAppCombatEditText(dimensionType: DimensionType): AppCompatEditText {
        return when (dimensionType) {
            DimensionType.BREADTH -> breadthInputText
            DimensionType.LENGTH -> lengthInputText
            DimensionType.HEIGHT -> heightInputText
            DimensionType.WEIGHT -> weightInputText
        }
    }

    /**
     * True only when no dimension is locked; a single locked input is enough to show the
     * informational alert.
     */
    private fun isAllInputEnabled(): Boolean = lengthInput.isEnabled &&
            breadthInput.isEnabled &&
            heightInput.isEnabled &&
            weightInput.isEnabled

    /**
     * Needs every dimension valid according to the view model and at least one editable input;
     * with all four locked the button stays disabled even if the values are valid.
     */
    private fun isUpdateButtonEnabled(): Boolean = viewModel.areAllDimensionsValid() &&
            (lengthInput.isEnabled || breadthInput.isEnabled || heightInput.isEnabled || weightInput.isEnabled)

}
