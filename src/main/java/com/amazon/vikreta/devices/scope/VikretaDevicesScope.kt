package com.amazon.vikreta.devices.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Scope annotation for the devices module
 */
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class VikretaDevicesScope {}
