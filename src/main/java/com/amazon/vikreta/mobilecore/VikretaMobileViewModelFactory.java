/*
 * Creates ViewModels by looking up the requested class in an injected map of providers and calling
 * the matching provider's get(). When the class has no entry, the lookup yields null. That null
 * goes to VikretaMobileValidator.validateNotNull together with a prebuilt exception whose message
 * names the class.
 */
package com.amazon.vikreta.mobilecore;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory;
import com.amazon.vikreta.mobilecore.scope.VikretaMobileApplicationScope;
import com.amazon.vikreta.mobilecore.validator.VikretaMobileValidator;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

@VikretaMobileApplicationScope
public class VikretaMobileViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    @Inject
    public VikretaMobileViewModelFactory(final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        // Lookup uses the exact Class key, so a subclass or superclass of a registered ViewModel
        // finds no entry. The unchecked cast relies on each provider producing an instance of its
        // key class. The exception is built on every call, even when the lookup succeeds.
        return (T) VikretaMobileValidator.validateNotNull(providers.get(modelClass),
                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                        .withMessage(String.format("Failed to get ViewModel for View Model Class %s", modelClass))
                        .build()).get();
    }
}
