/*
 * Declares a runtime-retained javax.inject scope; each component using it keeps one instance per
 * binding.
 */
package com.amazon.vikreta.inventory.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VikretaMobileInventoryApplicationScope
