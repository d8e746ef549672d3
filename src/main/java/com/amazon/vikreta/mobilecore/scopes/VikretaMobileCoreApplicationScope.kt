/*
 * Runtime-retained Dagger scope that limits bindings to one instance per component.
 */
package com.amazon.vikreta.mobilecore.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VikretaMobileCoreApplicationScope
