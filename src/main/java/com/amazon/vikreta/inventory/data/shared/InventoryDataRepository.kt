/*
 * Forwards bin and MRP lookups to the data source it was given, returning that source's Singles
 * without mapping or caching them.
 */
package com.amazon.vikreta.inventory.data.shared

import io.reactivex.rxjava3.core.Single

class InventoryDataRepository(inventoryDataSource: InventoryDataSource) {

    private var inventoryDataSource = inventoryDataSource

    fun getBinsForItem(esku: String, wsku: String?): Single<List<BinItemInfo>> {
        // A null wsku is passed on unchanged.
        return inventoryDataSource.getBinsForItem(esku, wsku)
    }

    fun getMrpsForItem(esku: String): Single<ArrayList<Double>> {
        return inventoryDataSource.getMrpsForItem(esku)
    }
}
