/*
 * Tests how StartViewModel maps sign-in failures and warehouse lookups to LoginStatus values, with
 * Mockito mocks for its repositories and its login manager. The init block stubs the auth config
 * and logout and subscribes to the view model's single live event, so every status it posts is
 * added to statuses. statusAfter clears that list, runs an action and pumps the main looper until
 * a status other than AUTHORIZATION_INIT arrives or five seconds pass. Each test then checks that
 * status and the calls the view model made on the mocks.
 */
package com.amazon.vikreta.mobilehome.start

import android.app.Activity
import android.os.Looper
import com.amazon.vikreta.commons.auth.AuthConfig
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import com.amazon.vikreta.mobilehome.login.LoginManager
import com.amazon.vikreta.mobilehome.login.LoginRepository
import com.amazon.vikreta.mobilehome.start.data.LoginStatus
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How the start screen's view model turns sign-in and warehouse outcomes into login statuses. */
@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {
    private val loginRepository = mock(LoginRepository::class.java)
    private val loginManager = mock(LoginManager::class.java)
    private val warehouseRepository = mock(WarehouseRepository::class.java)
    /**
     * The two bare mock() arguments are constructor dependencies that these tests do not stub.
     */
    private val viewModel = StartViewModel(loginRepository, loginManager, mock(), warehouseRepository, mock())
    private val statuses = mutableListOf<LoginStatus>()
    private val activity = mock(Activity::class.java)
    private val authConfig = AuthConfig("handle", ".example.in", ".example.in")

    init {
        `when`(loginManager.getAuthConfig()).thenReturn(authConfig)
        `when`(loginRepository.logoutUser()).thenReturn(Completable.complete())
        // observeForever needs no lifecycle owner, so statuses keeps collecting for the whole
        // test.
        viewModel.getInputDataSingleLiveEvent().observeForever { event ->
            event.consumeOnSuccess { statuses += it.status }
        }
    }

    /** The status the action ends in (posts may merge, so the start of authorization may not show). */
    private fun statusAfter(action: () -> Unit): LoginStatus {
        statuses.clear()
        action()
        val end = System.currentTimeMillis() + 5000
        // An empty list or AUTHORIZATION_INIT means the outcome has not been posted yet. After
        // five seconds the loop gives up, and last() throws NoSuchElementException if nothing
        // arrived.
        while (statuses.lastOrNull().let { it == null || it == LoginStatus.AUTHORIZATION_INIT } &&
            System.currentTimeMillis() < end) {
            // Idling the main looper delivers the values posted to the live event; the short sleep
            // lets work posting from another thread catch up.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return statuses.last()
    }

    private fun signInFailsWith(result: String, online: Boolean = true): LoginStatus {
        // The failure's kind travels only as the Throwable's message, so these cases depend on the
        // view model reading that message.
        `when`(loginRepository.loginUser(activity, authConfig)).thenReturn(Single.error(Throwable(result)))
        // Offline is modelled as an error from the connectivity check, not as a false result.
        `when`(loginManager.hasInternetConnectivity())
            .thenReturn(if (online) Single.just(true) else Single.error(Throwable("offline")))
        return statusAfter { viewModel.authenticateUser(activity) }
    }

    @Test
    fun signInFailuresAreToldApartByTheirResult() {
        assertEquals(LoginStatus.AUTHENTICATION_FAILED, signInFailsWith("FAILED"))
        assertEquals(LoginStatus.NOT_ONBOARDED_CORRECTLY, signInFailsWith("NOT_ONBOARDED_CORRECTLY"))
        // A network problem is checked again: offline it is the no-internet case.
        assertEquals(LoginStatus.AUTHENTICATION_FAILED, signInFailsWith("NETWORK_PROBLEM"))
        assertEquals(LoginStatus.INTERNET_FAILURE, signInFailsWith("NETWORK_PROBLEM", online = false))
        // A result outside the known cases, such as REGISTER_FAILED, ends in ERROR_UNKNOWN.
        assertEquals(LoginStatus.ERROR_UNKNOWN, signInFailsWith("REGISTER_FAILED"))
    }

    @Test
    fun warehouseDetailsAreStoredAndAnUnauthorizedAnswerSignsTheUserOut() {
        val warehouse = Gson().fromJson(
            """{"warehouseId": "WH-1", "warehouseTimezone": "Asia/Kolkata", "displayWarehouseName": "One"}""",
            WarehouseDetails::class.java)
        // A successful lookup must store both the warehouse id and its time zone taken from the
        // details.
        `when`(warehouseRepository.getWarehouseDetails()).thenReturn(Single.just(warehouse))
        assertEquals(LoginStatus.AUTHORIZATION_SUCCESS, statusAfter { viewModel.authorizeUser() })
        verify(loginManager).saveWarehouseId("WH-1")
        verify(loginManager).saveWarehouseTimezone("Asia/Kolkata")

        `when`(warehouseRepository.getWarehouseDetails()).thenReturn(Single.error(RuntimeException("down")))
        assertEquals(LoginStatus.ERROR_UNKNOWN, statusAfter { viewModel.authorizeUser() })
        // A general error must not sign the user out; only the unauthorized error code below does,
        // through both the login manager and the login repository.
        verify(loginManager, never()).logoutUser()

        val unauthorized: VikretaMobileException = VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
            .withMessage("unauthorized").withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_UNAUTHORIZED_REQUEST).build()
        `when`(warehouseRepository.getWarehouseDetails()).thenReturn(Single.error(unauthorized))
        assertEquals(LoginStatus.AUTHORIZATION_FAILED, statusAfter { viewModel.authorizeUser() })
        verify(loginManager).logoutUser()
        verify(loginRepository).logoutUser()
    }
}
