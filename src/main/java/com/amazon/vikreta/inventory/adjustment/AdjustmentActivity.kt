/*
 * Runs the inventory adjustment screen. init wires the submit button, loads a RemoveFragment into
 * the container and subscribes to view-model events. When the fragment reports completion, the
 * quantity decides whether submit is shown, and an MRP-gated wsku lookup may start. A submit click
 * calls adjustInventory. Success relaunches this same activity with the result as an extra, and
 * failure shows an error toast.
 */
package com.amazon.vikreta.inventory.adjustment

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.amazon.meridian.button.MeridianButton
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.R
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentType
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment
import com.amazon.vikreta.mobilecore.base.BaseActivity

/**
 * @AdjustmentActivity : Contains AdjustmentActivity UI of VikretaInventory App.
 */

class AdjustmentActivity : BaseActivity<AdjustmentActivityViewModel>() {
    /**
     * Assigned in initializeViews. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var submitButton: MeridianButton

    /**
     * Order matters: initializeViews must run first because the observers registered by the next
     * two calls read submitButton.
     */
    override fun init(intent: Intent) {
        initializeViews()
        initRemoveFragment()
        initAdjustment()
    }

    override fun getContentView() = R.layout.adjustment_activity

    private fun initRemoveFragment() {

        // The view model loads the fragment into the container's id and the result is cast. A
        // non-RemoveFragment result would throw ClassCastException.
        val removeFragment =
            with(viewModel) {
                loadFragment(
                    RemoveFragment::class.java,
                    findViewById<FrameLayout>(R.id.fragment_container).id
                ) as RemoveFragment
            }

        viewModel.performRemoveFragmentTransaction(removeFragment)

        // On success, this finishes the current screen and opens a fresh instance of itself with
        // the success value as an extra, so adjustment state starts over.
        viewModel.clickedSubmitLiveDataEvent.observe(this, Observer {
            it.peekOnSuccess {
                submitButton.visibility = View.GONE
                startActivity(
                    Intent(this@AdjustmentActivity, AdjustmentActivity::class.java)
                        .apply {
                            putExtra(
                                "BaseActivitySuccessToastMessageKey",
                                it
                            )
                        }
                )
                finish()
            }.peekOnError {
                showErrorToast(it.message)
                VLog.e("Cannot Swap remove fragment", it)
            }
        })
        // A fetched wsku result is copied into the view model's adjustment state data. Errors are
        // only logged.
        viewModel.populateWskuInStateData.observe(this) {
            it.consumeOnSuccess {
                viewModel.setWskuInStateData(it)
            }.consumeOnError {
                VLog.e("Failed to set wsku field in AdjustmentStateData", it)
            }
        }
    }

    private fun initializeViews() {
        submitButton = findViewById(R.id.submit_details)
        submitButton.text =
            stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_ADJUST_ACTION_BUTTON_TEXT)
    }

    private fun initAdjustment() {
        viewModel.removeFragmentCompletedSingleLiveEvent.observe(this) {
            it.consumeOnSuccess {
                // Any nonzero quantity, including a negative one, shows and enables submit. Zero
                // hides and disables it.
                if (it.quantity != 0) {
                    submitButton.visibility = View.VISIBLE
                    setSubmitButtonState(true)
                } else {
                    submitButton.visibility = View.GONE
                    setSubmitButtonState(false)
                }
                // The `!!` operators make esku and sourceBinId preconditions here. If either is
                // null when the fetch condition holds, a NullPointerException is thrown.
                if (shouldFetchWskuList(it.selectedSku?.hasMRP)) {
                    viewModel.getWskuForItem(
                        it.selectedSku?.esku!!,
                        it.sourceBinId!!
                    )
                }
            }

            it.consumeOnError {
                VLog.e("Error in consuming removeFragment Completed Single live event")
            }
        }
        submitButton.setOnClickListener {
            viewModel.adjustInventory()
        }
    }


    /**
     * Sets enabled and clickable together so the two flags never disagree.
     */
    private fun setSubmitButtonState(state: Boolean) {
        submitButton.isEnabled = state
        submitButton.isClickable = state
    }

    /**
     * Null hasMRP counts as false and short-circuits the check, so the view model is not queried.
     * For hasMRP=true the result is true only when MRP is enabled for non-pharma and the
     * adjustment type string differs from FOUND's.
     */
    private fun shouldFetchWskuList(hasMRP: Boolean?): Boolean {
        return (hasMRP ?: false) &&
                viewModel.isMrpEnabledForNonPharma() &&
                viewModel.getAdjustmentType() != AdjustmentType.FOUND.adjustmentType.toString()
    }
}
