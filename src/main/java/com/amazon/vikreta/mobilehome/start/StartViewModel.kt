/*
 * Runs the start screen's sign-in flow: picking a country, checking connectivity, signing in,
 * loading the warehouse for authorization, and signing out. Most operations subscribe to an Rx
 * stream from a repository or LoginManager and add the subscription to compositeDisposable. Each
 * outcome becomes a LoginResponse, wrapped as a success event on mLiveEvent through postValue.
 * Failures are also reported as LoginResponse states, so observers tell them apart by status; the
 * one exception is a failed country selection, which sets an error event instead. Authorization
 * also shows and hides a progress bar through the base live data.
 */
package com.amazon.vikreta.mobilehome.start

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.amazon.vikreta.commons.auth.AuthResult
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.access.AccessRepository
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import com.amazon.vikreta.mobilehome.VikretaHomeMetricKeys
import com.amazon.vikreta.mobilehome.login.LoginManager
import com.amazon.vikreta.mobilehome.login.LoginRepository
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionFragment
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionViewModel
import com.amazon.vikreta.mobilehome.marketplace.data.CountryResponse
import com.amazon.vikreta.mobilehome.start.data.LoginResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * ViewModel to control the Start Fragment.
 */
class StartViewModel(
    private val mAuthenticationRepo: LoginRepository,
    private val mLoginManager: LoginManager,
    private val mFragmentLifecycleExecutor: FragmentLifecycleExecutor,
    private val warehouseRepository: WarehouseRepository,
    private val mAccessRepository: AccessRepository
) : BaseViewModel<LoginResponse>() {

    /*
     * LiveData carrying the login status events.
     */
    private val mLiveEvent: MutableLiveData<LiveDataEvent<LoginResponse>> = MutableLiveData<LiveDataEvent<LoginResponse>>()

    /*
     * Method to observe the Country Code from CountrySelectionFragment
     */
    fun onCompletionCountrySelectionFragment(countrySelectionFragment: CountrySelectionFragment) {
        // The subscription is attached to the country fragment's view model only through the
        // executor, which passes the live fragment to this callback.
        mFragmentLifecycleExecutor.executeWhenFragmentIsLive(
            countrySelectionFragment
        )
        { fragment ->
            val countryCodeViewModel: CountrySelectionViewModel = fragment.viewModel

            countryCodeViewModel.viewDataOnCompletionObservable.subscribe(
                {
                    setCountrySelected(it)
                },
                {
                    // This path assigns value rather than posting it, so it sets the event on the
                    // calling thread, and LiveData only allows that on the main thread.
                    mLiveEvent.value = LiveDataEvent.newErrorInstance(
                        VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().withCause(it).build()
                    )
                }
            )
        }
    }

    /*
    * to check if the user has selected the country code or not
    */
    fun refreshUserCountryCode() {
        // The refresh result itself is ignored; once it completes, the login state alone decides
        // which response is posted.
        compositeDisposable.add(
            mLoginManager.refreshCountryCode()
                .subscribe({
                    if (mAuthenticationRepo.isLoggedIn()) {
                        // This assumes a logged-in user always has a stored country code; if it is
                        // null, `!!` throws inside the success callback.
                        val countryCode = mLoginManager.getCountryCode()!!
                        postValue(LoginResponse.countryFound(countryCode))
                    } else {
                        postValue(LoginResponse.initCountrySelection())
                    }
                },
                    {
                        // Any refresh failure falls back to country selection, the same as a
                        // logged-out user.
                        postValue(LoginResponse.initCountrySelection())
                    })
        )
    }

    /*
     * checks the internet connectivity and posts the status
     */
    fun checkInternet() {
        // Connectivity is signalled by which channel fires: any success emission means connected,
        // and any error means no internet.
        compositeDisposable.add(
            mLoginManager.hasInternetConnectivity()
                .subscribe(
                    {
                        postValue(LoginResponse.internetConnected())
                    },
                    {
                        postValue(LoginResponse.noInternet())
                    }
                )
        )
    }

    /*
     * if User has selected the Country
     */
    fun getCountryCode(): String? {
        return mLoginManager.getCountryCode()
    }

    /**
     * Returns whatever LoginManager has stored, which is null until authorizationSuccess saves an
     * id.
     */
    fun getWarehouseId(): String? {
        return mLoginManager.getWarehouseId()
    }

    /**
     * if we have retrieved the Country selected from the CountrySelectionFragment, then Post the live SingleEvent to
     * the subscribers
     */
    private fun setCountrySelected(countryResponse: CountryResponse) {
        // The country is saved before countryFound is posted, so an observer reacting to that
        // response can already read it through getCountryCode.
        mLoginManager.saveCountry(countryResponse.country)
        postValue(LoginResponse.countryFound(countryResponse.country.countryCode))
    }

    fun authenticateUser(activity: Activity) {
        // The config is read on the calling thread before subscribing, while only the login stream
        // itself moves to the io scheduler.
        val authConfiguration = mLoginManager.getAuthConfig()
        compositeDisposable.add(
            mAuthenticationRepo.loginUser(activity, authConfiguration)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // There is no observeOn, so these callbacks run off the main thread;
                        // postValue hands results to the main thread.
                        authenticationSuccess(it)
                    },
                    {
                        authenticationError(it)
                    }
                )
        )
    }

    fun authorizeUser() {
        compositeDisposable.add(
            warehouseRepository
                .getWarehouseDetails()
                .doOnSubscribe {
                    // doOnSubscribe posts initAuthorization and shows the progress bar before the
                    // request starts, and doAfterTerminate hides it after either outcome.
                    postValue(LoginResponse.initAuthorization())
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                }
                .subscribe(
                    {
                        authorizationSuccess(it)
                    },
                    {
                        authorizationError(it)
                    }
                ))
    }

    fun logoutUser() {
        compositeDisposable.add(
            mAuthenticationRepo.logoutUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Local login state is cleared only after the remote logout succeeds; on
                        // failure it is kept and a metric counter is incremented.
                        mLoginManager.logoutUser()
                        postValue(LoginResponse.logoutSuccess())
                    },
                    {
                        postValue(LoginResponse.logoutFailed())
                        VMetrics.addCounter("logoutUser", VikretaHomeMetricKeys.LOGOUT_FAILED_COUNT.metricKey)
                    }
                ))
    }

    /*
     * returns the Single Live Event for Authentication Access
     */
    fun getInputDataSingleLiveEvent(): MutableLiveData<LiveDataEvent<LoginResponse>> {
        // The mutable LiveData itself is returned, so callers can also set values on it.
        return mLiveEvent
    }

    private fun authenticationSuccess(directedID: String) {
        VLog.i("Authentication Successful", String.format("directedID = %s", directedID))
        // The directed ID is saved before success is posted, so observers of authenticationSuccess
        // find the user already stored.
        mLoginManager.saveUser(directedID)
        postValue(LoginResponse.authenticationSuccess())
    }

    private fun authenticationError(throwable: Throwable) {
        VLog.e("Authentication Failed", null, throwable)
        // Errors are classified by comparing the message with AuthResult names. For example, the
        // message "NETWORK_PROBLEM" triggers a connectivity check:
        // authenticationFailed("NETWORK_PROBLEM") is posted if connected and noInternet if not. A
        // null or unmatched message ends in errorUnknown.
        if (throwable.message == AuthResult.NETWORK_PROBLEM.name) {
            compositeDisposable.add(
                mLoginManager.hasInternetConnectivity()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        postValue(LoginResponse.authenticationFailed(throwable.message!!))
                    }, {
                        postValue(LoginResponse.noInternet())
                    })
            )
        } else if (throwable.message == AuthResult.NOT_ONBOARDED_CORRECTLY.name) {
            postValue(LoginResponse.notOnBoarded(throwable.message!!))
        } else if (throwable.message == AuthResult.FAILED.name)
            postValue(LoginResponse.authenticationFailed(throwable.message!!))
        else {
            postValue(LoginResponse.errorUnknown(throwable))
        }
    }

    private fun authorizationError(throwable: Throwable) {
        VLog.e("Authorization Failed", null, throwable)
        when (throwable) {
            is VikretaMobileException -> {
                // Only these two error codes count as an unauthorized user; any other code, or a
                // null code, falls through to errorUnknown.
                if (throwable.errorCode != null &&
                    (throwable.errorCode == VikretaMobileErrorCode.VIKRETA_MOBILE_INTERNAL_ERROR ||
                        throwable.errorCode == VikretaMobileErrorCode.VIKRETA_MOBILE_UNAUTHORIZED_REQUEST)) {
                    userUnauthorized()
                    postValue(LoginResponse.authorizationFailed(throwable.message!!))
                    // Returning here keeps errorUnknown from also being posted for the same
                    // failure.
                    return
                }
            }
            else -> VLog.e("not handled yet", null, throwable)
        }

        postValue(LoginResponse.errorUnknown(throwable))
    }

    private fun userUnauthorized() {
        // Local state is cleared at once, before the remote logout. The remote result is only
        // logged, and no LoginResponse is posted for it.
        mLoginManager.logoutUser()

        compositeDisposable.add(
            mAuthenticationRepo.logoutUser()
                .subscribeOn(Schedulers.io())
                .subscribe({
                },
                    {
                        VLog.e("logout Failed", null, it)
                    }))
    }

    private fun authorizationSuccess(warehouse: WarehouseDetails) {
        // The warehouse id and timezone are stored before success is posted, so getWarehouseId
        // returns the new id by the time observers react.
        mLoginManager.saveWarehouseId(warehouse.warehouseId)
        mLoginManager.saveWarehouseTimezone(warehouse.warehouseTimezone)
        // A missing display name becomes an empty string.
        postValue(LoginResponse.authorizationSuccess(warehouse.displayWarehouseName ?: ""))
    }

    private fun postValue(response: LoginResponse) {
        VLog.i("LOGIN STATUS LIVE DATA = ", response.status)
        // Every response, including failures, is posted as a success event. Because
        // LiveData.postValue keeps only the latest pending value, two posts made before the main
        // thread runs, such as initAuthorization followed quickly by the result, can reach
        // observers as just the last one.
        mLiveEvent.postValue(LiveDataEvent.newSuccessInstance(response))
    }
}
