/*
 * Dagger component built from SdkHostModule that fills the injected fields of a LogManager.
 */
package com.amazon.switchyard.logging;

import dagger.Component;
import javax.inject.Singleton;

@Component(modules = SdkHostModule.class)
@Singleton
interface SdkHostComponent {
	void inject(LogManager logManager);
}
