/*
 * Screen that scans a pick list ID with the camera. On view creation it gives its scanner
 * container to the view model and starts observing scan events. Each resume checks camera
 * permission and starts scanning once it is granted, and each pause stops scanning. A blank scan
 * shows an error and turns the scanner back on. A non-blank scan is stored on the view model and
 * completion is started, and scanner errors arrive as error events shown in a toast.
 */
package com.amazon.vikreta.orders.pick.scan

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R

class ScanPickListFragment : BaseFragment<ScanPickListFragmentViewModel>() {
    companion object {
        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        private const val CAMERA_PERMISSION_REQUEST = 0
    }

    /**
     * Looked up through requireView on every access, so it can only be used while the fragment's
     * view exists.
     */
    private val pickListIdScanner: FrameLayout
        get() = requireView().findViewById(R.id.pick_list_scanner)

    // Stops re-prompting for the camera on every resume once the user has denied it.
    private var permissionDeniedOnce: Boolean = false

    override fun init(view: View) {
        initializeScanner()
        initScannedPickTaskObservable()
    }

    override fun getContentView(): Int = R.layout.scan_pick_list_fragment_layout

    override fun onResume() {
        super.onResume()
        requestCameraPermission()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopScanning()
    }

    /**
     * After a denial this does not prompt again on resume. If the permission is later granted
     * elsewhere, the check passes and scanning starts on the next resume.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSION) != PERMISSION_GRANTED) {
            if (!permissionDeniedOnce) {
                requestPermissions(arrayOf(CAMERA_PERMISSION), CAMERA_PERMISSION_REQUEST)
            }
        } else {
            onCameraPermissionGranted()
        }
    }

    private fun onCameraPermissionGranted() {
        viewModel.startScanning()
    }

    /**
     * An empty grantResults array, which happens when the request is interrupted, counts as a
     * denial. Any other request code goes to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                    permissionDeniedOnce = false
                    onCameraPermissionGranted()
                } else {
                    permissionDeniedOnce = true
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun initializeScanner() {
        viewModel.initialiseScanner(pickListIdScanner)
    }

    private fun initScannedPickTaskObservable() {
        viewModel.getPicklistIdScannedLiveData().observe(viewLifecycleOwner, Observer {
            it.consumeOnSuccess { input ->
                if (input.isBlank()) {
                    showErrorToast(stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_SCANNER_EMPTY_PICKLIST_ID_ERROR_MESSAGE))
                    viewModel.startScanning()
                } else {
                    viewModel.updateScannedPickListId(input)
                    viewModel.initiateComplete()
                }
            }.consumeOnError {
                VLog.e("Error on consuming picklistId scanned liveData ", throwable = it)
                showErrorToast(it.message)
            }
        })
    }
}
