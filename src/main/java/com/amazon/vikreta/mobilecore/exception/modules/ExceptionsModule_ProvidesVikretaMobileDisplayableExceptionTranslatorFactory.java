/*
 * Supplies the VikretaMobileDisplayableExceptionTranslator for Dagger by asking ExceptionsModule
 * for one on each get(). The factory takes no other dependencies, so the module alone decides
 * whether the same translator comes back each time.
 */
package com.amazon.vikreta.mobilecore.exception.modules;

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileDisplayableExceptionTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExceptionsModule_ProvidesVikretaMobileDisplayableExceptionTranslatorFactory implements Factory<VikretaMobileDisplayableExceptionTranslator> {
    private final ExceptionsModule module;

    public ExceptionsModule_ProvidesVikretaMobileDisplayableExceptionTranslatorFactory(final ExceptionsModule module) {
        this.module = module;
    }

    public VikretaMobileDisplayableExceptionTranslator get() {
        return providesVikretaMobileDisplayableExceptionTranslator(this.module);
    }

    public static ExceptionsModule_ProvidesVikretaMobileDisplayableExceptionTranslatorFactory create(final ExceptionsModule module) {
        // Wraps the given module; nothing is created until get() is called.
        return new ExceptionsModule_ProvidesVikretaMobileDisplayableExceptionTranslatorFactory(module);
    }

    public static VikretaMobileDisplayableExceptionTranslator providesVikretaMobileDisplayableExceptionTranslator(final ExceptionsModule module) {
        // A null translator from the module becomes a NullPointerException here rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.providesVikretaMobileDisplayableExceptionTranslator());
    }
}
