package com.amazon.vikreta.orders.pick.data.model

/**
 * Carries the pick list settings used while fetching pick tasks
 *
 * @property batchSize - the configured batch amount [optional]
 * @property multiShipmentBatchSize - the configured batch amount for
 * multi-shipment [optional]
 * @property singleShipmentBatchSize - the configured batch amount for
 * single-shipment [optional]
 * @property singleAndMultiShipmentBatchSize - the configured batch amount for
 * single and multi-shipment together [optional]
 * @property areFiltersEnabled - true when filters are enabled [required]
 * @property areSingleAndMultiSeparated - true when single and multi-shipments
 * are kept separate [required]
 */
data class PickListSettings(
    val batchSize: Int? = null,
    val multiShipmentBatchSize: Int? = null,
    val singleShipmentBatchSize: Int? = null,
    val singleAndMultiShipmentBatchSize: Int? = null,
    val areFiltersEnabled: Boolean,
    val areSingleAndMultiSeparated: Boolean
)
