/*
 * Builds a cookie header string for the stored user from TokenManagement. The user's country picks
 * the cookie domain through AuthManager, and the stored user id serves as the directed id. The
 * cookies in the returned Bundle are then trimmed and joined by convertIntoString.
 */
package com.amazon.vikreta.mobilecore.login

import android.os.Bundle
import com.amazon.identity.auth.device.api.TokenManagement
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import com.amazon.vikreta.mobilecore.storage.UserDataRepo

class CookieProvider(
    private var tokenManagement: TokenManagement,
    private val userDataRepo: UserDataRepo,
    private val authManager: AuthManager) {

    /**
     * Returns null rather than throwing in every failure case: an unsupported country, no user id,
     * a null or empty bundle, a bundle carrying an error code, or any other exception. The country
     * is resolved before the user id is checked.
     */
    fun getCookie(): String? {
        try {
            val domain = authManager.getCountryAuthData(userDataRepo.countryCode).authDomain
            val directedId = userDataRepo.userId ?: run { VLog.e("DirectedId not found"); return null }
            val authBundle: Bundle = tokenManagement.getCookies(directedId, domain, null, null).get() ?: run {
                VLog.e("authBundle is null"); return null
            }
            return if (authBundle.isEmpty) {
                VLog.e("authBundle is null")
                null
            } else if (authBundle.containsKey("com.amazon.dcp.sso.ErrorCode")) {
                VLog.e("bundle has error", authBundle["com.amazon.dcp.sso.ErrorCode"])
                null
            } else {
                val cookieArray = authBundle.getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all") ?: arrayOf()
                val cookie = convertIntoString(cookieArray)
                VLog.i("Found cookies")
                cookie
            }
        } catch (e: VikretaMobileBadRequestException) {
            VLog.e("domain not found", null, e)
       } catch (e: Exception) {
            VLog.e("Exception in fetching cookies", null, e)
        }
        return null
    }

    /**
     * Keeps only the text before the first ";" of each cookie, dropping its attributes, and joins
     * the parts with "; "; for example, ["a=1; Path=/", "b=2"] gives "a=1; b=2".
     */
    private fun convertIntoString(cookieArray: Array<String>): String {
        val stringBuilder = StringBuilder()
        var delimiter = ""
        for (cookie in cookieArray) {
            stringBuilder.append(delimiter).append(cookie.split(";")[0])
                delimiter = "; "
        }

        return stringBuilder.toString()
    }
}
