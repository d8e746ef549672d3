/*
 * Bundles the internal, external and country-selection fragment modules so StartActivityModule can
 * install them as one; it adds no bindings itself.
 */
package com.amazon.vikreta.mobilehome.start.modules

import com.amazon.vikreta.mobilehome.marketplace.modules.CountrySelectionFragmentModule
import dagger.Module

@Module(includes = [StartInternalModule::class, StartExternalModule::class, CountrySelectionFragmentModule::class])
abstract class StartModule
