/*
 * Dagger module that supplies the application context and the scanner license key within
 * VikretaDevicesScope. The key is chosen once, at construction.
 */
package com.amazon.vikreta.devices

import android.app.Application
import android.content.Context
import com.amazon.vikreta.devices.scope.VikretaDevicesScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class VikretaDevicesModule @JvmOverloads constructor(private val application: Application,
                            scandItLicenseKey: String? = null) {
    private val scandItLicenseKey = scandItLicenseKey ?: getDefaultScandItLicenseKey(application)

    @Provides
    @Named("devicesApplicationContext")
    @VikretaDevicesScope
    fun context(): Context = application.applicationContext!!

    @Provides
    @Named("scandItLicenseKey")
    @VikretaDevicesScope
    fun licenseKey(@Named("devicesApplicationContext") context: Context): String {
      // Returns the key fixed at construction, without using the context parameter.
      return scandItLicenseKey
    }

    private fun getDefaultScandItLicenseKey(application: Application): String {
        return application.getString(R.string.vikreta_default_scand_it_licence_key)
    }
}
