package com.amazon.vikreta.orders.manageOrders;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent and activity wiring for {@link ManageOrdersActivity}.
 * <p>
 * Anything we wish to inject into the {@link ManageOrdersActivity}
 * should be declared in the subcomponent's modules and {@link Subcomponent#modules()}
 * respectively.
 */
@dagger.Module(
        subcomponents = ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent.class
)
public abstract class ManageOrdersActivityModule_ManageOrdersActivity {

    /**
     * Holds only declarations, so it is never instantiated.
     */
    private ManageOrdersActivityModule_ManageOrdersActivity() {
    }

    /**
     * Puts the subcomponent factory into the class-keyed injector map, which is how dagger.android
     * finds the injector for ManageOrdersActivity. Without this entry, injecting that activity
     * fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ManageOrdersActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ManageOrdersActivitySubcomponent.Factory factory
    );

    // Activity subcomponent declaration
    @VikretaMobileActivityScope
    @Subcomponent(modules = {
            ManageOrdersModule.class
    })
    public interface ManageOrdersActivitySubcomponent extends AndroidInjector<ManageOrdersActivity> {

        // Each injection creates a new subcomponent, so activity-scoped objects live only as long
        // as that one activity.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManageOrdersActivity> {
        }
    }
}
