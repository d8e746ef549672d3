package com.amazon.vikreta.orders.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Scope annotation for Vikreta Orders Application lifetime.
 * An object or binding marked with this annotation will only have a single instance per
 * Application scope.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VikretaOrdersApplicationScope
