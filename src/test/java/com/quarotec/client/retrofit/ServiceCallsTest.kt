/*
 * Calls the client service wrappers directly against the test backend and checks how replies
 * arrive: parsed models on success, errors through the callback, and an invalid token through the
 * shared expired-token event instead. The backend starts once for the class and is reset before
 * each test, which then signs in and copies the token to the checker and common services. A plain
 * Application is configured, so the base URL and the app request info are set in the class setup.
 * await blocks on a callback result, and idleUntil waits for state set asynchronously.
 */
package com.quarotec.client.retrofit

import android.app.Application
import app.retrofit.RetrofitClient
import com.quarotec.client.retrofit.request.PostAuthenticationRequest
import com.quarotec.common.retrofit.CommonRetrofitService
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.enums.App
import com.quarotec.common.retrofit.enums.ErrorId
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.User
import com.quarotec.common.retrofit.request.AppRequest
import com.quarotec.common.retrofit.response.PaginatedResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.API_URL
import testsupport.await
import testsupport.backend
import testsupport.idleUntil

/** The app's service wrappers against the backend stand-in: results parsed, and the error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceCallsTest {

    companion object {
        @BeforeClass @JvmStatic fun start() {
            backend.start()
            // The base URL and the app info are set by hand, since the plain Application does not
            // set them.
            RetrofitClient.baseUrl = API_URL
            AppRequest.init(App.CLIENT, "1.0.0")
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    @Before
    fun signIn() {
        // Reset restores the seeded data, including the user's original password.
        backend.reset()
        val token = await<RetrofitResult<*>> {
            ClientRetrofitService.postAuthentication(PostAuthenticationRequest("user@example.com", "password123"), it)
        }
        assertTrue(token is RetrofitResult.Success)
        // All three services share the new token, so each call in the tests is signed in.
        CheckerRetrofitService.token = ClientRetrofitService.token
        CommonRetrofitService.token = ClientRetrofitService.token
        // Cleared so an event left by an earlier test cannot make a later check pass.
        CommonRetrofitService.expiredTokenEvent.value = null
    }

    @Test
    fun `the signed-in user's data and requests come back as the app's models`() {
        val me = await<RetrofitResult<User>> { ClientRetrofitService.getMe(it) } as RetrofitResult.Success
        assertEquals("user@example.com", me.data.email)
        val pending = await<RetrofitResult<PaginatedResponse<CheckRequest>>> {
            // Asks for two statuses, with the callback passed by name.
            ClientRetrofitService.getCheckRequests(RequestStatus.CHECKER_CHECK_PENDING, RequestStatus.ADDITIONAL_PHOTO_PENDING, callback = it)
        } as RetrofitResult.Success
        assertTrue(pending.data.data.isNotEmpty())
        // A completed request must not be in the filtered result.
        assertTrue(pending.data.data.all { it.status != RequestStatus.CHECKER_CHECK_COMPLETED })
    }

    @Test
    fun `an invalid token goes to the expired-token handling and not to the callback`() {
        // An invalid token makes the backend answer with INVALID_TOKEN.
        ClientRetrofitService.token = "stale"
        var called = false
        ClientRetrofitService.getMe { called = true }
        // The event is set asynchronously, so the test waits for it rather than using await,
        // because the callback is never called.
        idleUntil { CommonRetrofitService.expiredTokenEvent.value != null }
        assertEquals(ErrorId.INVALID_TOKEN, CommonRetrofitService.expiredTokenEvent.value!!.id)
        // The expired-token handling clears the client's token to an empty string.
        assertEquals("", ClientRetrofitService.token)
        assertEquals(false, called)
    }

    @Test
    fun `validation errors and unknown codes reach the caller's callback`() {
        // A wrong old password comes back as a validation error naming the old_password field.
        val wrong = await<RetrofitResult<*>> { ClientRetrofitService.patchMePassword("not-my-password", "newpassword1", it) }
        assertEquals(ErrorId.VALIDATION_ERROR, (wrong as RetrofitResult.Error).id)
        assertEquals("old_password", wrong.field)
        val unknown = await<RetrofitResult<*>> { ClientRetrofitService.getDiscountCode("NOPE", it) }
        assertEquals(ErrorId.NOT_FOUND, (unknown as RetrofitResult.Error).id)
        // Neither error went through the expired-token event.
        assertNull(CommonRetrofitService.expiredTokenEvent.value)
    }

    @Test
    fun `a network failure is reported through the callback`() {
        // With the server stopped the call fails without an HTTP response, so httpException is
        // null.
        backend.stop()
        try {
            val result = await<RetrofitResult<*>> { ClientRetrofitService.getPlans(it) }
            assertNull((result as RetrofitResult.Error).httpException)
        } finally {
            // Restarted in finally because the backend is shared by the whole class and the other
            // tests need it running.
            backend.start()
        }
    }
}
