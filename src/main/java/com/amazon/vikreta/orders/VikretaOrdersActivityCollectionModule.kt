/*
 * Groups the pick and manage-orders activity modules into one Dagger module for
 * VikretaOrdersComponent to include.
 */
package com.amazon.vikreta.orders

import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivityModule
import com.amazon.vikreta.orders.pick.PickActivityCollectionModule

import dagger.Module

@Module(
    includes = [
        PickActivityCollectionModule::class,
        ManageOrdersActivityModule::class
    ]
)
class VikretaOrdersActivityCollectionModule
