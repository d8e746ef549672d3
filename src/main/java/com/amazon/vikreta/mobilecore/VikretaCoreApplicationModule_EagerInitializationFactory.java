/*
 * Dagger factory whose get() resolves three UpdateHandler providers and one StringTranslator
 * provider and passes the results to VikretaCoreApplicationModule.eagerInitialization. It returns
 * that method's Void result. The static create method builds the factory from the module and the
 * four providers. The static eagerInitialization overload lets a caller that already holds
 * resolved instances skip the providers. Java evaluates arguments left to right, so the providers
 * are resolved in this order: immediate, flexible, low priority, then translator.
 */
package com.amazon.vikreta.mobilecore;

import com.amazon.vikreta.commons.appupdate.handlers.UpdateHandler;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VikretaCoreApplicationModule_EagerInitializationFactory implements Factory<Void> {
  private final VikretaCoreApplicationModule module;

  /**
   * The three UpdateHandler providers share one type and are told apart only by position, so
   * swapping constructor or create arguments compiles and silently routes the wrong handler.
   */
  private final Provider<UpdateHandler> immediateUpdateHandlerProvider;

  private final Provider<UpdateHandler> flexibleUpdateHandlerProvider;

  private final Provider<UpdateHandler> lowPriorityUpdateHandlerProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public VikretaCoreApplicationModule_EagerInitializationFactory(
      VikretaCoreApplicationModule module,
      Provider<UpdateHandler> immediateUpdateHandlerProvider,
      Provider<UpdateHandler> flexibleUpdateHandlerProvider,
      Provider<UpdateHandler> lowPriorityUpdateHandlerProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.immediateUpdateHandlerProvider = immediateUpdateHandlerProvider;
    this.flexibleUpdateHandlerProvider = flexibleUpdateHandlerProvider;
    this.lowPriorityUpdateHandlerProvider = lowPriorityUpdateHandlerProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public Void get() {
    // Every call fetches fresh provider values and runs the module method again, because nothing
    // is cached in this class.
    return eagerInitialization(
        module,
        immediateUpdateHandlerProvider.get(),
        flexibleUpdateHandlerProvider.get(),
        lowPriorityUpdateHandlerProvider.get(),
        stringTranslatorProvider.get());
  }

  public static VikretaCoreApplicationModule_EagerInitializationFactory create(
      VikretaCoreApplicationModule module,
      Provider<UpdateHandler> immediateUpdateHandlerProvider,
      Provider<UpdateHandler> flexibleUpdateHandlerProvider,
      Provider<UpdateHandler> lowPriorityUpdateHandlerProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new VikretaCoreApplicationModule_EagerInitializationFactory(
        module,
        immediateUpdateHandlerProvider,
        flexibleUpdateHandlerProvider,
        lowPriorityUpdateHandlerProvider,
        stringTranslatorProvider);
  }

  public static Void eagerInitialization(
      VikretaCoreApplicationModule instance,
      UpdateHandler immediateUpdateHandler,
      UpdateHandler flexibleUpdateHandler,
      UpdateHandler lowPriorityUpdateHandler,
      StringTranslator stringTranslator) {
    // The result is passed straight through; a Void value can only ever be null.
    return instance.eagerInitialization(
        immediateUpdateHandler,
        flexibleUpdateHandler,
        lowPriorityUpdateHandler,
        stringTranslator);
  }
}
