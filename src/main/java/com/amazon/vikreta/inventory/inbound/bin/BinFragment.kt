/*
 * Runs the bin step's screen. Scans, typed entries and choices from the recommended list all go
 * through processEnteredBin, which rejects a blank bin and otherwise hands the bin to the view
 * model. The view model's enteredBinLiveData then fills the field and shows and enables the
 * inbound button, and a click on that button stops scanning and completes the step. Scanning
 * follows the screen: it starts on resume once camera permission is held and stops on pause and on
 * submit. A failed result re-enables the button and restarts scanning.
 */
package com.amazon.vikreta.inventory.inbound.bin

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.select.MeridianSelect
import com.amazon.meridian.select.MeridianSelectAdapter
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.R
import com.amazon.vikreta.inventory.data.shared.BinItemInfo
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileDisplayableExceptionTranslator
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout
import com.amazon.vikreta.widgets.productdetails.data.LayoutSkuDetails
import javax.inject.Inject

/**
 * The bin step of quick inbound: shows the item and the bins that already hold it, and takes a
 * scanned, typed or chosen bin. Inbound completes the step; the activity then receives the item
 * into that bin and reports the result through [BinFragmentViewModel.setResult].
 */
class BinFragment : BaseFragment<BinFragmentViewModel>() {
    companion object {
        /**
         * The request code is compared only in onRequestPermissionsResult, to pick out this
         * fragment's camera request.
         */
        private const val CAMERA_PERMISSION: String = Manifest.permission.CAMERA
        private const val CAMERA_PERMISSION_REQUEST: Int = 0
    }

    @Inject
    lateinit var textEditorExecutor: TextEditorExecutor

    @Inject
    lateinit var vikretaMobileDisplayableExceptionTranslator: VikretaMobileDisplayableExceptionTranslator

    @Inject
    lateinit var skuDetailsLayout: SkuDetailsLayout

    /**
     * Hosts the scanner view that the view model attaches in init.
     */
    private lateinit var binScanner: FrameLayout

    internal lateinit var binIdEditText: MeridianInput

    private lateinit var orLabel: MeridianText

    internal lateinit var recommendedBinSelect: MeridianSelect

    internal lateinit var inboundButton: MeridianButton

    /**
     * Set when the camera request is refused; while it is set, requestCameraPermission stops
     * asking, so a resume after a refusal does not show the dialog again.
     */
    private var permissionDeniedOnce = false

    override fun getContentView(): Int = R.layout.bin_fragment

    override fun init(view: View) {
        initViewComponents(view)
        // The scanner is only attached here; scanning itself starts in requestCameraPermission
        // once the camera is allowed.
        viewModel.initializeScanner(binScanner as ViewGroup)
        bindBinStateData()
        bindBinEditText()
        bindRecommendedBinSelect()
        bindSubmittedBinMessage()
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, since the permission can change while the screen is away.
        requestCameraPermission()
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the screen is not in front; the next onResume starts it again.
        viewModel.stopScanning()
    }

    private fun requestCameraPermission() {
        // Without the permission scanning stays off, and the answer to the request arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionDeniedOnce) requestPermissions(arrayOf(CAMERA_PERMISSION), CAMERA_PERMISSION_REQUEST)
        } else {
            viewModel.startScanning()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty grantResults means the request was interrupted, and it counts as a refusal
            // here.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionDeniedOnce = false
                viewModel.startScanning()
            } else {
                permissionDeniedOnce = true
            }
        } else {
            // Requests with other codes go to the base handling untouched.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun initViewComponents(view: View) {
        binScanner = view.findViewById(R.id.bin_scanner)
        skuDetailsLayout.initSkuLayout(view)
        binIdEditText = view.findViewById(R.id.bin_id_edit_text)
        binIdEditText.setHint(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_SCAN_OR_ENTER_BIN_HINT))
        orLabel = view.findViewById(R.id.bin_or_label)
        orLabel.text = stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_OR_LABEL)
        recommendedBinSelect = view.findViewById(R.id.recommended_bin_select)
        inboundButton = view.findViewById(R.id.inbound_button)
        inboundButton.text = stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_RECEIVE_ACTION_BUTTON_TEXT)
        inboundButton.setOnClickListener {
            // Disabled until the result arrives, so one bin is received once.
            inboundButton.isEnabled = false
            // A scan arriving during the submit would go through enteredBinLiveData and re-enable
            // the button, so scanning stops first.
            viewModel.stopScanning()
            viewModel.initiateComplete()
        }
    }

    /**
     * Shows the item and the recommended bins. With no bins holding the item, only bin entry is
     * offered.
     */
    private fun bindBinStateData() {
        viewModel.binStateDataLiveData.observe(viewLifecycleOwner) { event ->
            event.peekOnSuccess { binStateData ->
                binStateData.skuInfo?.let {
                    // Without skuInfo the item panel keeps what it showed; the bins are still set.
                    skuDetailsLayout.updateSkuValues(LayoutSkuDetails(it.title, it.msku, it.asin, it.channelSku, it.imageUrl))
                }
                // A null list is treated as empty, which hides the list and the or label.
                setRecommendedBins(binStateData.recommendedBinList.orEmpty())
            }.peekOnError {
                VLog.e("Error on consuming binStateDataLiveData", it)
                showErrorToast(it.message)
            }
        }
    }

    private fun setRecommendedBins(bins: List<BinItemInfo>) {
        val visibility = if (bins.isEmpty()) View.GONE else View.VISIBLE
        orLabel.visibility = visibility
        recommendedBinSelect.visibility = visibility
        // The prompt goes at index 0 and the selection listener ignores it.
        val binIds = ArrayList<String>()
        binIds.add(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_SELECT_BIN_FROM_LIST))
        // A bin holding several lots of the item comes once per lot; it is offered once.
        bins.map { it.containerId }.distinct().forEach { binIds.add(it) }
        // For containers A, A and B the adapter gets the prompt, A and B, so position 1 is A and
        // position 2 is B.
        recommendedBinSelect.setAdapter(
            MeridianSelectAdapter(requireContext(), binIds, null, recommendedBinSelect.selectType, null, null).apply {
                setLabel(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_SELECT_BIN))
            }
        )
    }

    private fun bindBinEditText() {
        // A null scan becomes an empty string and so ends in the blank-bin error; isScanned is
        // true only on this path.
        viewModel.binIdScannedLiveData.observe(viewLifecycleOwner) { event ->
            event.consumeOnSuccess {
                processEnteredBin(it.orEmpty(), true)
            }.consumeOnError {
                showErrorToast(it.message)
            }
        }
        // Typed bins are taken when the keyboard action is pressed, not on each keystroke.
        textEditorExecutor.consumeOnTextEditorActionComplete(binIdEditText.editText) { textView ->
            processEnteredBin(textView.text.toString(), false)
        }
        // After a bin is accepted this is where the inbound button is shown and enabled; it also
        // clears any error left by a blank entry.
        viewModel.enteredBinLiveData.observe(viewLifecycleOwner) { event ->
            event.peekOnSuccess { binId ->
                binIdEditText.setText(binId)
                binIdEditText.setError(false)
                inboundButton.visibility = View.VISIBLE
                inboundButton.isEnabled = true
            }
        }
    }

    private fun bindRecommendedBinSelect() {
        recommendedBinSelect.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the prompt.
                val binId = parent?.getItemAtPosition(position)
                // The String check also skips a null parent, and choosing the prompt does nothing.
                if (position > 0 && binId is String) {
                    // Counted only for choices from the list, not for scans or typed bins.
                    VMetrics.addCounter("bindRecommendedBinSelect", InventoryMetricKeys.SELECT_BIN_COUNT.metricKey)
                    processEnteredBin(binId, false)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    /**
     * A blank bin leaves the field in error and scanning on; any other bin becomes the step's bin.
     */
    private fun processEnteredBin(binId: String, isScanned: Boolean) {
        // Spaces alone count as blank, so an entry of two spaces is rejected too.
        if (binId.isBlank()) {
            showErrorToast(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_EMPTY_BIN_ERROR_MESSAGE))
            binIdEditText.setError(true)
            // Scanning is restarted so the user can scan again after the rejected entry.
            viewModel.startScanning()
            return
        }
        viewModel.updateBinDetails(binId, isScanned)
    }

    /**
     * A failed inbound shows its message and lets the user try again; a successful one is closed by
     * the activity.
     */
    private fun bindSubmittedBinMessage() {
        viewModel.submittedBinMessage.observe(viewLifecycleOwner) { event ->
            event.consumeOnSuccess { actionResult ->
                if (!actionResult.isSuccessful) {
                    showErrorToast(actionResult.message)
                    // Re-enabling undoes the disable done on submit, so the same or another bin
                    // can be sent again.
                    inboundButton.isEnabled = true
                    viewModel.startScanning()
                }
            }
        }
    }
}
