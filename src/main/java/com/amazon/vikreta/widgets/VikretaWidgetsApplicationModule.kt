package com.amazon.vikreta.widgets

import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule
import com.amazon.vikreta.widgets.expiry.modules.ExpiryModule
import com.amazon.vikreta.widgets.productdetails.modules.ProductDetailsModule
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsApplicationScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Application scoped module.
 */
@Module(
    includes = [
        DimensionModule::class,
        ExpiryModule::class,
        ProductDetailsModule::class
    ]
)
class VikretaWidgetsApplicationModule {

    /**
     * This Method is a workaround for the dagger eager initialization.
     * The widget TranslatorStringIds are registered with the translator in this method.
     * @param stringTranslator
     * @return - the throw away object of eager loaded stringIdSet.
     */
    @Provides
    @VikretaMobileWidgetsApplicationScope
    @Named("widgets.eagerInitialization")
    fun eagerInitialization(stringTranslator: StringTranslator): Void? {
        // values() registers every widget string id, so a new enum entry is picked up without
        // editing this module.
        stringTranslator.addToTranslationStringIdSet(VikretaWidgetsStringTranslatorIds.values().toList())
        // The binding exists only for the registration side effect above; Void has no usable
        // instance, so null is returned.
        return null
    }
}
