/*
 * Dagger module that supplies the displayable-exception translator to the application graph.
 */
package com.amazon.vikreta.mobilecore.exception.modules

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileDisplayableExceptionTranslator
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import dagger.Module
import dagger.Provides

@Module
class ExceptionsModule {

    /**
     * The scope makes Dagger create one translator per scoped component and reuse it for each
     * injection.
     */
    @Provides
    @VikretaMobileCoreApplicationScope
    fun providesVikretaMobileDisplayableExceptionTranslator(): VikretaMobileDisplayableExceptionTranslator =
        VikretaMobileDisplayableExceptionTranslator()
}
