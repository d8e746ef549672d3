package com.amazon.vikreta.widgets

import com.amazon.vikreta.mobilecore.VikretaCoreComponent
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository
import com.amazon.vikreta.widgets.expiry.WarehouseTimezone
import com.amazon.vikreta.widgets.productdetails.MultiESkuLayout
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsApplicationScope

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.annotation.Nullable
import javax.inject.Named

/**
 * Execution Scope and App component to bind injection as per the
 * application module. One who wants to use this will have to expose the
 * class which they wanted to use in interface.
 **/
@VikretaMobileWidgetsApplicationScope
@Component(
    modules = [AndroidSupportInjectionModule::class, VikretaWidgetsApplicationModule::class],
    dependencies = [VikretaCoreComponent::class]
)
interface VikretaWidgetsComponent {

    fun skuDetailsLayout(): SkuDetailsLayout
    fun multiESkuLayout(): MultiESkuLayout
    fun dimensionFragmentViewModelManager(): DimensionFragmentViewModelManager
    fun dimensionUpdateRepository(): DimensionUpdateRepository
    fun mLDimensionRecommendationManager(): MLDimensionRecommendationManager
    fun warehouseTimezone(): WarehouseTimezone

    /**
     * Builder for the [VikretaWidgetsComponent] which requires [VikretaCoreComponent] to be supplied.
     */
    @Component.Builder
    interface Builder {
        /**
         * Adds the core dependencies to builder.
         */
        fun vikretaMobileCoreComponent(
            vikretaCoreComponent: VikretaCoreComponent
        ): Builder

        /**
         * Builds the component.
         */
        fun build(): VikretaWidgetsComponent
    }

    /**
     * Workaround method to Eagerly initialize the components.
     */
    @Nullable
    @Named("widgets.eagerInitialization")
    fun eagerInitialization(): Void?
}
