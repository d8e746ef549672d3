/*
 * Hosts the quick inbound steps in one container and moves between them by observing the view
 * model's one-shot events. Each completion event loads the next fragment into
 * R.id.fragment_container and hands it to the view model, which wires its start state and
 * completion. The SKU fragment is kept in a field because the dimension step returns to it. Failed
 * events show an error toast, but a failed receive is only logged, since the bin step shows that
 * error itself.
 */
package com.amazon.vikreta.inventory.inbound.quickinbound

import android.content.Intent
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.inventory.R
import com.amazon.vikreta.inventory.inbound.bin.BinFragment
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment
import com.amazon.vikreta.mobilecore.base.BaseActivity
import com.amazon.vikreta.widgets.dimension.DimensionFragment
import com.amazon.vikreta.widgets.expiry.ExpiryFragment

/**
 * Quick inbound: the SKU step, the dimension step when the item's dimensions are edited, the
 * expiry step for an expirable item, then the bin step, which receives the item into a bin.
 */
class QuickInboundActivity : BaseActivity<QuickInboundViewModel>() {
    /**
     * Kept so the dimension step can hand its result back to this same instance.
     */
    private lateinit var skuFragment: SkuFragment

    override fun getContentView() = R.layout.quick_inbound_activity

    override fun init(intent: Intent) {
        initSkuFragment()
        initQuickInbound()
    }

    private fun initSkuFragment() {
        skuFragment = loadFragment(SkuFragment::class.java, R.id.fragment_container)
        viewModel.performSkuFragmentTransaction(skuFragment)
    }

    private fun initQuickInbound() {
        viewModel.editDimensionLinkClickedSingleLiveEvent.observe(this) {
            it.consumeOnSuccess {
                viewModel.performDimensionFragmentTransaction(
                    loadFragment(DimensionFragment::class.java, R.id.fragment_container))
            }
        }
        viewModel.dimensionFragmentCompletedSingleLiveEvent.observe(this) {
            it.consumeOnSuccess { dimensionFragmentStateData ->
                // Back to the SKU step, which goes on with the updated dimensions.
                supportFragmentManager.popBackStack()
                viewModel.resumeSkuFragmentWithDimensions(skuFragment, dimensionFragmentStateData)
            }.consumeOnError {
                showErrorToast(it.message)
            }
        }
        viewModel.skuFragmentCompletedSingleLiveEvent.observe(this) {
            it.consumeOnSuccess {
                // Both branches lead to loadBinsForItem, so the bin step always comes after the
                // bins are fetched.
                if (viewModel.isExpiryStepRequired()) {
                    viewModel.performExpiryFragmentTransaction(
                        loadFragment(ExpiryFragment::class.java, R.id.fragment_container))
                } else {
                    viewModel.loadBinsForItem()
                }
            }.consumeOnError {
                showErrorToast(it.message)
            }
        }
        viewModel.expiryFragmentCompletedSingleLiveEvent.observe(this) {
            it.consumeOnSuccess {
                viewModel.loadBinsForItem()
            }.consumeOnError {
                showErrorToast(it.message)
            }
        }
        // The bin step is loaded only after the bins arrive, so it starts with its list ready; a
        // failed fetch loads no fragment and shows a toast on the current step.
        viewModel.binListLoadedSingleLiveEvent.observe(this) {
            it.consumeOnSuccess {
                viewModel.performBinFragmentTransaction(
                    loadFragment(BinFragment::class.java, R.id.fragment_container))
            }.consumeOnError {
                showErrorToast(it.message)
            }
        }
        viewModel.receiveAndStoreCompletedSingleLiveEvent.observe(this) {
            it.consumeOnSuccess { message ->
                // As AdjustmentActivity does: a fresh quick inbound shows the success message, and
                // Back does not return to the received item.
                startActivity(
                    Intent(this, QuickInboundActivity::class.java)
                        .putExtra(SUCCESS_TOAST_MESSAGE_INTENT_KEY, message)
                )
                finish()
            }.consumeOnError {
                VLog.e("Failed to receive and store", it)
            }
        }
    }
}
