/*
 * Runs a VideoCallFragment subclass inside TestHostActivity with camera and microphone permissions
 * granted. It feeds the fragment a token through tokenLiveData and checks the room state, status
 * text, activity title and local video that result. startCall adds the fragment, posts the token
 * and idles the main looper so work posted by the connection attempt has run before any assertion.
 * The first test also removes the fragment and checks that the room is released, and the second
 * gives an empty token and expects the failure status.
 */
package com.github.fennoza.android.twilio

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.fennoza.android.fragment.TestHostActivity
import com.quarotec.client.R
import com.twilio.video.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoCallFragmentTest {
    /**
     * Turns on connecting on start and inflates the call layout whose views the assertions read.
     */
    class CallFragment : VideoCallFragment() {
        override val shouldConnectOnStart = true
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_video_call, container, false)
    }

    private fun startCall(token: String): Pair<TestHostActivity, CallFragment> {
        // Granted before the activity exists, so the fragment's permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        val fragment = CallFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The second argument is the room name: it reappears in the status text and as the
        // activity title. The third is the access token under test.
        fragment.tokenLiveData.value = TwilioToken("user@example.com", "room-7", token)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun `connects with the token the subclass supplies and shows the preview and status`() {
        // Once connected: the token is kept as given, the status reads "Connected to" followed by
        // the room, the title is the room name, no remote participants are counted, and the local
        // track renders in the primary view.
        val (activity, fragment) = startCall("token-7")
        assertEquals("token-7", fragment.accessToken)
        assertEquals(Room.State.CONNECTED, fragment.roomStateLiveData.value)
        assertEquals("Connected to room-7", fragment.videoStatusTextView.text.toString())
        assertEquals("room-7", activity.title)
        assertEquals(0, fragment.participantCountLiveData.value)
        assertNotNull(fragment.localVideoTrack)
        assertSame(fragment.primaryVideoView, fragment.currentRenderer)
        assertSame(fragment.localParticipant, fragment.room!!.localParticipant)

        // Removing the fragment clears room and leaves the state at DISCONNECTED.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.room)
        assertEquals(Room.State.DISCONNECTED, fragment.roomStateLiveData.value)
    }

    @Test
    fun `a rejected token ends in the failure status`() {
        // An empty token ends on "Failed to connect" with the state DISCONNECTED.
        val (_, fragment) = startCall("")
        assertEquals("Failed to connect", fragment.videoStatusTextView.text.toString())
        assertEquals(Room.State.DISCONNECTED, fragment.roomStateLiveData.value)
    }
}
