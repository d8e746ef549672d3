/*
 * Feeds Retrofit responses to ErrorResponseParserSingle and ErrorResponseParserCompletable and
 * checks the value or exception each one produces. parse wraps an error status and a plain-text
 * body in Response.error, runs the Single, and returns what blockingGet throws. assertError then
 * compares that exception's exact class, message and error code. Error statuses become bad-request
 * or server exceptions, and the server's text is used as the message except on 404 or an empty
 * body, which give the generic problem text.
 */
package com.amazon.vikreta.mobilecore.exception

import com.amazon.vikreta.mobilecore.exceptions.ErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileServerException
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ErrorResponseParserTest {

    /**
     * assertThrows fails the test if the Single emits a value instead of an error.
     */
    private fun parse(code: Int, body: String): Throwable =
        ErrorResponseParserSingle<String>()
            .apply(Response.error(code, ResponseBody.create(MediaType.get("text/plain"), body)))
            .let { single -> assertThrows(VikretaMobileException::class.java) { single.blockingGet() } }

    private fun assertError(error: Throwable, type: Class<*>, message: String, errorCode: ErrorCode) {
        // Comparing javaClass demands the exact class, not a subclass.
        assertEquals(type, error.javaClass)
        assertEquals(message, error.message)
        assertEquals(errorCode, (error as VikretaMobileException).errorCode)
    }

    @Test
    fun eachStatusCodeMapsToItsExceptionWithTheServerText() {
        val generic = CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT.fallbackString
        assertError(parse(400, "Bin is full"), VikretaMobileBadRequestException::class.java, "Bin is full",
            VikretaMobileErrorCode.VIKRETA_MOBILE_INVALID_INPUT)
        assertError(parse(401, "Signed out"), VikretaMobileBadRequestException::class.java, "Signed out",
            VikretaMobileErrorCode.VIKRETA_MOBILE_UNAUTHORIZED_REQUEST)
        // 404 never shows the server's text.
        assertError(parse(404, "No such path"), VikretaMobileServerException::class.java, generic,
            VikretaMobileErrorCode.VIKRETA_MOBILE_SERVER_ERROR)
        // Both 503 and 404 give the same server error code and exception class; only 404 replaces
        // the text. 500 gets the separate internal error code.
        assertError(parse(503, "Down"), VikretaMobileServerException::class.java, "Down",
            VikretaMobileErrorCode.VIKRETA_MOBILE_SERVER_ERROR)
        assertError(parse(500, "Boom"), VikretaMobileServerException::class.java, "Boom",
            VikretaMobileErrorCode.VIKRETA_MOBILE_INTERNAL_ERROR)
        // An empty error body keeps the generic text.
        assertError(parse(500, ""), VikretaMobileServerException::class.java, generic,
            VikretaMobileErrorCode.VIKRETA_MOBILE_INTERNAL_ERROR)
    }

    @Test
    fun successPassesTheBodyAndAnEmptyBodyIsAParsingError() {
        // A success with a body emits that body unchanged.
        ErrorResponseParserSingle<String>().apply(Response.success("ok")).test().assertValue("ok")

        // The Single treats a successful response with a null body as a parsing error.
        val single = ErrorResponseParserSingle<String>().apply(Response.success(null))
        val error = assertThrows(VikretaMobileException::class.java) { single.blockingGet() }
        assertEquals(VikretaMobileErrorCode.VIKRETA_MOBILE_PARSING_ERROR, error.errorCode)

        // The Completable does not need a body, so a null body still completes it.
        ErrorResponseParserCompletable<String>().apply(Response.success(null)).test().assertComplete()
        val completable = ErrorResponseParserCompletable<String>()
            .apply(Response.error(400, ResponseBody.create(MediaType.get("text/plain"), "Bad")))
        // blockingAwait throws the parsed error, whose message is the server's body text.
        val completableError = assertThrows(VikretaMobileException::class.java) { completable.blockingAwait() }
        assertEquals("Bad", completableError.message)
    }
}
