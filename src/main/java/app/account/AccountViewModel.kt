/*
 * Holds the signed-in account state and the check-request lists that screens observe. It is backed
 * by shared preferences, saved state and three Retrofit service singletons that share one session
 * token. Construction restores the token and user id from preferences and derives loggedIn from
 * them; property initializers and init blocks run top to bottom, so their order matters. Each
 * network method raises loading, calls a service with a callback, clears loading and sends
 * failures to errors. login chains authentication into fetchMe and persists the token and user id
 * only after the user has loaded.
 */
package app.account

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.binding.list.TrackedLiveData
import app.tags.UserTags
import app.util.getResettableLiveData
import app.util.setValueUnlessEqual
import com.quarotec.client.retrofit.CheckerRetrofitService
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.client.retrofit.request.PostAuthenticationRequest
import com.quarotec.common.retrofit.CommonRetrofitService
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.User
import com.quarotec.common.retrofit.response.PaginatedResponse

class AccountViewModel(
    private val application: Application,
    val savedState: SavedStateHandle
) : AndroidViewModel(application) {
    val packageInfo: PackageInfo
            by lazy { application.packageManager.getPackageInfo(application.packageName, 0) }
    /**
     * Private preferences file named after the package; the init block below reads it during
     * construction, so the lazy delay ends there.
     */
    val prefs: SharedPreferences
            by lazy { application.getSharedPreferences(application.packageName, 0) }

    val errors = TrackedLiveData<RetrofitResult.Error>()
    val authLoading = MutableLiveData(false)
    val loading = MutableLiveData(false)
    /**
     * Kept in saved state under "_user", so fetchMe's assignment writes through to that handle.
     */
    val user = savedState.getLiveData<User>("_user")

    // Restore the stored session token for every service before checking the login state
    init {
        // A missing key becomes an empty string, which loggedIn below treats as logged out.
        CheckerRetrofitService.token = prefs.getString("token", null).orEmpty()
        ClientRetrofitService.token = prefs.getString("token", null).orEmpty()
        CommonRetrofitService.token = prefs.getString("token", null).orEmpty()
    }

    /**
     * Mutable because login overwrites it on success and blanks it on failure.
     */
    var userId = prefs.getString("userId", null).orEmpty()
    /**
     * Must stay below the first init block, because it reads ClientRetrofitService.token, which
     * would not yet be restored if this ran earlier. It is true only when both the token and
     * userId are non-blank.
     */
    val loggedIn =
        MutableLiveData(
            ClientRetrofitService.token.isNotBlank()
                    && userId.isNotBlank()
        )

    init {
        // Runs only for a restored session and passes the stored user id to UserTags.
        if (loggedIn.value == true) UserTags.getTagMatch("userId", userId)
    }

    val requestEvent = savedState.getResettableLiveData<CheckRequest>("request")
    val requestsPage = TrackedLiveData<PaginatedResponse<*>>()
    val requests = MutableLiveData<List<CheckRequest>>()
    val checkEvent = savedState.getResettableLiveData<CheckRequest>("check")
    val checks = MutableLiveData<List<CheckRequest>>()
    val checksPage = TrackedLiveData<PaginatedResponse<*>>()

    /**
     * Reloads the request held in requestEvent by its id and replaces it with the server copy.
     * requestEvent must already hold a value, or the !! throws. onDone runs on success and failure
     * alike, before the result is applied.
     */
    fun loadCheckRequest(onDone: (() -> Unit)?) {
        loading.setValueUnlessEqual(true)

        val checkRequest = requestEvent.value!!

        ClientRetrofitService.getCheckRequest(checkRequest.id) { result ->
            loading.setValueUnlessEqual(false)
            onDone?.invoke()

            when (result) {
                is RetrofitResult.Success -> requestEvent.setValueUnlessEqual(result.data)
                is RetrofitResult.Error -> errors.setValue(result)
            }
        }
    }

    fun loadCheckRequests(
        status: RequestStatus,
        customerToken: String? = null,
        onDone: (() -> Unit)? = null
    ) {
        loading.setValueUnlessEqual(true)

        CheckerRetrofitService.getCheckRequests(status, customerToken) { result ->
            loading.setValueUnlessEqual(false)
            onDone?.invoke()

            when (result) {
                is RetrofitResult.Success -> {
                    checksPage.setValueUnlessEqual(result.data)
                    // Replaces the whole list with this page, where MeResultHandler merges pages
                    // instead.
                    checks.setValueUnlessEqual(result.data.data)
                }
                is RetrofitResult.Error -> errors.setValue(result)
            }
        }
    }

    /**
     * Returns a new LiveData that emits once on success. On failure it never emits and onDone is
     * not called.
     */
    fun fetchMe(onDone: (() -> Unit)? = null): LiveData<Unit> {
        val done = MutableLiveData<Unit>()

        loading.setValueUnlessEqual(true)

        ClientRetrofitService.getMe { result ->
            loading.setValueUnlessEqual(false)

            when (result) {
                is RetrofitResult.Success -> {
                    user.value = result.data
                    onDone?.invoke()
                    done.value = Unit
                }
                is RetrofitResult.Error -> errors.setValue(result)
            }
        }

        return done
    }

    fun login(email: String, password: String): LiveData<Unit> {
        val done = MutableLiveData<Unit>()

        loading.setValueUnlessEqual(true)
        authLoading.setValueUnlessEqual(true)

        val request = PostAuthenticationRequest(email, password)

        ClientRetrofitService.postAuthentication(request) { result ->
            loading.setValueUnlessEqual(false)
            authLoading.setValueUnlessEqual(false)

            when (result) {
                is RetrofitResult.Success -> {
                    // If fetchMe fails, nothing is persisted, done never emits and the fetchMe
                    // error reaches errors.
                    fetchMe {
                        // fetchMe assigns user just before it invokes this block, so the value is
                        // present here.
                        userId = user.value!!.id.toString()

                        prefs.edit().putString("token", result.data.token).apply()

                        prefs.edit().putString("userId", userId).apply()

                        UserTags.getTagMatch("userId", userId)

                        CheckerRetrofitService.token = result.data.token
                        ClientRetrofitService.token = result.data.token
                        CommonRetrofitService.token = result.data.token

                        loggedIn.setValueUnlessEqual(true)

                        done.setValue(Unit)
                    }
                }
                is RetrofitResult.Error -> {
                    // A failed login clears the stored session, so the next construction starts
                    // logged out.
                    userId = ""

                   prefs.edit().remove("token").apply()
                   prefs.edit().remove("userId").apply()

                   UserTags.clearTag("userId")

                    loggedIn.setValueUnlessEqual(false)

                    errors.setValue(result)
                }
            }
        }

        return done
    }
}
