package com.amazon.vikreta.mobilehome.app

import com.amazon.vikreta.mobilehome.help.modules.HelpActivityModule
import com.amazon.vikreta.mobilehome.home.HomeActivityModule
import com.amazon.vikreta.mobilehome.language.modules.LanguageSelectionActivityModule
import com.amazon.vikreta.mobilehome.start.modules.StartActivityModule

import dagger.Module

/**
 * Aggregates the sub-modules to provide the instances for the activity collection.
 * The activity collection belongs to this module.
 *
 * @constructor Creates an instance of [VikretaHomeActivityCollectionModule].
 */
@Module(
    includes = [
        StartActivityModule::class,
        HomeActivityModule::class,
        HelpActivityModule::class,
        LanguageSelectionActivityModule::class
    ]
)
/**
 * The class has no body. It exists only to pull in the listed activity modules, and a module added
 * there becomes available to VikretaHomeComponent.
 */
class VikretaHomeActivityCollectionModule
