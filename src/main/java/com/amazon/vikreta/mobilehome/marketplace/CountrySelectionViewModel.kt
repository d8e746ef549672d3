/*
 * Runs the location-based country lookup for the selection screen and stores the country the user
 * picks. getCountryFromLocation subscribes to the login manager's GPS lookup and turns each
 * outcome into a one-shot success or error event on countryIdentifyLiveEvent. The subscription is
 * kept in compositeDisposable. setUserCountry writes the chosen country into viewModelData.
 */
package com.amazon.vikreta.mobilehome.marketplace

import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilehome.login.LoginManager
import com.amazon.vikreta.mobilehome.marketplace.data.CountryResponse

class CountrySelectionViewModel(private val mLoginManager: LoginManager) : BaseViewModel<CountryResponse>() {

    /**
     * Written with postValue, which can be called from any thread, so the subscribe callbacks may
     * run off the main thread.
     */
    val countryIdentifyLiveEvent = MutableLiveData<LiveDataEvent<Country>>()

    fun setUserCountry(country: Country) {
        viewModelData.setSelectedRegion(country)
    }

    fun getCountryFromLocation() {
        compositeDisposable.add(
            mLoginManager.getCountryFromGPS().subscribe(
                { country ->
                    VLog.d("Identified Country code from GPS ", country)
                    countryIdentifyLiveEvent.postValue(LiveDataEvent.newSuccessInstance(country))
                },
                { throwable ->
                    countryIdentifyLiveEvent.postValue(
                        LiveDataEvent.newErrorInstance(
                            VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                .withCause(throwable)
                                .build()
                        )
                    )
                }
            )
        )
    }
}
