package com.amazon.switchyard.logging;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new SharedPreferencesWrapper on every get(); all of them share the one preferences
 * file.
 */
public final class SharedPreferencesWrapper_Factory implements Factory<SharedPreferencesWrapper> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesWrapper get() {
    return new SharedPreferencesWrapper(contextProvider.get());
  }

  public static Factory<SharedPreferencesWrapper> create(Provider<Context> contextProvider) {
    return new SharedPreferencesWrapper_Factory(contextProvider);
  }
}
