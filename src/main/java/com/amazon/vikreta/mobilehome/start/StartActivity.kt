/*
 * Runs the app's startup sequence as a state machine: the view model posts LoginResponse events,
 * and processLoginResponse reacts to each status either by asking the view model for the next step
 * or by changing the UI. A normal run goes like this: a one-second splash, then the country code
 * lookup, then an internet check, authentication and authorization, and finally HomeActivity opens
 * once the translations have loaded. A logout restarts the region lookup, and a country change
 * forces a logout first. Failures show error alerts and upload the logs. initialize must register
 * the observer before it makes its first view-model call.
 */
package com.amazon.vikreta.mobilehome.start

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.base.BaseActivity
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.NavigationData
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataRepository
import com.amazon.vikreta.mobilecore.toast.ToastData
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataRepository
import com.amazon.vikreta.mobilehome.R
import com.amazon.vikreta.mobilehome.VikretaHomeMetricKeys
import com.amazon.vikreta.mobilehome.home.HomeActivity
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionFragment
import com.amazon.vikreta.mobilehome.start.data.LoginResponse
import com.amazon.vikreta.mobilehome.start.data.LoginStatus
import com.amazon.vikreta.mobilehome.stringtranslator.HomeStringTranslatorIds
import javax.inject.Inject

/**
 * Start activity of the app; drives the country selection and login flow.
 */
class StartActivity : BaseActivity<StartViewModel>() {

    /**
     * Lazy, so the lookup runs only after the layout is set; the non-null cast would throw if the
     * view were read before then.
     */
    private val splashImageView: View by lazy { findViewById(R.id.splash_screen_id) as View }
    /**
     * Holds the same object as viewModel, cast once in initialize; any use before initialize runs
     * throws, because the field is lateinit.
     */
    private lateinit var mStartViewModel: StartViewModel

    /**
     * Maps a selected country code to a marketplace id for metrics.
     */
    @Inject
    protected lateinit var marketplaceDataRepository: MarketplaceDataRepository
    /**
     * Handed to loadTranslations before the home screen is launched.
     */
    @Inject
    protected lateinit var stringTranslatorDataRepository: StringTranslatorDataRepository
    /**
     * Tags logs with a user id and uploads them after terminal outcomes.
     */
    @Inject
    protected lateinit var vikretaAndroidLogManager: VikretaAndroidLogManager

    override fun getProgressBar() = R.id.start_activity_id

    override fun init(intent: Intent) {
        // The extra defaults to false, so a plain launch goes straight to the region refresh; only
        // an intent that sets it to true logs the user out first.
        initialize(intent.getBooleanExtra("LogoutIntentMessageKey", false))
    }

    override fun reInit(savedInstanceState: Bundle, intent: Intent) {
        // A restored activity runs the base restore and then init again, so the observer is
        // registered once more and the flow starts over.
        super.reInit(savedInstanceState, intent)
        init(intent)
    }

    override fun loadPageStore(savedInstanceState: Bundle?) {
        onViewReady(savedInstanceState, intent)
    }

    private fun initialize(logoutUser: Boolean) {
        mStartViewModel = viewModel as StartViewModel
        // Registered before either call below, so the response those calls post reaches
        // processLoginResponse.
        registerObserve()
        if(logoutUser) {
            // LOGOUT_SUCCESS then leads back to refreshUserRegion; LOGOUT_FAILURE falls back to
            // country selection.
            mStartViewModel.logoutUser()
        }
        else {
            refreshUserRegion()
        }
    }

    override fun buildAndSetContentView() {
        setContentView(getContentView())
    }

    private fun registerObserve() {
        // Only success events drive the flow; an error event is logged and no status is processed
        // for it.
        mStartViewModel.getInputDataSingleLiveEvent().observe(this, { singleResourceEvent ->
            singleResourceEvent.consumeOnSuccess { response ->
                processLoginResponse(response)
            }.consumeOnError { throwable ->
                VLog.e("Error on liveDataEvent", throwable = throwable)
            }
        })
    }

    private fun processLoginResponse(response: LoginResponse) {
        // Each branch reacts to one step, and most of them call the view model, which posts the
        // next status back here. For example, INTERNET_SUCCESS leads to authenticateUser, then
        // AUTHENTICATION_SUCCESS to authorizeUser, then AUTHORIZATION_SUCCESS to launchHome.
        when (response.status) {
            LoginStatus.COUNTRY_SELECTION_INIT -> {
                // The splash is hidden so the country selection fragment is visible.
                splashImageView.visibility = View.INVISIBLE
                launchCountrySelection()
            }

            LoginStatus.COUNTRY_SELECTION_FOUND -> {
                checkInternet()
                // Here data carries the country code. When it is null, no metrics or user id are
                // set, but the internet check has already started.
                response.data?.let { code ->
                    marketplaceDataRepository.getCountryToObfuscatedMarketplaceIdMap()[code]?.let {
                        metricsInitialiser.updatePreferredMarketplace(
                            applicationContext, it
                        )
                    } ?: run {
                        VLog.e("Country code: $code not found")
                        VMetrics.addCounter(
                            "processLoginResponse",
                            VikretaHomeMetricKeys.COUNTRY_CODE_NOT_FOUND_COUNT.metricKey
                        )
                    }
                    // Until authorization succeeds, the log user id is built from the country code
                    // only.
                    vikretaAndroidLogManager.setUserId(
                        LogsUploadProperties.formatUserId(code)
                    )
                }
            }

            LoginStatus.COUNTRY_SELECTION_CHANGE -> {
                // The forced logout ends in LOGOUT_SUCCESS, which reruns the region refresh with
                // the new country.
                forcedLogoutUser()
            }

            LoginStatus.AUTHENTICATION_INIT -> {
                VLog.d("Market place is present, Authentication is initiated")
            }

            LoginStatus.AUTHENTICATION_SUCCESS -> {
                authorizeUser()
            }

            LoginStatus.AUTHORIZATION_INIT -> {
                VLog.d("Authorization is initiated")
                splashImageView.visibility = View.INVISIBLE
            }

            LoginStatus.AUTHORIZATION_SUCCESS -> {
                VMetrics.addCounter(
                    "processLoginResponse",
                    VikretaHomeMetricKeys.LOGIN_SUCCESS_COUNT.metricKey
                )
                // Here data carries the warehouse name; null becomes an empty string for the toast
                // placeholder.
                val warehouseName = response.data ?: ""
                // The user id is now built from both the country code and the warehouse id held by
                // the view model.
                vikretaAndroidLogManager.setUserId(
                    LogsUploadProperties.formatUserId(viewModel.getCountryCode(), viewModel.getWarehouseId())
                )
                // Removed before home is launched, so the fragment is not left attached to this
                // activity.
                removeCountrySelectionFragment()
                launchHome(warehouseName)
                vikretaAndroidLogManager.uploadLogsToClearDisk()
            }

            LoginStatus.LOGOUT_INIT -> {
                VLog.i("LOGOUT is initiated")
            }

            LoginStatus.LOGOUT_SUCCESS -> {
                refreshUserRegion()
            }

            LoginStatus.LOGOUT_FAILURE -> {
                // A response built locally is handled again as COUNTRY_SELECTION_INIT, which shows
                // country selection without a round trip to the view model.
                processLoginResponse(LoginResponse.initCountrySelection())
            }

            LoginStatus.INTERNET_SUCCESS -> {
                authenticateUser()
            }

            LoginStatus.INTERNET_FAILURE -> {
                showNoInternetScreen()
            }

            LoginStatus.CLOSE_APP -> {
                VLog.i("closing the app")
                showAndroidToast(stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_LOGIN_CLOSING_APP))
                // The closing toast is shown first, then the activity finishes.
                finish()
            }

            // When authentication failed
            LoginStatus.AUTHENTICATION_FAILED -> {
                showNotAuthenticateScreen(response)
                vikretaAndroidLogManager.uploadLogsToClearDisk()
            }

            // When authorization failed
            LoginStatus.AUTHORIZATION_FAILED -> {
                authorizationFailed(response)
                vikretaAndroidLogManager.uploadLogsToClearDisk()
            }

            LoginStatus.NOT_ONBOARDED_CORRECTLY -> {
                VLog.e("OnBoarding not done correctly", response.status)
                // The base class's error toast is used with a null argument, unlike the translated
                // alerts the other failures show.
                showErrorToast(null)
                vikretaAndroidLogManager.uploadLogsToClearDisk()
            }

            else -> {
                // Catches any status not listed above; it is logged and the logs are uploaded.
                VLog.e("Currently not handle login status", response.status)
                vikretaAndroidLogManager.uploadLogsToClearDisk()
            }
        }
    }

    private fun authorizationFailed(response: LoginResponse) {
        showNotAuthorizedScreen(response)
    }

    private fun checkInternet() {
        mStartViewModel.checkInternet()
    }

    private fun authenticateUser() {
        mStartViewModel.authenticateUser(this)
    }

    private fun forcedLogoutUser() {
        mStartViewModel.logoutUser()
    }

    private fun refreshUserRegion() {
        // The splash is shown, and the refresh is posted SPLASH_DISPLAY_TIMEOUT_IN_MS (1000 ms)
        // later, so the country lookup starts after a one-second splash.
        splashImageView.visibility = View.VISIBLE
        Handler().postDelayed({ mStartViewModel.refreshUserCountryCode() }, SPLASH_DISPLAY_TIMEOUT_IN_MS)
    }

    private fun authorizeUser() {
        mStartViewModel.authorizeUser()
    }

    private fun launchHome(warehouseName: String) {
        // Added to compositeDisposable so the translation load is tracked with the activity's
        // other disposables.
        compositeDisposable.add(
            stringTranslator.loadTranslations(stringTranslatorDataRepository,
                {
                    // The first callback only shows progress; home opens only from the second
                    // callback.
                    viewModel.postBaseLiveData(BaseStatusResponse.showProgressBar())
                },
                {
                    viewModel.postBaseLiveData(BaseStatusResponse.hideProgressBar())
                    // The second callback hides progress, replaces {r1} with the warehouse name,
                    // starts HomeActivity and finishes this activity.
                    showAndroidToast(stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_LOGIN_WAREHOUSE_MESSAGE,
                        Pair("{r1}", warehouseName)))
                    startActivity(Intent(this@StartActivity, HomeActivity::class.java))
                    finish()
                }
            ))
    }

    private fun showNotAuthorizedScreen(response: LoginResponse) {
        VMetrics.addCounter(
            "showNotAuthorizedScreen",
            VikretaHomeMetricKeys.UNAUTHORISED_ERROR_COUNT.metricKey
        )
        VLog.e("User is Unauthorized", response.status)
        // Both the alert's extra argument and its listener are null, so this error alert has no
        // try-again action.
        showToast(getErrorToastData(stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_LOGIN_USER_NOT_AUTHORIZE)), null, null)
    }

    private fun showNotAuthenticateScreen(response: LoginResponse) {
        VMetrics.addCounter(
            "showNotAuthenticateScreen",
            VikretaHomeMetricKeys.UNAUTHENTICATED_ERROR_COUNT.metricKey
        )
        VLog.e("User is Unauthenticated", response.status)
        showToast(getErrorToastData(stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_LOGIN_USER_NOT_AUTHENTICATE)), null, null)
    }

    private fun showNoInternetScreen() {
        VMetrics.addCounter(
            "showNoInternetScreen",
            VikretaHomeMetricKeys.NO_INTERNT_SCREEN_SHOW_COUNT.metricKey
        )
        VLog.e("No Internet")
        // Uses the CTA variant, so the alert carries a try-again button handled by the listener
        // below.
        showToast(getErrorToastDataWithCTA(stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_LOGIN_NO_INTERNET)),
            null, object : MeridianAlert.OnAlertClickListener {
                // Closing the alert does nothing; the flow stays stopped until the user taps try
                // again.
                override fun onCloseClicked() {
                }

                override fun onCtaClicked() {
                    // Removed before recreate, so the recreated activity does not restore the old
                    // fragment and init starts the flow from scratch.
                    removeCountrySelectionFragment()
                    recreate()
                }
            }
        )
    }

    private fun launchCountrySelection() {
        VLog.d("Initiate country selection flow")
        // The fragment is placed in fragment_container, then cast and handed to the view model,
        // which handles its completion.
        loadFragment(CountrySelectionFragment::class.java, findViewById<View>(R.id.fragment_container).id).let {
            mStartViewModel.onCompletionCountrySelectionFragment(it as CountrySelectionFragment)
        }
    }

    private fun removeCountrySelectionFragment() {
        // Does nothing when the fragment is not attached.
        getFragment(CountrySelectionFragment::class.java)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * A large error alert with the translated error title and the given message.
     */
    private fun getErrorToastData(errorMessage: String): ToastData {
        return ToastData(MeridianAlert.Type.ERROR,
            stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_LOGIN_TOAST_ERROR_TITLE),
            errorMessage, TOAST_DURATION, MeridianAlert.Size.LARGE)
    }

    private fun getErrorToastDataWithCTA(errorMessage: String): ToastData {
        // Same as getErrorToastData, plus the true flag and translated try-again text for the
        // action button.
        return ToastData(MeridianAlert.Type.ERROR,
            stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_LOGIN_TOAST_ERROR_TITLE),
            errorMessage, TOAST_DURATION, MeridianAlert.Size.LARGE, true,
            stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_APP_TRY_AGAIN_TEXT)
        )
    }

    private fun showAndroidToast(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun getContentView(): Int = R.layout.start_activity

    override fun getNavigationViewData(): NavigationData? {
        // This screen has no navigation view.
        return null
    }

    companion object {
        /**
         * Passed as the duration of both error alerts.
         */
        private const val TOAST_DURATION = 0L
        private const val SPLASH_DISPLAY_TIMEOUT_IN_MS = 1000L
    }
}
