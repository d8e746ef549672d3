/*
 * Provides the IAuthenticator binding from an Android Context. get() fetches the Context from its
 * provider, passes it to the module's providesMAPAuthenticator method and rejects a null result.
 */
package com.amazon.vikreta.mobilehome.start.modules;

import android.content.Context;

import com.amazon.vikreta.commons.auth.IAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartInternalModule_ProvidesMAPAuthenticatorFactory implements Factory<IAuthenticator> {
  private final StartInternalModule module;

  private final Provider<Context> contextProvider;

  public StartInternalModule_ProvidesMAPAuthenticatorFactory(StartInternalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAuthenticator get() {
    // The module method runs again on each get() call. Any reuse of one authenticator across calls
    // has to come from scoping the binding or from the module method itself.
    return providesMAPAuthenticator(module, contextProvider.get());
  }

  public static StartInternalModule_ProvidesMAPAuthenticatorFactory create(StartInternalModule module,
      Provider<Context> contextProvider) {
    return new StartInternalModule_ProvidesMAPAuthenticatorFactory(module, contextProvider);
  }

  public static IAuthenticator providesMAPAuthenticator(StartInternalModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesMAPAuthenticator(context));
  }
}
