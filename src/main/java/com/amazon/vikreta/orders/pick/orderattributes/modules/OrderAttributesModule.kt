/*
 * Module that supplies one OrderAttributesHelper per VikretaOrdersApplicationScope component,
 * built with the injected translator, so everything in that scope shares the same instance.
 */
package com.amazon.vikreta.orders.pick.orderattributes.modules

import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper
import com.amazon.vikreta.orders.scopes.VikretaOrdersApplicationScope
import dagger.Module
import dagger.Provides

@Module
class OrderAttributesModule {
    @Provides
    @VikretaOrdersApplicationScope
    fun providesOrderAttributesHelper(stringTranslator: StringTranslator) = OrderAttributesHelper(stringTranslator)
}
