/*
 * Pairs pick list details with bin item details so both travel as one value.
 */
package com.amazon.vikreta.orders.pick.details.data

import com.amazon.vikreta.orders.pick.data.model.BinItemDetailsList
import com.amazon.vikreta.orders.pick.data.model.PickListDetails

data class PickListAndBinItemDetails(val pickListDetails: PickListDetails,
                                     val binItemDetailsList: BinItemDetailsList)
