/*
 * Runtime-retained javax.inject scope annotation; bindings marked with it are shared within the
 * component carrying the same scope.
 */
package com.amazon.vikreta.mobilecore.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface VikretaMobileActivityScope {
}
