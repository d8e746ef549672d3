/*
 * Builds the inventory Dagger component from three parent components and wires its single exposed
 * binding, eagerInitialization. Callers obtain a Builder from builder(), set the core, devices and
 * widgets components, then call build(). build() creates a fresh VikretaInventoryApplicationModule
 * and hands everything to VikretaInventoryComponentImpl. The implementation routes
 * StringTranslator requests to the core component and wraps the module's eager initialization in a
 * DoubleCheck, so it runs once per component instance.
 */
package com.amazon.vikreta.inventory;

import com.amazon.vikreta.devices.VikretaDevicesComponent;
import com.amazon.vikreta.mobilecore.VikretaCoreComponent;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.VikretaWidgetsComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVikretaInventoryComponent {
  private DaggerVikretaInventoryComponent() {
  }

  public static VikretaInventoryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the parent components until build(). Each setter rejects null at once with
   * NullPointerException and returns the same builder, so calls can be chained in any order.
   */
  private static final class Builder implements VikretaInventoryComponent.Builder {
    private VikretaCoreComponent vikretaCoreComponent;

    private VikretaDevicesComponent vikretaDevicesComponent;

    private VikretaWidgetsComponent vikretaWidgetsComponent;

    @Override
    public Builder vikretaMobileCoreComponent(VikretaCoreComponent component) {
      this.vikretaCoreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder vikretaDevicesComponent(VikretaDevicesComponent component) {
      this.vikretaDevicesComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder vikretaMobileWidgetsComponent(VikretaWidgetsComponent component) {
      this.vikretaWidgetsComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public VikretaInventoryComponent build() {
      // A missing parent component stops the build with an IllegalStateException naming that
      // class. The checks run in core, devices, widgets order, so the first unset one is the one
      // reported.
      Preconditions.checkBuilderRequirement(vikretaCoreComponent, VikretaCoreComponent.class);
      Preconditions.checkBuilderRequirement(vikretaDevicesComponent, VikretaDevicesComponent.class);
      Preconditions.checkBuilderRequirement(vikretaWidgetsComponent, VikretaWidgetsComponent.class);
      return new VikretaInventoryComponentImpl(new VikretaInventoryApplicationModule(), vikretaCoreComponent, vikretaDevicesComponent, vikretaWidgetsComponent);
    }
  }

  private static final class VikretaInventoryComponentImpl implements VikretaInventoryComponent {
    private final VikretaInventoryComponentImpl vikretaInventoryComponentImpl = this;

    private Provider<Void> eagerInitializationProvider;

    private Provider<StringTranslator> stringTranslatorProvider;

    private VikretaInventoryComponentImpl(VikretaInventoryApplicationModule vikretaInventoryApplicationModuleParam,
        VikretaCoreComponent vikretaCoreComponentParam,
        VikretaDevicesComponent vikretaDevicesComponentParam,
        VikretaWidgetsComponent vikretaWidgetsComponentParam) {

      initialize(vikretaInventoryApplicationModuleParam, vikretaCoreComponentParam, vikretaDevicesComponentParam, vikretaWidgetsComponentParam);

    }

    private void initialize(final VikretaInventoryApplicationModule vikretaInventoryApplicationModuleParam,
        final VikretaCoreComponent vikretaCoreComponentParam,
        final VikretaDevicesComponent vikretaDevicesComponentParam,
        final VikretaWidgetsComponent vikretaWidgetsComponentParam) {
      // The translator provider must exist before the eager-initialization factory is created,
      // because that factory captures it; swapping these two lines would pass null into the
      // factory.
      this.stringTranslatorProvider = new StringTranslatorProvider(vikretaCoreComponentParam);
      // DoubleCheck caches the first result, so the module's eagerInitialization runs only on the
      // first eagerInitialization() call, even when callers arrive concurrently.
      this.eagerInitializationProvider = DoubleCheck.provider(VikretaInventoryApplicationModule_EagerInitializationFactory.create(vikretaInventoryApplicationModuleParam, stringTranslatorProvider));
    }

    @Override
    public Void eagerInitialization() {
      return eagerInitializationProvider.get();
    }

    private static final class StringTranslatorProvider implements Provider<StringTranslator> {
      private final VikretaCoreComponent vikretaCoreComponent;

      StringTranslatorProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public StringTranslator get() {
        // Nothing is cached here: each get() asks the core component again, and a null from it
        // fails with NullPointerException.
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.stringTranslator());
      }
    }
  }
}
