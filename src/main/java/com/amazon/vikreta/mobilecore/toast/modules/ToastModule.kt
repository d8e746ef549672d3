/*
 * Supplies the VikretaToast, built with the component's StringTranslator.
 */
package com.amazon.vikreta.mobilecore.toast.modules

import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.toast.VikretaToast
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import dagger.Module
import dagger.Provides

@Module
class ToastModule {

    /**
     * The scope gives every injection point in one component the same toast instance.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesVikretaToast(stringTranslator: StringTranslator) = VikretaToast(stringTranslator)
}
