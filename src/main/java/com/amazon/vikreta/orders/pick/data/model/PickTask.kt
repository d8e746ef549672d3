package com.amazon.vikreta.orders.pick.data.model

/**
 * Class to carry the information (data) about a single pick task
 *
 * @property id - Id value of this pick task [optional]
 * @property warehouseId - Warehouse id value of the pick task [optional]
 * @property creatorUserId - Id value of the user who created the pick task [optional]
 * @property pickerUserId - Id value of the picker of this pick task [optional]
 * @property status - Status of this pick task [optional]
 * @property pickTool - the pick tool of this pick task [optional]
 * @property pickTaskType - what the pick task "type" is [optional]
 * @property expectedShipEpoch - epoch time for when these pick task items are
 * expected to ship [optional]
 * @property creationEpoch - epoch time when this pick task was created [optional]
 * @property requestedItems - list of pick task requested items [required]
 * @property attributes - extra attributes of a pick task
 */
data class PickTask(
    val id: String? = null,
    val warehouseId: String? = null,
    val creatorUserId: String? = null,
    val pickerUserId: String? = null,
    val status: String? = null,
    val pickTool: String? = null,
    val pickTaskType: String? = null,
    val expectedShipEpoch: Long? = null,
    val creationEpoch: Long? = null,
    val requestedItems: List<PickTaskRequestedItem> = listOf(),
    val attributes: PickTaskAttributes = PickTaskAttributes()
)
