/*
 * View model for the home fragment, typed on HomeStateData, with no members of its own.
 */
package com.amazon.vikreta.mobilehome.home

import com.amazon.vikreta.mobilecore.base.BaseViewModel

internal class HomeDetailsViewModel : BaseViewModel<HomeStateData>()
