/*
 * Contract for fetching an item's bins and MRP values as Singles.
 */
package com.amazon.vikreta.inventory.data.shared

import io.reactivex.rxjava3.core.Single

interface InventoryDataSource {

    fun getBinsForItem(esku: String, wsku: String? = null): Single<List<BinItemInfo>>

    fun getMrpsForItem(esku: String): Single<ArrayList<Double>>
}
