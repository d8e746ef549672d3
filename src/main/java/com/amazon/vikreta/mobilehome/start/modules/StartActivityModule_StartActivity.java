/*
 * Registers a Dagger subcomponent for StartActivity. Its factory is bound into the map of injector
 * factories keyed by class. Dispatching injection finds it by StartActivity.class, creates an
 * activity-scoped subcomponent built from StartModule and injects the activity.
 */
package com.amazon.vikreta.mobilehome.start.modules;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope;
import com.amazon.vikreta.mobilehome.start.StartActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Abstract module to bind StartActivity to SubComponents
 */
@dagger.Module(subcomponents = StartActivityModule_StartActivity.StartActivitySubcomponent.class)
public abstract class StartActivityModule_StartActivity {

    /**
     * The bound value is the subcomponent's factory, not a subcomponent. A fresh subcomponent,
     * with its own activity scope, is therefore created for each activity instance injected.
     */
    @Binds
    @IntoMap
    @ClassKey(StartActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartActivitySubcomponent.Factory builder);

    /**
     * Subcomponent having StartModule dependencies
     */
    @VikretaMobileActivityScope
    @Subcomponent(modules = {
            StartModule.class
    })
    public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StartActivity> {
        }
    }


    private StartActivityModule_StartActivity() {
    }
}
