/*
 * Adds application-wide bindings on top of the seventeen core feature modules it includes, so any
 * component installing this module gets all their bindings too. The one binding it declares itself
 * is an eager-initialization hook. It yields no useful value, but it forces its dependencies to be
 * built and registers the core translation ids with the StringTranslator when the component is
 * first asked for it.
 */
package com.amazon.vikreta.mobilecore

import com.amazon.vikreta.commons.appupdate.handlers.UpdateHandler
import com.amazon.vikreta.mobilecore.access.AccessModule
import com.amazon.vikreta.mobilecore.base.modules.BaseModule
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import com.amazon.vikreta.mobilecore.config.modules.MarketplaceModule
import com.amazon.vikreta.mobilecore.exception.modules.ExceptionsModule
import com.amazon.vikreta.mobilecore.executors.modules.ExecutorModule
import com.amazon.vikreta.mobilecore.imageloader.modules.ImageLoaderModule
import com.amazon.vikreta.mobilecore.loader.modules.LoaderModule
import com.amazon.vikreta.mobilecore.login.modules.LoginModule
import com.amazon.vikreta.mobilecore.navigation.modules.NavigationModule
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule
import com.amazon.vikreta.mobilecore.storage.modules.StorageModule
import com.amazon.vikreta.mobilecore.toast.modules.ToastModule
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.translator.modules.StringTranslatorModule
import com.amazon.vikreta.mobilecore.user.module.UserModule
import com.amazon.vikreta.mobilecore.warehouse.modules.WarehouseDataModule

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Listing a module here is enough for Dagger to merge its bindings; removing one drops those types
 * from the graph, and Dagger then fails at compile time wherever they are still required.
 */
@Module(includes = [
    CommonNetModule::class,
    WarehouseDataModule::class,
    LoginModule::class,
    StorageModule::class,
    ExceptionsModule::class,
    ExecutorModule::class,
    ToastModule::class,
    AccessModule::class,
    LoaderModule::class,
    StringTranslatorModule::class,
    NavigationModule::class,
    ImageLoaderModule::class,
    BaseModule::class,
    SitemapModule::class,
    ConfigModule::class,
    MarketplaceModule::class,
    UserModule::class
])
class VikretaCoreApplicationModule {
    /**
     * Scoped to the core application component, so Dagger runs this body at most once per
     * component instance. Dagger must build all three update handlers and the translator before it
     * can call the method, so requesting core.eagerInitialization also creates them.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("core.eagerInitialization")
    fun eagerInitialization(
            @Named("immediateUpdateHandler") immediateUpdateHandler: UpdateHandler,
            @Named("flexibleUpdateHandler") flexibleUpdateHandler: UpdateHandler,
            @Named("lowPriorityUpdateHandler") lowPriorityUpdateHandler: UpdateHandler,
            stringTranslator: StringTranslator
    ): Void? {
        // Registers every CoreStringTranslatorIds entry with the translator, so those ids join the
        // id set it tracks.
        stringTranslator.addToTranslationStringIdSet(CoreStringTranslatorIds.values().toList())
        // Void cannot be instantiated from Kotlin, so null is the only value returned; callers
        // only rely on the side effects having run.
        return null
    }
}
