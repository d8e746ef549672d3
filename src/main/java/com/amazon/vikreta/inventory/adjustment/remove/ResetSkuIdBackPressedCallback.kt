package com.amazon.vikreta.inventory.adjustment.remove

import androidx.activity.OnBackPressedCallback

/**
 * Unwinds the fragment's cachedVisible stack of view ids, one entry per back press. It starts
 * enabled.
 */
class ResetSkuIdBackPressedCallback(
    private val fragment: RemoveFragment
) : OnBackPressedCallback(true) {
    /**
     * Override to handle the back press callback.
     * The logic to reset the highest visible view will be placed here.
     * */
    override fun handleOnBackPressed() {
        /* If no more visible view to reset, disable the call back and skip */
        if (fragment.cachedVisible.isEmpty()) {
            // Once this callback is disabled, later back presses go to other callbacks or to the
            // default handling.
            this.isEnabled = false
            return
        }
        val component = fragment.cachedVisible.peek()

        // If the top id matches no branch, nothing is popped or reset, and the callback stays
        // enabled.
        when (component) {
            fragment.srcQuantityBox.id -> {
                fragment.cachedVisible.pop()
                fragment.handleOnBackPressQuantity()
            }

            fragment.srcInventorySelect.id -> {
                fragment.cachedVisible.pop()
                fragment.handleOnBackPressInventorySelectDropdown()
            }

            fragment.srcContainerBox.id -> {
                fragment.cachedVisible.pop()
                fragment.handleOnBackPressSrcContainer()
                /* Keep back press enabled only in auto merchant selection mode */
                this.isEnabled = fragment.viewModel.enableAutoMerchantSelectionForInventoryAdjustment()
            }

            fragment.skuIdEditText.id -> {
                fragment.cachedVisible.pop()
                fragment.handleOnBackPressMultiSkuList()
                /** Disable callback only when [skuIdEditText] is present in cache */
                this.isEnabled = false
            }
        }
    }
}
