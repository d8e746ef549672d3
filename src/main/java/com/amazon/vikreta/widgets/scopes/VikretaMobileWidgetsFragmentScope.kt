/*
 * Declares an injection scope; runtime retention keeps the annotation visible to reflection.
 */
package com.amazon.vikreta.widgets.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VikretaMobileWidgetsFragmentScope
