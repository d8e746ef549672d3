/*
 * Supplies a toast object by delegating to ToastModule.providesVikretaToast with a
 * StringTranslator taken from a Provider. The constructor and create() only store the module and
 * the provider, so nothing is built until get() runs. Each get() resolves the translator again and
 * passes it through the static helper, which rejects a null result from the module.
 */
package com.amazon.vikreta.mobilecore.toast.modules;

import com.amazon.vikreta.mobilecore.toast.VikretaToast;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToastModule_ProvidesVikretaToastFactory
    implements Factory<VikretaToast> {
  private final ToastModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public ToastModule_ProvidesVikretaToastFactory(ToastModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public VikretaToast get() {
    return providesVikretaToast(module, stringTranslatorProvider.get());
  }

  public static ToastModule_ProvidesVikretaToastFactory create(ToastModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new ToastModule_ProvidesVikretaToastFactory(module, stringTranslatorProvider);
  }

  public static VikretaToast providesVikretaToast(ToastModule instance,
      StringTranslator stringTranslator) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing toast fails here at lookup rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providesVikretaToast(stringTranslator));
  }
}
