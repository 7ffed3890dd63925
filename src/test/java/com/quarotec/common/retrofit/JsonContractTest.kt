package com.quarotec.common.retrofit

import android.app.Application
import app.retrofit.RetrofitClient
import com.github.fennoza.android.moshi.EnvelopedJsonAdapter
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.enums.ErrorId
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.Brand
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.User
import com.quarotec.common.retrofit.response.SuccessResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testsupport.API_URL
import java.util.Date

/** The app's own Moshi set-up reading what the backend sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonContractTest {

    companion object {
        @BeforeClass @JvmStatic fun baseUrl() { RetrofitClient.baseUrl = API_URL }
    }

    /**
     * A getter, not a stored value, so ClientRetrofitService.instance is looked up at each use and
     * not when the test instance is built.
     */
    private val client get() = ClientRetrofitService.instance.moshi

    /**
     * Holds a null checker_id, 0/1 flags, a nested service level, an image list and a key the
     * model lacks, which parsing must skip. expired_at 18:00 at +08:00 is 10:00 UTC, the same
     * instant as created_at.
     */
    private val request = """{"id":7,"uuid":"QX7K2M9A","user_id":1,"checker_id":null,"brand_id":1,"category_id":2,
        "product_title":"Bag","service_level_id":3,"service_level":{"id":3,"index":1,"featured":0,"title":"Standard",
        "minute":720,"credit":1,"enabled":1,"created_at":"2024-05-01T10:00:00Z","updated_at":"2024-05-01T10:00:00Z"},
        "request_credit":1,"status":"checker_check_pending","enabled":1,
        "expired_at":"2024-05-01T18:00:00.000+08:00","created_at":"2024-05-01T10:00:00.000Z","updated_at":"2024-05-01T10:00:00.000Z",
        "product_check_request_image":[{"id":1,"image_url":"http://127.0.0.1/files/a.png","format":"image/png","user_id":1,
        "request_id":7,"user_comment":{"index":2},"created_at":"2024-05-01T10:00:00Z","updated_at":"2024-05-01T10:00:00Z"}],
        "unknown_key":"ignored"}"""

    @Test
    fun `dates, tinyint booleans, archived objects and enums of a check request`() {
        val parsed = client.adapter(CheckRequest::class.java).fromJson(request)!!
        // 2024-05-01T10:00:00.000Z in epoch milliseconds: 1714521600 s at midnight plus 36000 s,
        // times 1000.
        assertEquals(Date(1714557600000), parsed.createdAt)
        assertEquals(parsed.createdAt, parsed.expiredAt)
        assertTrue(parsed.enabled)
        assertEquals(RequestStatus.CHECKER_CHECK_PENDING, parsed.status)
        // The JSON key is "minute" and the property is minutes.
        assertEquals(720, parsed.serviceLevel!!.minutes)
        // The images come from "product_check_request_image", and user_comment is an object
        // carrying an index.
        assertEquals(2, parsed.images!![0].userComment!!.index)
        assertNull(parsed.checkerId)
    }

    @Test
    fun `tinyint booleans read 0, 1, true and false and are written as 0 or 1`() {
        val adapter = client.adapter(SuccessResponse::class.java)
        assertTrue(adapter.fromJson("""{"success":1}""")!!.success)
        assertFalse(adapter.fromJson("""{"success":0}""")!!.success)
        // A JSON boolean is accepted as well as 0 and 1.
        assertTrue(adapter.fromJson("""{"success":true}""")!!.success)
        // Writing gives 1, not true, so sent values keep the backend's 0/1 form.
        assertEquals("""{"success":1}""", adapter.toJson(SuccessResponse(true)))
    }

    @Test
    fun `the common service reads RFC 3339 dates too`() {
        RetrofitClient.baseUrl = API_URL
        val brand = CommonRetrofitService.moshi.adapter(Brand::class.java).fromJson(
            """{"id":1,"index":0,"featured":1,"title":"Alpha","icon_image_url":"x.png","public":1,"enabled":0,
            "created_at":"2024-05-01T10:00:00Z","updated_at":"2024-05-01T12:00:00+02:00"}""")!!
        // 10:00Z and 12:00+02:00 are the same instant, so both dates must be equal.
        assertEquals(brand.createdAt, brand.updatedAt)
        assertFalse(brand.enabled)
    }

    @Test
    fun `an enveloped value is read from its data field`() {
        val user = """{"id":1,"name":"Ann","email":"a@b.c","role":"user","check_balance":3,"phone_verified":0,"enabled":1,
            "created_at":"2024-05-01T10:00:00Z","updated_at":"2024-05-01T10:00:00Z"}"""
        // The Enveloped annotation makes the adapter unwrap the "data" field and ignore "meta".
        val adapter = client.adapter<User>(User::class.java, EnvelopedJsonAdapter.Enveloped::class.java)
        assertEquals("Ann", adapter.fromJson("""{"meta":1,"data":$user}""")!!.name)
    }

    @Test
    fun `an error body gives the id, code, message and field of its first error`() {
        val body = """{"errors":[{"id":"VALIDATION_ERROR","code":422,"message":"Wrong password","field":"old_password"}]}"""
        // Retrofit's error Response carries status 422 and the raw body, which Error reads through
        // the HttpException.
        val error = RetrofitResult.Error(HttpException(Response.error<Any>(422, body.toResponseBody())))
        assertEquals(ErrorId.VALIDATION_ERROR, error.id)
        assertEquals(422, error.code)
        assertEquals("Wrong password", error.message)
        assertEquals("old_password", error.field)
        // An exception that is not an HttpException has no error body, so id is null and message
        // comes from the exception.
        val plain = RetrofitResult.Error(IllegalStateException("offline"))
        assertNull(plain.id)
        assertEquals("offline", plain.message)
    }
}
