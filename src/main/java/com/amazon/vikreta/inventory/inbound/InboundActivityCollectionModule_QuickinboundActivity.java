/*
 * Registers QuickInboundActivity for Dagger Android injection. The module declares a subcomponent
 * and binds its factory into a map keyed by the activity class, so a dispatching injector can look
 * up that key and create a subcomponent to inject the activity. The subcomponent installs
 * QuickInboundModule and DimensionActivityModule. It carries two activity scope annotations, so
 * bindings scoped to either one live as long as a single subcomponent instance.
 */
package com.amazon.vikreta.inventory.inbound;

import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundModule;
import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryActivityScope;
import com.amazon.vikreta.widgets.dimension.modules.DimensionActivityModule;
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent.class
)
public abstract class InboundActivityCollectionModule_QuickinboundActivity {
  /**
   * The private constructor keeps this class from being instantiated, because it only holds
   * binding declarations.
   */
  private InboundActivityCollectionModule_QuickinboundActivity() {}

  @Binds
  @IntoMap
  @ClassKey(QuickInboundActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickInboundActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
        QuickInboundModule.class,
        DimensionActivityModule.class
      }
  )
  @VikretaMobileInventoryActivityScope
  @VikretaMobileWidgetsActivityScope
  public interface QuickInboundActivitySubcomponent extends AndroidInjector<QuickInboundActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuickInboundActivity> {}
  }
}
