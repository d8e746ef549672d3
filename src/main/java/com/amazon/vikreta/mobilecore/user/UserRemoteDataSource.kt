/*
 * Fetches user details through the service client and adds metrics around the call. Subscribing
 * starts a timer and increments a call counter. The timer stops on success, error or disposal.
 * Each HTTP response then passes through an error-response parser, which reports an error counter.
 */
package com.amazon.vikreta.mobilecore.user

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle
import com.amazon.vikreta.mobilecore.user.model.UserDetailsModel

import io.reactivex.rxjava3.core.Single

class UserRemoteDataSource(private val userServiceClient: UserServiceClient) : UserDataSource {

    override fun getUserDetails(): Single<UserDetailsModel> {
        return userServiceClient.getUserDetails()
            .doOnSubscribe {
                // Runs on every subscription, so each resubscription or retry is counted and timed
                // again under the same keys.
                VMetrics.startTimerAndAddCounter(
                    "getUserDetails",
                    VikretaCoreMetricKeys.GET_USER_DETAILS_COUNT.metricKey,
                    VikretaCoreMetricKeys.GET_USER_DETAILS_TIME.metricKey
                )
            }
            .doFinally { stopTimerAndRecordUserDetails() }
            .flatMap {
                // A new parser is built for each response. It reports failures under the
                // error-count key, and its apply result becomes this Single's outcome.
                ErrorResponseParserSingle<UserDetailsModel>(
                    ErrorResponseParserMetricData(
                        "getUserDetails",
                        VikretaCoreMetricKeys.GET_USER_DETAILS_ERROR_COUNT.metricKey
                    )
                ).apply(it)
            }
    }

    private fun stopTimerAndRecordUserDetails() {
        VMetrics.stopTimerAndRecord(VikretaCoreMetricKeys.GET_USER_DETAILS_TIME.metricKey)
    }
}
