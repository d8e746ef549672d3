/*
 * Dagger factory singleton whose get builds a new HandlerFactory on every call; create returns
 * INSTANCE.
 */
package com.amazon.switchyard.logging.util;

import dagger.internal.Factory;

public enum HandlerFactory_Factory implements Factory<HandlerFactory> {
  INSTANCE;

  @Override
  public HandlerFactory get() {
    return new HandlerFactory();
  }

  public static Factory<HandlerFactory> create() {
    return INSTANCE;
  }
}
