package com.amazon.vikreta.inventory.inbound.sku

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.box.MeridianBox
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.checkbox.MeridianCheckbox
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.modal.MeridianModal
import com.amazon.meridian.select.MeridianSelect
import com.amazon.meridian.select.MeridianSelectAdapter
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.R
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileDisplayableExceptionTranslator
import com.amazon.vikreta.mobilecore.executors.MinMaxFilter
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor
import com.amazon.vikreta.mobilecore.executors.TextWatcherExecutor
import com.amazon.vikreta.widgets.dimension.DimensionDetailsLayout
import com.amazon.vikreta.widgets.productdetails.MultiESkuLayout
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout
import com.amazon.vikreta.widgets.productdetails.data.LayoutSkuDetails
import javax.inject.Inject

/**
 * This class is responsible for the rendering the screen where user can enter the SKU Id.
 */
class SkuFragment : BaseFragment<SkuFragmentViewModel>() {
    companion object {
        private const val MAX_QUANTITY: Int = 9999
        private const val MIN_QUANTITY: Int = 1
        private const val CAMERA_PERMISSION: String = Manifest.permission.CAMERA
        private const val CAMERA_PERMISSION_REQUEST: Int = 0
    }

    /**
    Lateinit property to hold the inject factory instance used for dimension layout
     */
    @Inject
    lateinit var dimensionDetailsLayout: DimensionDetailsLayout

    /**
    Lateinit property to hold the inject factory instance used for multi ESKU layout
     */
    @Inject
    lateinit var multiESkuLayout: MultiESkuLayout

    /**
    Lateinit property to hold the inject factory instance used for sku details layout
     */
    @Inject
    lateinit var skuDetailsLayout: SkuDetailsLayout

    /**
    Lateinit property to hold the inject factory instance used for VikretaMobileDisplayableExceptionTranslator
     */
    @Inject
    lateinit var vikretaMobileDisplayableExceptionTranslator: VikretaMobileDisplayableExceptionTranslator

    @Inject
    lateinit var textEditorExecutor: TextEditorExecutor

    internal lateinit var skuIdEditText: MeridianInput

    private lateinit var skuScanner: FrameLayout

    internal lateinit var quantityEditText: MeridianInput

    private lateinit var quantityEditTextInputField: AppCompatEditText

    internal lateinit var nextButton: MeridianButton

    private lateinit var multiESkuLayoutView: ConstraintLayout

    internal lateinit var skuBox: MeridianBox

    internal lateinit var unsellableSelectBox: MeridianCheckbox

    internal lateinit var mrpSelectBox: MeridianSelect

    private lateinit var mrpInputText: AppCompatEditText

    private val mrpFinalWarningModalContent: Int? = R.layout.mrp_final_warning_content

    private val mrpFinalWarningModalFooter: Int? = R.layout.mrp_final_warning_buttons

    private lateinit var mrpFinalWarningModal: MeridianModal

    private lateinit var mrpFinalWarningConfirmButton: MeridianButton

    private lateinit var mrpFinalWarningCancelButton: MeridianButton

    internal lateinit var mrpInput: MeridianInput

    internal lateinit var mrpAlert: MeridianAlert

    /**
     * Initializes all the view elements & invokes corresponding fragment methods to bind them accordingly.
     */
    override fun init(view: View) {
        // initViewComponents must run first, because the later steps use the lateinit views it
        // assigns, such as skuScanner in initializeScanner.
        initViewComponents(view)
        // The scanner is only prepared here; it starts in onResume once the camera permission is
        // granted and stops in onPause.
        initializeScanner()
        bindSkuIdEditText()
        bindProductDetailsBox()
        bindQuantityEditText()
        bindUnsellableSelectBox()
        bindResetSkuIdSelectedState()
        bindForceDimensionUpdate()
        bindMultiESkuDetailsList()
    }

    /**
     * This method returns the contentView of the Inventory Flow.
     * @return [R.layout.sku_fragment] Layout for the fragment which should be rendered whenever displaying Inventory Flow SKU page.
     */
    override fun getContentView(): Int {
        return R.layout.sku_fragment
    }

    /**
     * Needed for initializing Scanner to check whether camera permissions are required and start scanning objects to read their barcode.
     * For Scanner initialization, camera permission is mandatory.
     */
    override fun onResume() {
        super.onResume()
        requestCameraPermission()
    }

    /**
     * This method is called when SKU fragment is paused
     */
    override fun onPause() {
        super.onPause()
        // Pairs with startScanning in onResume so the camera is not held while the fragment is
        // paused.
        viewModel.stopScanning()
    }

    /**
     * This method initializes the MRP required components and bind them to view.
     */
    private fun initMrpComponents() {
        initializeMrpInput()
        initMrpObservers()
        initSelectBox()
        setupMrpPopupModal()
        bindSelectBox()
    }

    /**
     * Requesting permissions for using camera
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            // The permission dialog pauses and then resumes the fragment. Without this flag, a
            // denial would reopen the request on every resume. Once denied, the request is not
            // shown again; scanning still starts if checkSelfPermission later reports the
            // permission granted.
            if (!permissionDeniedOnce) requestPermissions(arrayOf(CAMERA_PERMISSION), CAMERA_PERMISSION_REQUEST)
        } else {
            onCameraPermissionGranted()
        }
    }

    /**
     * When user has granted permission for Camera, this method is invoked to initializeScanner the camera & start scanning
     */
    private fun onCameraPermissionGranted() {
        viewModel.startScanning()
    }

    private var permissionDeniedOnce = false

    /**
     * Handler for request permission result. It is used to determine the camera permission state.
     * @param requestCode The code associated with the result.
     * @param permissions List of permissions applicable.
     * @param grantResults Flag indicating the status of the result fetched.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // grantResults is empty when the request is interrupted, and that case is treated like
            // a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionDeniedOnce = false
                onCameraPermissionGranted()
            } else {
                permissionDeniedOnce = true
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Initializing all view components used in multiple methods of the fragment.
     */
    private fun initViewComponents(view: View) {
        skuDetailsLayout.initSkuLayout(view)
        skuScanner = view.findViewById(R.id.sku_scanner)
        skuIdEditText = view.findViewById(R.id.sku_id_edit_text)
        skuIdEditText.setHint(
            stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_SCAN_OR_ENTER_PRODUCT_ID_HINT)
        )
        skuBox = view.findViewById(R.id.sku_details_box)
        skuBox.visibility = View.GONE
        initialiseQuantityInput()
        nextButton = view.findViewById(R.id.submit_quantity_button)
        nextButton.setOnClickListener {
            VMetrics.addCounter(
                className = "initViewComponents",
                metricKey = InventoryMetricKeys.NEXT_BUTTON_SKU_PAGE_CLICK_COUNT.metricKey,
            )
            // The keyboard is hidden before processing so that error toasts and alerts stay
            // visible.
            textEditorExecutor.hideSoftKeyboard(quantityEditTextInputField)
            processEnteredMrpAndQuantity()
        }
        nextButton.text = stringTranslator.translate(
            InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_NEXT_BUTTON_LABEL
        )
        multiESkuLayoutView = view.findViewById(R.id.multi_esku_layout)
        dimensionDetailsLayout.initializeDimensionLayoutViewComponents(
            view = view,
            editOnClickListener = {
                viewModel.onEditDimensionLinkClicked()
            },
        )
        dimensionDetailsLayout.dimensionDetailsBox.visibility = View.GONE
        multiESkuLayout.initMultiESkuLayout(view = view)
        initializeUnsellableSelectBox()
    }

    /**
     * Initializing Unsellable select box & setting its text.
     */
    private fun initializeUnsellableSelectBox() {
        // requireView() is used instead of the passed view, so this relies on the fragment's view
        // being set when init runs.
        unsellableSelectBox = requireView().findViewById(R.id.unsellable_check_box)
        unsellableSelectBox.text = stringTranslator.translate(
            InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_MARK_AS_UNSELLABLE_CHECKBOX_TEXT
        )
    }

    /**
     * Adding min & max filters to the quantity EditText view.
     * Initialize the quantity EditText views.
     * Add a text watcher for the quantity entered to view model
     */
    private fun initialiseQuantityInput() {
        quantityEditText = requireView().findViewById(R.id.sku_quantity_edit_text)
        quantityEditTextInputField = quantityEditText.findViewById(R.id.meridian_input_edit_text)
        // LengthFilter(4) matches the four digits of MAX_QUANTITY (9999), and MinMaxFilter bounds
        // the value itself.
        quantityEditTextInputField.filters = (arrayOf<InputFilter>(MinMaxFilter(MIN_QUANTITY, MAX_QUANTITY), InputFilter.LengthFilter(4)))
        quantityEditText.label =
            stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_QUANTITY_TEXT)
        quantityEditText.addTextChangedListener(
            TextWatcherExecutor.Builder.onTextChanged { s, start, before, count ->
                getQuantity().let {
                    // Accepts 1..9999 inclusive, because until excludes MAX_QUANTITY + 1. Outside
                    // that range, including the 0 that getQuantity returns for empty text, the
                    // view model and the button are left as they were.
                    if (it in MIN_QUANTITY until MAX_QUANTITY + 1) {
                        viewModel.setQuantity(it)
                        nextButton.setEnabled(it != 0)
                    }
                }
            }.build()
        )
    }

    /**
     * Initialize MRP input field, setting listener for MRP entered
     */
    private fun initializeMrpInput() {
        mrpInput = requireView().findViewById(R.id.update_mrp)
        mrpInputText = mrpInput.findViewById(R.id.meridian_input_edit_text)
        mrpAlert = requireView().findViewById(R.id.mrp_alert)
        mrpInput.label = stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_INPUT_LABEL)
        mrpInput.setPrefixArray(setOf<CharSequence>(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_SYMBOL)).toTypedArray())
        mrpInput.addTextChangedListener(buildMrpWatcher())
        mrpInput.setText("")
        mrpInputText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Moves the cursor to the end of the text, which is position 0 right after the field is
        // cleared.
        mrpInputText.text?.let { mrpInputText.setSelection(it.length) }
        // Hidden until updateMrpView decides between this field and the dropdown.
        mrpInput.visibility = View.GONE
    }

    /**
     * Initialize observers for live data in MrpView model
     */
    private fun initMrpObservers() {
        viewModel.getMrpsLiveData.observe(this.viewLifecycleOwner) {
            it.consumeOnSuccess {
                updateMrpView()
            }.consumeOnError {
                showErrorToast(null)
            }
        }
        viewModel.saveMrpLiveData.observe(this.viewLifecycleOwner) {
            it.consumeOnSuccess {
                validateAndSaveMrp()
            }.consumeOnError {
                showErrorToast(null)
            }
        }
        viewModel.mrpSubmittedLiveData.observe(this.viewLifecycleOwner) {
            it.consumeOnSuccess {
                processEnteredQuantity()
            }.consumeOnError {
                showErrorToast(null)
            }
        }
    }

    /**
     * Set up the modal that shows the final warning when an incorrect MRP is entered
     */
    private fun setupMrpPopupModal() {
        // context as Context throws if the fragment is not attached. isCancelable = false means
        // the modal closes only through its buttons.
        mrpFinalWarningModal =
            MeridianModal(
                context as Context,
                packedContentViewId = mrpFinalWarningModalContent,
                footerViewId = mrpFinalWarningModalFooter,
                title = "",
                isCancelable = false,
            )
        mrpFinalWarningConfirmButton = mrpFinalWarningModal.findViewById(R.id.confirm_button)
        mrpFinalWarningConfirmButton.text =
            stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_POPUP_CONFIRM_BUTTON_TEXT)
        mrpFinalWarningCancelButton = mrpFinalWarningModal.findViewById(R.id.cancel_button)
        mrpFinalWarningCancelButton.text =
            stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_POPUP_CANCEL_BUTTON_TEXT)
    }

    /**
     * Inflate the select box view and hide it until MRP values are available.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initSelectBox() {
        mrpSelectBox = requireView().findViewById(R.id.select_mrp_list) as MeridianSelect
        mrpSelectBox.visibility = View.GONE
    }

    /**
     * Text Watcher listening to user change in MRP input view and calling processEnteredMrpValue method in MRP ViewModel
     */
    private fun buildMrpWatcher(): TextWatcher = TextWatcherExecutor.Builder.onTextChanged { s, start, before, count ->
        viewModel.processEnteredMrpValue(mrpInputText.text.toString())
    }.build()

    /**
     * Update the MRP select box and input views according to the product MRP information available.
     */
    private fun updateMrpView() {
        // In the multi-MRP case the list is: the select prompt, then each product MRP in order,
        // then the custom-entry choice. For example, ["100", "120"] becomes [prompt, "100", "120",
        // custom].
        val spinnerValues: MutableList<String> = mutableListOf()
        val mrpValues: ArrayList<String> = viewModel.getProductMrpValues()
        val isMultiMrp: Boolean = viewModel.isMultiMrp()
        if (isMultiMrp) {
            spinnerValues.add(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_DROPDOWN_SELECT_PRODUCT_MRP_CHOICE))
            mrpValues.forEach { value ->
                spinnerValues.add(value)
            }
            spinnerValues.add(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_DROPDOWN_ENTER_CUSTOM_MRP_CHOICE))
            mrpInput.visibility = View.GONE
            mrpSelectBox.visibility = View.VISIBLE
        } else {
            mrpInput.visibility = View.VISIBLE
            mrpSelectBox.visibility = View.GONE
            // A single-MRP product gets its first value prefilled; with no values the field is
            // left empty for manual entry.
            mrpInput.setText(if (mrpValues.isNotEmpty()) mrpValues[0] else "")
        }
        // The adapter is set in both branches; in the single-MRP case its list is empty. context!!
        // throws if the fragment is detached.
        val selectAdapter: MeridianSelectAdapter =
            MeridianSelectAdapter(context!!, ArrayList(spinnerValues), null, mrpSelectBox.selectType, null, null).apply {
                setLabel(
                    stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_INPUT_LABEL)
                )
            }
        mrpSelectBox.setAdapter(selectAdapter)
    }

    /**
     * Method to Validate the entered mrp and update the UI accordingly
     */
    private fun validateAndSaveMrp() {
        // The current MRP is recorded as previous before the validity check, in both the valid and
        // the invalid paths.
        viewModel.setPreviousEnteredMrpValue()
        if (viewModel.isMrpValid()) viewModel.setIsMrpValidatedAndSaved(true)
        else {
            // Step sequence: INITIAL_VERIFICATION shows the inline alert and moves to
            // FIRST_WARNING. FIRST_WARNING opens the modal. Confirm moves to SECOND_WARNING, while
            // cancel leaves the step at FIRST_WARNING, so the next invalid submit reopens the
            // modal. Any other step, including SECOND_WARNING, changes nothing in this method.
            when (viewModel.getCurrentMrpValidationStep()) {
                "INITIAL_VERIFICATION" -> {
                    // Rebuilding the view restores the dropdown or the prefilled input before the
                    // first warning is shown.
                    updateMrpView()
                    mrpAlert.visibility = View.VISIBLE
                    mrpAlert.message =
                        stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_VALIDATION_FAILED_FIRST_WARNING_MESSAGE)
                    mrpAlert.type = MeridianAlert.Type.ERROR
                    viewModel.setCurrentMrpValidationStep("FIRST_WARNING")
                    viewModel.setIsMrpValidatedAndSaved(false)
                }
                "FIRST_WARNING" -> {
                    mrpAlert.visibility = View.GONE
                    mrpFinalWarningModal.show()
                    // setOnClickListener replaces the previous listener, so re-showing the modal
                    // does not stack handlers.
                    mrpFinalWarningConfirmButton.setOnClickListener {
                        viewModel.setCurrentMrpValidationStep("SECOND_WARNING")
                        mrpFinalWarningModal.dismiss()
                    }
                    mrpFinalWarningCancelButton.setOnClickListener {
                        mrpFinalWarningModal.dismiss()
                    }
                    viewModel.setIsMrpValidatedAndSaved(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Set an onItemSelectedListener to the select box. This method is called when an item is selected in select box.
     */
    private fun bindSelectBox() {
        mrpSelectBox.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                val selectedValue = parentView?.getItemAtPosition(position)
                if (selectedValue is String) {
                    // Choices are matched by their translated text. An MRP value equal to either
                    // label is handled as that choice, not as a price.
                    when (selectedValue) {
                        // Choosing the prompt clears the entered MRP in the view model.
                        stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_DROPDOWN_SELECT_PRODUCT_MRP_CHOICE) ->
                            viewModel.processEnteredMrpValue("")

                        // Choosing custom entry swaps the dropdown for the free-text field and
                        // clears both the field and the view model value.
                        stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_DROPDOWN_ENTER_CUSTOM_MRP_CHOICE) -> {
                            mrpSelectBox.visibility = View.GONE
                            mrpAlert.visibility = View.GONE
                            mrpInput.setText("")
                            mrpInput.visibility = View.VISIBLE
                            viewModel.processEnteredMrpValue("")
                        }
                        else -> {
                            // A listed MRP is passed on and recorded as the previous value right
                            // away.
                            mrpAlert.visibility = View.GONE
                            viewModel.processEnteredMrpValue(selectedValue)
                            viewModel.setPreviousEnteredMrpValue()
                        }
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })
    }

    /**
     * Processes the entered MRP when it is required, otherwise the entered quantity.
     */
    private fun processEnteredMrpAndQuantity() {
        // The dangling elses pair inner first. The first else belongs to the enteredMrp check and
        // the second to isMrpInputRequired. So with MRP required, the quantity is never submitted
        // here; it goes through mrpSubmittedLiveData success, which calls processEnteredQuantity.
        if (viewModel.isMrpInputRequired()) if (viewModel.getEnteredMrp() == null) {
            updateMrpView()
            mrpAlert.visibility = View.VISIBLE
            mrpAlert.message = stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_NOT_ENTERED_ALERT_MESSAGE)
            mrpAlert.type = MeridianAlert.Type.ERROR
        }
        else {
            viewModel.validateAndSaveMrp()
        }
        else processEnteredQuantity()
    }

    /**
     * Needed for initializeScanner the Scanner task using viewController. For Scanner initialization, camera permission is mandatory.
     */
    private fun initializeScanner() {
        viewModel.initializeScanner(skuScanner as ViewGroup)
    }

    /**
     * Observe the LiveData and check if there's any change in force dimension update state.
     * When force update is done, its resets the multiESKU list layout and performs actions required on user's click edit dimension link.
     *
     * @see onEditDimensionLinkClicked()
     */
    private fun bindForceDimensionUpdate() {
        viewModel.forceDimensionUpdateLiveData.observe(this.viewLifecycleOwner) {
            it.consumeOnSuccess {
                // Unlocks the ID field and clears the multi-ESKU list before opening the dimension
                // edit, so a new ID can be entered afterwards.
                skuIdEditText.isEnabled = true
                multiESkuLayout.resetList()
                viewModel.onEditDimensionLinkClicked()
                viewModel.resetEnteredSkuIdLiveData()
            }.consumeOnError {e ->
                VLog.e("Error in observing forceDimensionUpdateLiveData", throwable = e)
                showErrorToast(null)
            }
        }
    }

    /**
     * Observe the entered and scanned item IDs.
     * In case of an error state, we show the error toast message
     * In case of a success state, we process the item ID to fetch the product info.
     */
    private fun bindSkuIdEditText() {
        textEditorExecutor.consumeOnTextEditorActionComplete(skuIdEditText.findViewById<TextView>(R.id.meridian_input_edit_text)) {
            processItemIdEntered(it.text.toString())
        }
        viewModel.itemIdScannedLiveData.observe(this.viewLifecycleOwner) { event ->
            event.consumeOnSuccess { scannedItemId ->
                skuIdEditText.setText(scannedItemId)
                processItemIdEntered(scannedItemId)
            }.consumeOnError {
                showErrorToast(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_SCANNER_ERROR_MESSAGE))
            }
        }
        viewModel.enteredSkuIdLiveData.observe(this.viewLifecycleOwner) {
            it.peekOnSuccess { enteredSkuId ->
                VLog.i("Consumed EnteredSkuIdLiveData", enteredSkuId)
                skuIdEditText.setText(enteredSkuId)
                skuIdEditText.isEnabled = false
                skuIdEditText.setError(false)
            }.peekOnError { e ->
                VLog.e("Error on Consuming EnteredSkuIdLiveData", e.toString())
                skuIdEditText.isEnabled = true
                skuIdEditText.setError(true)
            }
        }
    }

    /**
     * Observe the live data from the ViewModel, once we receive the details about the selected item.
     * In case of an error state, we show the error toast message
     * In case of a success state, we bind the data to correct UX components.
     */
    private fun bindProductDetailsBox() {
        viewModel.receivedSkuDetailsDetailLiveData.observe(this.viewLifecycleOwner) { event ->
            event.peekOnSuccess { data ->
                VLog.i("Consumed receivedSkuStateDataLiveData", data)
                // A success event must carry a non-null selectedSku; the !! throws otherwise.
                enableSkuDetailsBox(data.selectedSku!!)
                dimensionDetailsLayout.enableDimensionDetailsBox(data.selectedSku!!)
                skuIdEditText.isEnabled = false
                skuIdEditText.setText(data.scannedItemId)
                multiESkuLayoutView.visibility = View.GONE
                multiESkuLayout.resetList()
                quantityEditText.visibility = View.VISIBLE
                quantityEditText.setText(data.quantity.toString())
                if (viewModel.isMrpInputRequired()) {
                    // The MRP views are looked up and bound once for each view of the fragment.
                    if (!::mrpInput.isInitialized || mrpInput !== requireView().findViewById<MeridianInput>(R.id.update_mrp)) {
                        initMrpComponents()
                    }
                    updateMrpView()
                }
                setFocus(quantityEditTextInputField, data.quantity.toString())
                unsellableSelectBox.visibility = View.VISIBLE
                nextButton.visibility = View.VISIBLE
                // getQuantity reads the field set just above, so Next is enabled only when
                // data.quantity parses as a non-zero number.
                nextButton.isEnabled = getQuantity() != 0
            }.peekOnError { e ->
                VMetrics.addCounter(
                    className = "bindProductDetailsBox",
                    metricKey = InventoryMetricKeys.PRODUCT_DETAILS_ERROR_COUNT.metricKey,
                )
                VLog.e("Error on Consuming receivedSkuDetailsDetailLiveData", throwable = e)
                skuIdEditText.isEnabled = true
                showErrorToast(e.message)
            }
        }
    }

    /**
     * This method is called when SKU id of the item is entered by the user.
     */
    private fun processItemIdEntered(itemId: String) {
        // A blank ID re-enables the field, flags it and restarts scanning so the user can try
        // again.
        if (itemId.isBlank()) {
            showErrorToast(
                stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_EMPTY_SKU_ERROR_MESSAGE)
            )
            skuIdEditText.isEnabled = true
            skuIdEditText.setError(true)
            viewModel.startScanning()
        } else {
            skuIdEditText.setError(false)
            // The ID field is locked while the lookup for this ID runs; success or error observers
            // re-enable it as needed.
            skuIdEditText.isEnabled = false
            skuIdEditText.setText(itemId)
            multiESkuLayoutView.visibility = View.GONE
            viewModel.loadEskusForScannedId(itemId)
        }
    }

    /**
     * Observe the scanned and entered quantity.
     * A scanned quantity is filled into the quantity field; a submitted quantity completes the flow.
     */
    private fun bindQuantityEditText() {
        viewModel.itemIdForQuantityScannedLiveData.observe(this.viewLifecycleOwner) { event ->
            event.consumeOnSuccess { scannedQuantity ->
                quantityEditText.setText(scannedQuantity.toString())
                setFocus(quantityEditTextInputField, scannedQuantity.toString())
            }.consumeOnError { e ->
                showErrorToast(e.message)
            }
        }
        textEditorExecutor.consumeOnTextEditorActionComplete(quantityEditTextInputField) {
            processEnteredMrpAndQuantity()
        }
        viewModel.enteredQuantityLiveData.observe(this.viewLifecycleOwner) { event ->
            event.consumeOnSuccess { enteredQuantity ->
                VLog.i("Consumed enteredQuantityLiveData", enteredQuantity)
                // A quantity accepted by the view model completes the flow.
                viewModel.initiateComplete()
            }.consumeOnError { e ->
                VLog.e("Error on consuming enteredQuantityLiveData", e)
                showErrorToast(e.message)
            }
        }
    }

    /**
     * Observe the disposition state and keep the select box checked accordingly.
     * Set onCheckedChangeListener to the select box to pass changes to the view model.
     */
    private fun bindUnsellableSelectBox() {
        viewModel.markUnsellableLiveData.observe(this.viewLifecycleOwner) {
            it.peekOnSuccess { disposition -> unsellableSelectBox.isChecked = disposition }.peekOnError {
                showErrorToast(null)
                VLog.e("Unable to consume mark dispositionLiveData")
            }
        }
        unsellableSelectBox.setOnCheckedChangeListener(object : MeridianCheckbox.OnCheckedChangeListener {
            override fun onCheckedChanged(view: MeridianCheckbox, isChecked: Boolean) {
                VMetrics.addCounter(
                    className = "bindUnsellableSelectBox",
                    metricKey = InventoryMetricKeys.SELECT_UNSELLABLE_CHECK_COUNT.metricKey,
                )
                viewModel.setDisposition(isChecked)
            }
        })
    }

    /**
     * This method is called when quantity is entered by the user.
     */
    private fun processEnteredQuantity() {
        val quantityValue = getQuantity()
        // A 0 here covers an empty field as well as a literal zero.
        if (quantityValue == 0)
            showErrorToast(
                stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_INCORRECT_QUANTITY_ERROR_MESSAGE)
            )
        else {
            setFocus(quantityEditTextInputField, quantityValue.toString())
            viewModel.submitQuantity(quantityValue)
        }
    }

    /**
     * This methods returns the value of quantity entered by the user.
     */
    fun getQuantity(): Int = quantityEditTextInputField.text?.toString()?.toIntOrNull() ?: 0

    /**
     * Observe the LiveData and check if a SKU Id is selected.
     * Once a SKU Id is submitted, a back press resets the selected SKU Id and the related views.
     */
    private fun bindResetSkuIdSelectedState() {
        viewModel.submittedSkuIdLiveData.observe(this.viewLifecycleOwner) {
            it.peekOnSuccess { submittedSkuId ->
                VLog.i("Consumed submittedSkuIdLiveData", submittedSkuId)
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // Disabling the callback on its first run lets the next back press
                            // reach the next handler instead of resetting again. Registering with
                            // viewLifecycleOwner removes it when the view is destroyed.
                            this.isEnabled = false
                            viewModel.resetSelectedItemId()
                            viewModel.resetQuantity()
                            viewModel.resetDisposition()
                            skuIdEditText.isEnabled = true
                            skuIdEditText.setError(false)
                            quantityEditText.visibility = View.GONE
                            quantityEditText.setText(null)
                            skuBox.visibility = View.GONE
                            dimensionDetailsLayout.dimensionDetailsBox.visibility = View.GONE
                            unsellableSelectBox.visibility = View.GONE
                            nextButton.visibility = View.GONE
                            // quantityEditText.text was just cleared, so getQuantity returns 0 and
                            // Next ends up disabled.
                            nextButton.isEnabled = getQuantity() != 0
                            // mrpInput, mrpSelectBox and mrpAlert are lateinit and assigned only
                            // in initMrpComponents, which runs only when isMrpInputRequired.
                            // Touching them otherwise would throw
                            // UninitializedPropertyAccessException.
                            if (viewModel.isMrpInputRequired()) {
                                mrpInput.visibility = View.GONE
                                mrpSelectBox.visibility = View.GONE
                                mrpAlert.visibility = View.GONE
                                viewModel.resetMrpValues()
                            }
                        }
                    },
                )
            }.peekOnError {
                showErrorToast(null)
                VLog.e("Error on consuming submittedSkuIdLiveData", it)
            }
        }
    }

    /**
     * Updates the SKU details box with the given details and shows it.
     */
    private fun enableSkuDetailsBox(eSkuDetails: ESkuDetail) {
        skuDetailsLayout.updateSkuValues(LayoutSkuDetails(eSkuDetails))
        skuBox.visibility = View.VISIBLE
    }

    /**
     * Sets the focus to the given edit text view and moves the cursor to the end of its text.
     * @param editText Edit txt view of next focus.
     * @param text String text of the current edit text, used to set selection.
     */
    private fun setFocus(editText: EditText, text: String) {
        editText.requestFocus()
        // text must have the same length as the editText content; a longer value makes
        // setSelection throw IndexOutOfBoundsException.
        editText.setSelection(text.length)
    }

    /**
     * This method is responsible for updating the MultiESku list and passing the selected item to the view model.
     * In case of a single entry in [list], its item details are requested directly.
     * Otherwise, we update and display the multiESKU list layout. [skuIdEditText] is enabled to scan multiple times.
     */
    private fun bindMultiESkuDetailsList() {
        viewModel.multiESkuSelectLiveData.observe(this.viewLifecycleOwner) {
            it.consumeOnSuccess { list ->
                multiESkuLayoutView.visibility = View.GONE
                // Exactly one entry skips the chooser. Any other size, including an empty list,
                // shows the list layout and re-enables the ID field for another scan.
                if (list.size == 1) {
                    viewModel.getItemDetails(list[0])
                } else {
                    VMetrics.addCounter(
                        className = "bindMultiESkuDetailsList",
                        metricKey = InventoryMetricKeys.MULTI_ESKU_LIST_SKU_PAGE_CLICK_COUNT.metricKey,
                    )
                    multiESkuLayout.updateList(list)
                    multiESkuLayoutView.visibility = View.VISIBLE
                    skuIdEditText.isEnabled = true
                }
            }.consumeOnError { e ->
                multiESkuLayoutView.visibility = View.GONE
                showErrorToast(e.message)
            }
        }
        multiESkuLayout.parentItemClickLiveEventData.observe(this.viewLifecycleOwner) {
            // An item picked from the multi-ESKU list takes the same details path as a single
            // match.
            it.consumeOnSuccess { result ->
                viewModel.getItemDetails(result)
            }.consumeOnError {
                showErrorToast(null)
            }
        }

    }
}
