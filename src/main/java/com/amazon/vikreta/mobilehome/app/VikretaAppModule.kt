/*
 * Supplies application-scoped Android services and the home module's eager-initialization hook.
 * Dagger builds each value from the one before it: the Application gives a Context, which gives a
 * LocationManager and a Geocoder. Those two, together with the named device data provider, give
 * the LocationProvider.
 */
package com.amazon.vikreta.mobilehome.app

import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager

import com.amazon.vikreta.commons.device.DeviceDataProvider
import com.amazon.vikreta.commons.location.LocationProvider
import com.amazon.vikreta.mobilecore.scope.VikretaMobileApplicationScope
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilehome.stringtranslator.HomeStringTranslatorIds

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Named

/**
 * Prepare app-scoped instances.
 *
 * @constructor Creates an instance of [VikretaAppModule].
 */
@Module
class VikretaAppModule {

    /**
     * Provides the app-context to other modules.
     *
     * @param application Instance of [VikretaMobileApplication].
     * @return An application context instance.
     */
    @VikretaMobileApplicationScope
    @Provides
    fun context(application: Application): Context {
        return application.applicationContext
    }

    @VikretaMobileApplicationScope
    @Provides
    fun providesLocationManager(context: Context): LocationManager {
        // The cast expects the system to return a LocationManager for this service name; a null
        // result would throw here.
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    @VikretaMobileApplicationScope
    @Provides
    fun providesGeoCoder(context: Context): Geocoder {
        // The locale is read only once, when this scoped Geocoder is first built.
        return Geocoder(context, Locale.getDefault())
    }

    @VikretaMobileApplicationScope
    @Provides
    fun providesLocationProvider(
        locationManager: LocationManager,
        geoCoder: Geocoder,
        @Named("deviceDataProvider") deviceDataProvider: DeviceDataProvider
    ): LocationProvider {
        return LocationProvider(locationManager, geoCoder, deviceDataProvider)
    }


    /**
     * Eager initialization for instances in the home module.
     */
    @VikretaMobileApplicationScope
    @Provides
    @Named("home.eagerInitialization")
    fun eagerInitialization(
        @Named("core.eagerInitialization")
        coreEagerInitialization: Void?,
        @Named("widgets.eagerInitialization") widgetsEagerInitialization: Void?,
        @Named("inventory.eagerInitialization") inventoryEagerInitialization: Void?,
        @Named("orders.eagerInitialization") ordersEagerInitialization: Void?,
        stringTranslator: StringTranslator
    ): Void? {
        // Dagger must resolve the four named Void? parameters before it runs this body. So the
        // core, widgets, inventory and orders initializers finish before the home string IDs are
        // added to the translator.
        stringTranslator.addToTranslationStringIdSet(HomeStringTranslatorIds.values().toList())
        // The null return is only a marker that the work above ran, and callers get no value from
        // it.
        return null
    }
}
