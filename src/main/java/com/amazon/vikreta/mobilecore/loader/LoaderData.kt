/*
 * Settings for the loader view: its type, size, starting percentage and whether the percentage
 * text shows.
 */
package com.amazon.vikreta.mobilecore.loader

import com.amazon.meridian.loader.MeridianLoader

data class LoaderData constructor(
    val type: MeridianLoader.Type = MeridianLoader.Type.CIRCULAR,
    val size: MeridianLoader.Size = MeridianLoader.Size.LARGE,
    val percentage: Int = -1,
    val showPercentageText: Boolean = false
)
