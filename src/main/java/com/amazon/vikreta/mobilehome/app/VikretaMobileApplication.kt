/*
 * Builds the Dagger graph for the app. Five feature components are created lazily, at most once
 * per application instance, and passed into the home component that injects this application. The
 * private provide methods use the lateinit fields as a shared cache, so the core component built
 * for widgets is the same one handed to inventory, orders and the home component.
 * DaggerApplication calls applicationInjector during startup, which creates the home component,
 * runs its eager initialization and then injects this object.
 */
package com.amazon.vikreta.mobilehome.app

import com.amazon.vikreta.devices.DaggerVikretaDevicesComponent
import com.amazon.vikreta.devices.VikretaDevicesComponent
import com.amazon.vikreta.devices.VikretaDevicesModule
import com.amazon.vikreta.inventory.DaggerVikretaInventoryComponent
import com.amazon.vikreta.inventory.VikretaInventoryComponent
import com.amazon.vikreta.mobilecore.DaggerVikretaCoreComponent
import com.amazon.vikreta.mobilecore.VikretaCoreComponent
import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import com.amazon.vikreta.mobilecore.sitemap.SitemapData
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule
import com.amazon.vikreta.mobilehome.sitemapping.SiteMapping
import com.amazon.vikreta.orders.DaggerVikretaOrdersComponent
import com.amazon.vikreta.orders.VikretaOrdersComponent
import com.amazon.vikreta.widgets.DaggerVikretaWidgetsComponent
import com.amazon.vikreta.widgets.VikretaWidgetsComponent

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class VikretaMobileApplication : DaggerApplication() {

    /**
     * Each field is filled by its provide method on first request and reused afterwards; reading
     * one directly before that throws UninitializedPropertyAccessException.
     */
    private lateinit var devicesComponent: VikretaDevicesComponent
    private lateinit var inventoryComponent: VikretaInventoryComponent
    private lateinit var coreComponent: VikretaCoreComponent
    private lateinit var widgetsComponent: VikretaWidgetsComponent
    private lateinit var ordersComponent: VikretaOrdersComponent

    /**
     * Key component of the system. The function to inject the application.
     *
     * @return A [AndroidInjector] to be used to inject the application.
     */
    override fun applicationInjector(): AndroidInjector<out VikretaMobileApplication> {
        // The arguments are evaluated in the listed order, so devices and core are built first.
        // Widgets, inventory and orders then reuse those cached instances instead of making new
        // ones.
        val component = DaggerVikretaHomeComponent.builder()
            .application(this)
            .vikretaDevicesComponent(provideDevicesComponent())
            .vikretaMobileCoreComponent(provideCoreComponent())
            .vikretaMobileWidgetsComponent(provideWidgetsComponent())
            .vikretaMobileInventoryComponent(provideInventoryComponent())
            .vikretaOrdersComponent(provideOrdersComponent())
            .build()

        // Eager initialization runs before injection, so registrations such as the home string IDs
        // exist before this application's members are injected.
        component.eagerInitialization()
        component.inject(this)

        return component
    }

    private fun provideDevicesComponent(): VikretaDevicesComponent {
        // The isInitialized guard means repeated calls return the same component, and the same
        // pattern is used in each provide method below.
        if (!::devicesComponent.isInitialized) {
            devicesComponent = DaggerVikretaDevicesComponent.builder()
                .vikretaDevicesModule(VikretaDevicesModule(this))
                .build()
        }
        return devicesComponent
    }

    private fun provideCoreComponent(): VikretaCoreComponent {
        if (!::coreComponent.isInitialized) {
            // Core depends on no other component, and its config and sitemap modules are built
            // from the values assembled in buildAppDetails and buildSitemapData.
            coreComponent =
                    DaggerVikretaCoreComponent.builder().configModule(ConfigModule(applicationContext, buildAppDetails()))
                        .sitemapModule(SitemapModule(buildSitemapData()))
                        .build()
        }
        return coreComponent
    }

    private fun provideWidgetsComponent(): VikretaWidgetsComponent {
        if (!::widgetsComponent.isInitialized) {
            // Widgets depends only on core, so this call either builds core or returns the cached
            // instance.
            widgetsComponent =
                DaggerVikretaWidgetsComponent
                    .builder()
                    .vikretaMobileCoreComponent(provideCoreComponent())
                    .build()
        }
        return widgetsComponent
    }

    private fun provideInventoryComponent(): VikretaInventoryComponent {
        if (!::inventoryComponent.isInitialized) {
            // Inventory and orders take the same three upstream components, and because every
            // provider caches, both share one devices, one core and one widgets instance.
            inventoryComponent =
                DaggerVikretaInventoryComponent.builder()
                    .vikretaDevicesComponent(provideDevicesComponent())
                    .vikretaMobileCoreComponent(provideCoreComponent())
                    .vikretaMobileWidgetsComponent(provideWidgetsComponent())
                    .build()
        }
        return inventoryComponent
    }

    private fun provideOrdersComponent(): VikretaOrdersComponent {
        if (!::ordersComponent.isInitialized) {
            ordersComponent =
                DaggerVikretaOrdersComponent.builder()
                    .vikretaDevicesComponent(provideDevicesComponent())
                    .vikretaMobileCoreComponent(provideCoreComponent())
                    .vikretaMobileWidgetsComponent(provideWidgetsComponent())
                    .build()
        }
        return ordersComponent
    }

    /**
     * Build the application details required by [ConfigModule].
     *
     * @return [AppDetails].
     */
    private fun buildAppDetails(): AppDetails {
        // This reads the string resource named by the manifest label, so it holds the label text,
        // not the package name. If the label is a literal instead of a resource, labelRes is 0 and
        // getString throws.
        val appPackage = applicationContext.getString(applicationContext.applicationInfo.labelRes)
        // The arguments are positional and follow AppDetails' constructor order, with the build
        // type fixed to PROD.
        return AppDetails(
            28,
            "13.1",
            appPackage,
            "VikretaMobile",
            "APP_ID_PLACEHOLDER",
            "Android",
            AppBuildType.PROD
        )
    }

    /**
     * Build the sitemap data to be used by the sitemap module.
     *
     * @return The [SitemapData] instance.
     */
    private fun buildSitemapData(): SitemapData {
        // Passes the three SiteMapping constants positionally, so their order must follow
        // SitemapData's constructor parameters.
        return SitemapData(
            SiteMapping.SITEMAP_DEFINATION,
            SiteMapping.HOME_ACTIVITY,
            SiteMapping.START_ACTIVITY
        )
    }
}
