/*
 * Dagger factory singleton: get builds a new ExponentialRetryHelper on each call, and create
 * returns the single INSTANCE.
 */
package com.amazon.switchyard.logging.util;

import dagger.internal.Factory;

public enum ExponentialRetryHelper_Factory implements Factory<ExponentialRetryHelper> {
  INSTANCE;

  @Override
  public ExponentialRetryHelper get() {
    return new ExponentialRetryHelper();
  }

  public static Factory<ExponentialRetryHelper> create() {
    return INSTANCE;
  }
}
