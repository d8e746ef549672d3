/*
 * Dagger module that supplies one VikretaLoader per VikretaMobileCoreApplicationScope component,
 * built with its no-argument constructor.
 */
package com.amazon.vikreta.mobilecore.loader.modules

import com.amazon.vikreta.mobilecore.loader.VikretaLoader
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import dagger.Module
import dagger.Provides

@Module
class LoaderModule {
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesVikretaLoader(): VikretaLoader {
        return VikretaLoader()
    }
}
