/*
 * Defines the root Dagger graph for the mobile core layer, built from Android support injection,
 * the core module, the application module and the scheduler module. Each accessor exposes one
 * binding to code outside the graph, and components that depend on this one can see only the types
 * listed here. Qualified accessors must repeat the @Named value of their binding, or Dagger cannot
 * resolve them. The nested builder lets a caller supply its own SitemapModule and ConfigModule
 * instances before build() creates the component.
 */
package com.amazon.vikreta.mobilecore

import com.amazon.vikreta.commons.appupdate.InAppUpdate
import com.amazon.vikreta.commons.device.DeviceDataProvider
import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager
import com.amazon.vikreta.commons.metrics.MetricsInitialiser
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.access.AccessRepository
import com.amazon.vikreta.mobilecore.base.ActivityDataStore
import com.amazon.vikreta.mobilecore.config.crashdetection.CrashDetection
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataRepository
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileDisplayableExceptionTranslator
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.loader.VikretaLoader
import com.amazon.vikreta.mobilecore.login.AuthManager
import com.amazon.vikreta.mobilecore.login.CookieProvider
import com.amazon.vikreta.mobilecore.navigation.NavigationManager
import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.schedulers.module.SchedulerModule
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage
import com.amazon.vikreta.mobilecore.toast.VikretaToast
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataRepository
import com.amazon.vikreta.mobilecore.user.UserDataRepository
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Named

/**
 * Ties the component to the application scope, so each binding annotated with
 * VikretaMobileCoreApplicationScope becomes a single instance per component.
 */
@VikretaMobileCoreApplicationScope
@Component(modules = [
    AndroidSupportInjectionModule::class,
    VikretaMobileCoreModule::class,
    VikretaCoreApplicationModule::class,
    SchedulerModule::class
])
interface VikretaCoreComponent {
    fun accessRepository(): AccessRepository
    fun activityDataStore(): ActivityDataStore
    fun crashDetection(): CrashDetection
    fun inAppUpdate(): InAppUpdate
    fun authManager(): AuthManager
    fun cookieProvider(): CookieProvider
    fun userDataRepository(): UserDataRepository
    fun userDataRepo(): UserDataRepo
    fun metricsInitialiser(): MetricsInitialiser
    fun vikretaMobileDisplayableExceptionTranslator(): VikretaMobileDisplayableExceptionTranslator
    fun marketplaceDataRepository(): MarketplaceDataRepository
    fun userSettingsStorage(): UserSettingsStorage
    fun stringTranslator(): StringTranslator
    fun vikretaAndroidLogManager(): VikretaAndroidLogManager
    fun textEditorExecutor(): TextEditorExecutor
    fun navigationManager(): NavigationManager
    fun stringTranslatorDataRepository(): StringTranslatorDataRepository
    fun warehouseRepository(): WarehouseRepository
    fun sitemapManager(): SitemapManager
    fun vikretaToast(): VikretaToast
    fun vikretaLoader(): VikretaLoader
    fun fragmentLifecycleExecutor(): FragmentLifecycleExecutor
    /**
     * Both scheduler providers share the type BaseSchedulerProvider, so only the qualifier tells
     * Dagger which binding each accessor returns.
     */
    @Named("schedulers")
    fun schedulerProvider(): BaseSchedulerProvider
    @Named("trampoline.schedulers")
    fun trampolineSchedulerProvider(): BaseSchedulerProvider
    /**
     * Calling this runs the eager-initialization provider, which creates the three update handlers
     * and registers the core translation ids; it returns null.
     */
    @Named("core.eagerInitialization")
    fun eagerInitialization(): Void?
    @Named("awui.httpService")
    fun awuiHttpService(): HttpService
    @Named("deviceDataProvider")
    fun deviceDateProvider(): DeviceDataProvider
    @Named("imageLoader.picasso")
    fun imageLoader(): ImageLoader


    /**
     * Replaces Dagger's default generated builder; only the two modules with setters here can be
     * passed in from outside, and each setter returns the builder for chaining.
     */
    @Component.Builder
    interface Builder {
        fun build(): VikretaCoreComponent
        /**
         * Passing a module instance makes Dagger use it instead of constructing one itself, so
         * these setters are called before build().
         */
        fun sitemapModule(sitemapModule: SitemapModule): Builder
        fun configModule(configModule: ConfigModule): Builder
    }
}
