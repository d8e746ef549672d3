package com.amazon.vikreta.mobilecore.mapkey;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface VikretaMobileViewModelKey {

    /**
     * Returns the {@link ViewModel} class used as the map key.
     */
    Class<? extends ViewModel> value();
}
