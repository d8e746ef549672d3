/*
 * Empty view model for the help screen, typed to HelpData.
 */
package com.amazon.vikreta.mobilehome.help

import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilehome.help.data.HelpData

class HelpViewModel: BaseViewModel<HelpData>()
