/*
 * Supplies a DimensionDetailsLayout built from the injected StringTranslator, with one instance
 * kept per VikretaMobileWidgetsActivityScope component.
 */
package com.amazon.vikreta.widgets.dimension.modules

import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.DimensionDetailsLayout
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsActivityScope

import dagger.Module
import dagger.Provides

/**
 * Module to update the activity scope instances
 */
@Module
class DimensionActivityModule {

    /**
     * Because of the scope annotation, every request inside one activity component gets the same
     * layout, not a new one.
     */
    @VikretaMobileWidgetsActivityScope
    @Provides
    fun providesDimensionDetailsLayout(stringTranslator: StringTranslator)
            = DimensionDetailsLayout(stringTranslator)

}
