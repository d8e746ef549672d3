/*
 * Runs a step-by-step stock removal screen. An item id is scanned or typed, then product details
 * or a list of candidate SKUs are shown, then a source bin, a disposition and a quantity are
 * collected before the view model is asked to complete. Each step observes an event LiveData on
 * the view model, handles its success or error, and enables, locks or reveals the next section.
 * With auto merchant selection on, the bin comes right after the SKU id and SKUs load for the id
 * and bin together; otherwise SKUs load from the id alone and dispositions come from the bin and
 * SKU. Each revealed section's view id is pushed onto a stack, and once a SKU id is submitted a
 * back-press callback pops it to undo one section at a time.
 */
package com.amazon.vikreta.inventory.adjustment.remove

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.box.MeridianBox
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.select.MeridianSelect
import com.amazon.meridian.select.MeridianSelectAdapter
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_EMPTY_SKU_ERROR_MESSAGE
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_ENTER_SOURCE_BIN_LABEL
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_EXPIRATION_DATE_TEXT
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_INCORRECT_QUANTITY_ERROR_MESSAGE
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_QUANTITY_TEXT
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_BIN_LABEL
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_OR_ENTER_PRODUCT_ID_HINT
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_SKU_TEXT
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_SELECT_DISPOSITION_FROM_LIST
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_SELECT_SOURCE_DISPOSITION
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_EMPTY_BIN_ERROR_MESSAGE
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_SCANNER_ERROR_MESSAGE
import com.amazon.vikreta.inventory.R
import com.amazon.vikreta.inventory.adjustment.data.model.AdjustmentScannerId
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor
import com.amazon.vikreta.mobilecore.executors.TextWatcherExecutor
import com.amazon.vikreta.widgets.productdetails.MultiESkuLayout
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout
import com.amazon.vikreta.widgets.productdetails.data.LayoutSkuDetails
import java.util.Stack
import javax.inject.Inject

class RemoveFragment : BaseFragment<RemoveFragmentViewModel>() {

    companion object {
        private const val CAMERA_PERMISSION = "android.permission.CAMERA"
        private const val CAMERA_PERMISSION_REQUEST = 0
        /**
         * Set as the quantity input's tag while the quantity is written from code, so the text
         * watcher in bindQuantityBox sees a non-null tag and skips resubmitting that value.
         */
        private const val QUANTITY_TEXT_TAG_TO_AVOID_TEXT_CHANGE_EVENT = "QuantityEditTag"
    }

    /**
     * Ids of the sections in the order they were revealed: the SKU field, the bin box, the
     * disposition select and the quantity box. The back handler pops the newest one, so the last
     * section shown is the first undone.
     */
    var cachedVisible = Stack<Int>()
    /**
     * Set after a denial so requestCameraPermission stops prompting again, and cleared when a
     * later grant arrives.
     */
    private var permissionDeniedOnce = false

    internal lateinit var skuIdEditText: MeridianInput

    private lateinit var srcBinButton: MeridianButton
    private lateinit var srcBinEditText: MeridianInput

    private lateinit var barcodeScanner: FrameLayout

    private lateinit var multiESkuScrollView: NestedScrollView
    @Inject
    lateinit var multiESkuLayout: MultiESkuLayout

    private lateinit var skuDetailsBox: ConstraintLayout
    @Inject
    lateinit var skuDetailsLayout:SkuDetailsLayout
    private lateinit var skuBox: MeridianBox

    private lateinit var srcBinInventoryAlert: MeridianAlert
    private lateinit var srcQuantityButton: MeridianButton
    private lateinit var srcQuantityText: MeridianInput
    internal lateinit var srcInventorySelect: MeridianSelect
    internal lateinit var srcContainerBox: ConstraintLayout
    internal lateinit var srcQuantityBox: ConstraintLayout

    @Inject
    lateinit var textEditorExecutor: TextEditorExecutor

    override fun getContentView() = R.layout.adjustment_fragment

    /**
     * initViewComponents must run first, because every bind call below reads the lateinit views it
     * assigns. The camera request comes last, so a grant that is already held starts the item
     * scanner only after the scanner and its observers are set up.
     */
    override fun init(view: View) {
        initViewComponents(view)
        initialiseScanner()
        bindSkuIdEditText()
        bindScanBinButton()
        bindBinEditBox()
        bindMultiESkuDetailsList()
        bindProductDetailsBox()
        bindSourceInventorySelect()
        bindSourceQuantityButton()
        bindQuantityBox()
        bindSourceContainerInventoryAlert()
        bindResetSkuIdSelectedState()
        requestCameraPermission()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Only the item scanner is stopped here; the source bin scanner id is not touched on
        // pause.
        viewModel.stopScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
    }

    /**
     * If the permission is already held, item scanning starts at once. Otherwise the system dialog
     * is shown, but only while no denial has been recorded, and the outcome comes back through
     * onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!permissionDeniedOnce) {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST
                )
            }
        } else {
            onCameraPermissionGranted()
        }
    }

    private fun onCameraPermissionGranted() {
        viewModel.startScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                // The result arrays can be empty when the request is interrupted, so an empty
                // result counts as a denial.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    permissionDeniedOnce = false
                    onCameraPermissionGranted()
                } else {
                    permissionDeniedOnce = true
                }
            }
            else -> {
                // Other request codes are passed to the base implementation unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Finds every view the fragment drives and sets their translated labels and hints. The SKU
     * details box starts hidden until details arrive.
     */
    private fun initViewComponents(view: View) {
        barcodeScanner = view.findViewById(R.id.barcode_scanner)

        skuIdEditText = view.findViewById(R.id.sku_id_text)
        skuIdEditText.setHint(stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_OR_ENTER_PRODUCT_ID_HINT))
        // The injected layouts find their own child views inside the fragment root passed here.
        skuDetailsLayout.initSkuLayout(view)
        skuDetailsBox = view.findViewById<ConstraintLayout>(R.id.sku_details_box_layout)
        skuBox = view.findViewById(R.id.sku_details_box)
        skuBox.visibility = GONE

        multiESkuScrollView = view.findViewById(R.id.multi_esku_scroll_view)
        multiESkuLayout.initMultiESkuLayout(view)

        srcContainerBox = view.findViewById(R.id.src_container_details)
        srcBinEditText = view.findViewById(R.id.src_container_txt)
        srcBinEditText.label = stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_ENTER_SOURCE_BIN_LABEL)
        srcBinButton = view.findViewById(R.id.src_container_scan_btn)
        srcBinButton.text = stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_BIN_LABEL)
        srcInventorySelect = view.findViewById(R.id.src_container_inventory_type)

        srcBinInventoryAlert = view.findViewById(R.id.src_container_inventory_alert)
        srcQuantityBox = view.findViewById(R.id.src_container_inventory_details)
        srcQuantityText = view.findViewById(R.id.src_container_inventory_qty)
        srcQuantityText.label = stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_QUANTITY_TEXT)
        srcQuantityButton = view.findViewById(R.id.src_container_inventory_qty_scan_btn)
        srcQuantityButton.text = stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_SKU_TEXT)
    }

    private fun initialiseScanner() {
        viewModel.initialiseScanner(barcodeScanner, AdjustmentScannerId.ITEM_SCANNER_ID)
    }

    private fun bindSkuIdEditText() {

        // Scanned ids take the same processItemIdEntered path as ids typed and confirmed from the
        // keyboard.
        viewModel.itemIdScannedLiveData.observe(viewLifecycleOwner, { event ->
            event.consumeOnSuccess {
                processItemIdEntered(it)
            }
                .consumeOnError { exception ->
                    showErrorToast(stringTranslator.translate(VIKRETA_APP_INVENTORY_SCANNER_ERROR_MESSAGE))
                }
        })

        textEditorExecutor.consumeOnTextEditorActionComplete(skuIdEditText.editText) { textView ->
            processItemIdEntered(textView.text.toString())
        }

        // A confirmed SKU id locks the field, clears its error and pushes it onto the back stack.
        // In auto merchant mode the bin section is revealed and pushed at the same moment, so one
        // back press from there hides the bin box first.
        viewModel.enteredSkuIdLiveData.observe(viewLifecycleOwner, { event ->
            event.consumeOnSuccess {
                skuIdEditText.setText(it)
                skuIdEditText.isEnabled = false
                skuIdEditText.setError(false)
                cachedVisible.push(skuIdEditText.id)

                if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
                    srcContainerBox.visibility = View.VISIBLE
                    cachedVisible.push(srcContainerBox.id)
                }
            }.consumeOnError {
                // On failure the field is reopened and marked in error so the user can try another
                // id.
                VLog.e("Error on Consuming EnteredSkuIdLiveData", it.toString())
                skuIdEditText.isEnabled = true
                skuIdEditText.setError(true)
            }
        })

    }

    private fun bindProductDetailsBox() {
        // Details for one chosen SKU: the details box is shown, the id field is locked and any
        // candidate list is cleared. In auto mode the bin is already known, so dispositions are
        // requested with a null bin; otherwise the bin section opens next and goes on the back
        // stack.
        viewModel.receivedSkuDetailsDetailLiveData.observe(viewLifecycleOwner, { event ->
            event.consumeOnSuccess {
                VLog.i("Consumed receivedSkuStateDataLiveData", it)

                enableSkuDetailsBox(it)
                skuIdEditText.isEnabled = false
                multiESkuScrollView.visibility = GONE
                multiESkuLayout.resetList()

                if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
                    viewModel.getValidDispositionWithBinAndSku(null)
                } else {
                    srcContainerBox.visibility = View.VISIBLE
                    cachedVisible.push(srcContainerBox.id)
                }
            }.consumeOnError {
                VMetrics.addCounter("bindProductDetailsBox", InventoryMetricKeys.PRODUCT_DETAILS_ERROR_COUNT.metricKey)
                VLog.e("Error on Consuming receivedSkuDetailsDetailLiveData", it)
                // In auto mode the id field stays locked after an error; only the non-auto flow
                // reopens it.
                if (!viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
                    skuIdEditText.isEnabled = true
                }
                showErrorToast(it.message)
            }

        })

    }

    private fun bindMultiESkuDetailsList() {
        // Candidate SKUs for a scanned id. A list of exactly one is selected straight away without
        // showing the list. Any other size, an empty list included, takes the else branch and is
        // shown for the user to pick from.
        viewModel.multiESkuSelectLiveData.observe(viewLifecycleOwner, { event ->
            event.consumeOnSuccess { eSkuDetails ->
                multiESkuScrollView.visibility = GONE
                if (eSkuDetails.size == 1) {
                    viewModel.setSelectedSku(eSkuDetails[0])
                } else {
                    VMetrics.addCounter("bindMultiESkuDetailsList", InventoryMetricKeys.MULTI_ESKU_LIST_SKU_PAGE_CLICK_COUNT.metricKey)
                    multiESkuLayout.updateList(eSkuDetails)
                    multiESkuScrollView.visibility = View.VISIBLE
                    // In auto mode the bin inputs are opened and the id field is locked, and item
                    // scanning stops while the user picks a row.
                    if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
                        srcBinEditText.isEnabled = true
                        srcBinButton.isEnabled = true
                        skuIdEditText.isEnabled = false
                        viewModel.stopScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
                    } else {
                        skuIdEditText.isEnabled = true
                    }
                }

            }.consumeOnError {
                multiESkuScrollView.visibility = GONE
                showErrorToast(it.message)
            }
        })

        // A tapped row in the candidate list becomes the selected SKU, which leads to the same
        // selection as the single-result case.
        multiESkuLayout.parentItemClickLiveEventData.observe(viewLifecycleOwner, {
            it.consumeOnSuccess {
                viewModel.setSelectedSku(it)
            }.consumeOnError {
                showErrorToast(null)
            }
        })
    }


    /**
     * Blank input, for example "  ", shows the empty SKU error, reopens the field and restarts the
     * item scanner. Any other id locks the field and hides the old candidate list before a result
     * arrives. The id goes to updateSkuId in auto mode or to loadSkusForScannedId otherwise.
     */
    private fun processItemIdEntered(itemId: String) {
        if (itemId.isBlank()) {
            showErrorToast(stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_EMPTY_SKU_ERROR_MESSAGE))
            skuIdEditText.isEnabled = true
            skuIdEditText.setError(true)
            viewModel.startScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
            return
        }
        if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
            viewModel.updateSkuId(itemId)
        } else {
            viewModel.loadSkusForScannedId(itemId)
        }
        skuIdEditText.setError(false)
        skuIdEditText.isEnabled = false
        skuIdEditText.setText(itemId)
        multiESkuScrollView.visibility = View.GONE
    }

    // Scan Bin

    private fun bindScanBinButton() {
        // A long press, not a plain tap, points the shared scanner view at the source bin scanner
        // id.
        srcBinButton.setOnLongClickListener {
            VMetrics.addCounter("bindScanBinButton", InventoryMetricKeys.SCAN_BIN_COUNT_ADJUSTMENT.metricKey)
            viewModel.initialiseScanner(barcodeScanner, AdjustmentScannerId.SRC_BIN_SCANNER_ID)
            true
        }
    }

    private fun bindBinEditBox() {
        // A null scan result becomes an empty string, which processEnteredBin rejects as a blank
        // bin.
        viewModel.binIdScannedLiveData.observe(viewLifecycleOwner, { event ->
            event.consumeOnSuccess {
                processEnteredBin(it.orEmpty())
            }.consumeOnError { exception ->
                showErrorToast(stringTranslator.translate(VIKRETA_APP_INVENTORY_SCANNER_ERROR_MESSAGE))
                viewModel.stopScanning(AdjustmentScannerId.SRC_BIN_SCANNER_ID)
            }
        })

        // An accepted bin either loads SKUs for the id and bin (auto mode) or asks for the
        // dispositions valid for this bin and SKU.
        viewModel.enteredBinLiveData.observe(viewLifecycleOwner, {
            it.consumeOnSuccess {
                VLog.i("Consumed enteredBinLiveData successfully", it)
                if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
                    viewModel.loadEskusForScannedIdAndBin(it)
                } else {
                    viewModel.getValidDispositionWithBinAndSku(it)
                }

            }.consumeOnError {
                // On error both bin inputs are reopened so another bin can be entered.
                srcBinEditText.isEnabled = true
                srcBinButton.isEnabled = true
                VLog.e("Error on consuming enteredBinLiveData ", it)
                showErrorToast(it.message)
            }
        })

        textEditorExecutor.consumeOnTextEditorActionComplete(srcBinEditText.editText) { textView ->
            processEnteredBin(textView.text.toString())

        }

    }

    /**
     * Blank bins are rejected with an error and the field stays open. Otherwise the text is echoed
     * into the field with the cursor at its end, the error is cleared and the bin goes to the view
     * model. Auto mode also asks for SKUs for the id and bin directly from here.
     */
    private fun processEnteredBin(binId: String) {
        if (binId.isBlank()) {
            showErrorToast(stringTranslator.translate(VIKRETA_APP_INVENTORY_INBOUND_EMPTY_BIN_ERROR_MESSAGE))
            srcBinEditText.isEnabled = true
            srcBinEditText.setError(true)
            return
        }
        srcBinEditText.setText(binId)
        setFocus(srcBinEditText.editText, binId)
        srcBinEditText.setError(false)
        viewModel.updateBinDetails(binId)
        if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
            viewModel.loadEskusForScannedIdAndBin(binId)
        }
    }

    fun bindSourceInventorySelect() {

        // The success value is keyed by disposition name. Only its keys are used to fill the
        // dropdown, and the bin inputs are locked once dispositions are known.
        viewModel.binQuantityExpirationDetailForContainerSkuDispositionLiveData.observe(viewLifecycleOwner, { event ->
            event.consumeOnSuccess {
                srcBinButton.isEnabled = false
                srcBinEditText.isEnabled = false
                setSourceDispositionInfo(it.keys)
            }
            // The error branch reopens the bin inputs so another bin can be tried.
            event.consumeOnError { exception ->
                showErrorToast(exception.message)
                srcBinEditText.isEnabled = true
                srcBinButton.isEnabled = true
            }

        })

        srcInventorySelect.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Position 0 holds the prompt added by setSourceDispositionInfo, so it is never
                // treated as a choice. The string check below also skips the prompt if it turns up
                // at another position.
                if (position > 0) {

                    if (parent?.getItemAtPosition(position) == stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_SELECT_DISPOSITION_FROM_LIST)) {
                        return
                    }
                    val disposition = parent?.getItemAtPosition(position)
                    // Only String items are sent on; anything else is just logged.
                    if (disposition is String) {
                        viewModel.processEnteredDisposition(disposition)
                    } else {
                        VLog.w("Atleast one disposition should be selected  ")
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        // The pair's second value is the quantity that is filled in. The select is locked, the
        // quantity box is revealed and pushed on the back stack, the cursor is put after the
        // number, and completion is started.
        viewModel.selectedDispositionLiveData.observe(viewLifecycleOwner, { event ->
            event.consumeOnSuccess {
                srcInventorySelect.isEnabled = false
                srcQuantityBox.visibility = View.VISIBLE
                srcQuantityText.setText(it.second.toString())
                cachedVisible.push(srcQuantityBox.id)
                setFocus(srcQuantityText.editText, it.second.toString())
                viewModel.initiateComplete()
            }.consumeOnError {
                srcInventorySelect.isEnabled = true
                showErrorToast(it.message)
            }
        })
    }

    private fun bindQuantityBox() {

        // The written value has no tag set, so the text watcher below also submits it.
        viewModel.itemIdForQuantityScannedLiveData.observe(viewLifecycleOwner, {
            it.consumeOnSuccess {
                srcQuantityText.setText(it.toString())
                setFocus(srcQuantityText.editText, it.toString())
            }.consumeOnError {
                showErrorToast(it.message)
            }
        })


        // Each edit the user makes is submitted at once. For example, typing "12" submits 1 and
        // then 12. Unreadable text is submitted as 0.
        srcQuantityText.addTextChangedListener(TextWatcherExecutor.Builder.onTextChanged { _, _, _, _ ->
            if (srcQuantityText.tag == null)
                viewModel.submitQuantity(getQuantity())
        }.build())

        textEditorExecutor.consumeOnTextEditorActionComplete(srcQuantityText.editText) {
            processEnteredQuantity()
        }

        // The tag is set only around this write, so the capped value is shown without going back
        // through submitQuantity. Clearing it afterwards lets the user's later edits submit again.
        viewModel.maxAllowedQuantityLiveData.observe(viewLifecycleOwner, {
            it.consumeOnSuccess {
                srcQuantityText.tag = QUANTITY_TEXT_TAG_TO_AVOID_TEXT_CHANGE_EVENT
                srcQuantityText.setText(it.toString())
                setFocus(srcQuantityText.editText, it.toString())
                srcQuantityText.tag = null
            }.consumeOnError {
                showErrorToast(null)
            }
        })


        // Completion is started after both success and error. An error also shows its message.
        viewModel.enteredQuantityLiveData.observe(viewLifecycleOwner, {
            it.consumeOnSuccess {
                VLog.i("Consumed enteredQuantityLiveData", it)
                viewModel.initiateComplete()
            }.consumeOnError {
                VLog.e("Error on consuming enteredQuantityLiveData", it)
                showErrorToast(it.message)
                viewModel.initiateComplete()
            }
        })

    }

    private fun bindSourceQuantityButton() {

        // A long press points the scanner at the item scanner id again, so a scanned SKU can be
        // used to set the quantity.
        srcQuantityButton.setOnLongClickListener {
            VMetrics.addCounter("bindSourceQuantityButton", InventoryMetricKeys.ADJUSTMENT_SCAN_SKU_QUANTITY_COUNT.metricKey)
            viewModel.initialiseScanner(barcodeScanner, AdjustmentScannerId.ITEM_SCANNER_ID)
            true
        }
    }

    /**
     * A zero quantity shows an error but is still submitted, so the view model sees 0 and decides
     * what follows.
     */
    private fun processEnteredQuantity() {
        val quantity = getQuantity()
        if (quantity == 0) {
            showErrorToast(stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_INCORRECT_QUANTITY_ERROR_MESSAGE))
        }
        setFocus(srcQuantityText.editText, srcQuantityText.editText.text?.toString().orEmpty())
        viewModel.submitQuantity(quantity)
    }

    /**
     * Empty, non-numeric or out-of-range text reads as 0. For example, "abc" gives 0, "007" gives
     * 7, and "99999999999" overflows Int and also gives 0.
     */
    private fun getQuantity(): Int {
        val quantity =
            srcQuantityText.editText.text?.toString()?.toIntOrNull()
        return quantity ?: 0
    }

    /**
     * Puts the translated prompt at index 0 before the disposition names. For example, keys {A, B}
     * become [prompt, A, B], which is why the selection listener ignores position 0.
     */
    private fun setSourceDispositionInfo(disposition: Set<String>) {
        val sourceDispList = disposition.toMutableList()
        sourceDispList.add(
            0,
            stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_SELECT_DISPOSITION_FROM_LIST)
        )

        srcInventorySelect.visibility = View.VISIBLE
        cachedVisible.push(srcInventorySelect.id)

        // context!! throws if the fragment is not attached at this point.
        val dropList = MeridianSelectAdapter(context!!,
            ArrayList(sourceDispList),
            null,
            srcInventorySelect.selectType,
            null,
            null).apply {
            setLabel(
                stringTranslator.translate(VIKRETA_APP_INVENTORY_ADJUSTMENT_SELECT_SOURCE_DISPOSITION))
        }
        srcInventorySelect.setAdapter(dropList)
    }



    private fun bindSourceContainerInventoryAlert() {
        // The received value is put into the "{date}" placeholder of the translated expiration
        // message.
        viewModel.expirationEpochLiveData.observe(viewLifecycleOwner, {
            it.consumeOnSuccess {
                srcBinInventoryAlert.visibility = VISIBLE
                srcBinInventoryAlert.setMessage(stringTranslator.translate(
                    VIKRETA_APP_INVENTORY_ADJUSTMENT_EXPIRATION_DATE_TEXT,
                    "{date}" to it))
            }.consumeOnError {
                VLog.e("Error on consuming ExpirationEpochLiveData", it)
                showErrorToast(null)
            }

        })

    }

    /**
     * Moves the cursor to the end of the given text. The text must match the field's content,
     * because a selection past the field's length throws IndexOutOfBoundsException.
     */
    private fun setFocus(editText: EditText, text: String) {
        editText.requestFocus()
        editText.setSelection(text.length)
    }

    /**
     * Only the title, msku and image reach the details layout; the two null slots are left empty.
     * Item scanning stops because the SKU is now fixed.
     */
    private fun enableSkuDetailsBox(eSkuDetails: ESkuDetail) {
        skuDetailsLayout.updateSkuValues(LayoutSkuDetails(
                eSkuDetails.title,
                eSkuDetails.msku,
                null,
                null,
                eSkuDetails.imageUrl
        ))

        skuDetailsBox.visibility = View.VISIBLE
        skuBox.visibility = View.VISIBLE
        viewModel.stopScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
    }

    private fun bindResetSkuIdSelectedState() {
        // Peeks rather than consumes. The callback is bound to viewLifecycleOwner, so it is
        // removed when the view is destroyed.
        viewModel.submittedSkuIdLiveData.observe(viewLifecycleOwner, { event ->
            event.peekOnSuccess {
                VLog.i("Consumed submittedSkuIdLiveData", it)
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    // Steps back through the sections in the order they were shown
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // With nothing left to undo, the callback disables itself and
                            // dispatches back again, so the next handler (usually the activity's
                            // default) runs instead of this one.
                            if (cachedVisible.isEmpty()) {
                                isEnabled = false
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                                return
                            }
                            // The popped id picks the undo step. Each handler reverses only the
                            // section tied to that id.
                            when (cachedVisible.pop()) {
                                srcQuantityBox.id -> handleOnBackPressQuantity()
                                srcInventorySelect.id -> handleOnBackPressInventorySelectDropdown()
                                srcContainerBox.id -> handleOnBackPressSrcContainer()
                                skuIdEditText.id -> handleOnBackPressMultiSkuList()
                            }
                        }
                    }
                )
            }.peekOnError {
                showErrorToast(null)
                VLog.e("Error on consuming submittedSkuIdLiveData", it)
            }
        })
    }

    /**
     * Clears quantity, expiration and disposition in the view model and in the views, then resets
     * the select to its prompt and reopens it so another disposition can be picked.
     */
    internal fun handleOnBackPressQuantity() {
        viewModel.resetQuantity()
        srcQuantityText.setText(null)
        viewModel.resetExpiration()
        viewModel.resetSourceDisposition()
        srcQuantityBox.visibility = GONE
        srcBinInventoryAlert.visibility = GONE
        srcInventorySelect.isEnabled = true
        srcInventorySelect.setSelection(0)
        viewModel.stopScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
    }

    /**
     * In auto mode the bin was chosen before the SKU details, so the details box is hidden.
     * Otherwise the bin is cleared. Either way the bin inputs reopen.
     */
    internal fun handleOnBackPressInventorySelectDropdown() {
        if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
            skuDetailsBox.visibility = GONE
        } else {
            resetSourcecBin()
        }
        srcInventorySelect.visibility = GONE
        srcBinEditText.isEnabled = true
        srcBinButton.isEnabled = true

    }

    /**
     * In auto mode this box held the bin step that came before SKU selection, so the candidate
     * list and bin are cleared. Otherwise the SKU itself is reset and scanning restarts.
     */
    internal fun handleOnBackPressSrcContainer() {
        srcContainerBox.visibility = GONE
        if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
            hideMultiESkuList()
            resetSourcecBin()
        } else {
            resetSkuEditTextAndEnableScanner()
        }

    }

    /**
     * The SKU field's id was pushed when the id was confirmed. In auto mode the bin box goes too
     * and the SKU is reset; otherwise only the field and the candidate list are cleared.
     */
    internal fun handleOnBackPressMultiSkuList() {
        if (viewModel.enableAutoMerchantSelectionForInventoryAdjustment()) {
            srcContainerBox.visibility = GONE
            resetSkuEditTextAndEnableScanner()
        } else {
            skuIdEditText.isEnabled = true
            skuIdEditText.setText(null)
            hideMultiESkuList()
        }
    }

    private fun hideMultiESkuList() {
        multiESkuLayout.resetList()
        multiESkuScrollView.visibility = GONE
    }

    private fun resetSourcecBin(){
        viewModel.resetBin()
        srcBinEditText.setText(null)

    }

    /**
     * Clears the bin text and the selected item id, hides the details box and points the scanner
     * back at the item scanner id for a new scan.
     */
    private fun resetSkuEditTextAndEnableScanner() {
        srcBinEditText.setText(null)
        skuIdEditText.isEnabled = true
        skuDetailsBox.visibility = GONE
        viewModel.resetSelectedItemId()
        viewModel.initialiseScanner(barcodeScanner, AdjustmentScannerId.ITEM_SCANNER_ID)
    }

}
