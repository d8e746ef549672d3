/*
 * Declares a runtime-retained javax.inject scope; bindings carrying it are single per owning
 * component.
 */
package com.amazon.vikreta.inventory.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VikretaMobileInventoryFragmentScope
