package com.amazon.vikreta.mobilehome.home;

import com.amazon.vikreta.mobilecore.base.BaseViewModel;

/**
 * Holds the State of HomeActivity
 */
public class HomeViewModel extends BaseViewModel<HomeStateData> {
}
