/*
 * Runs a one-to-one Twilio Video call in a fragment, with two VideoViews: a primary view and a
 * thumbnail. onStart waits for the first token value and then requests camera and microphone
 * permissions. connectToRoom takes audio focus, builds ConnectOptions from the local tracks, the
 * preferred codecs and the encoding limits, and connects with roomListener. Room and participant
 * callbacks then drive the status text, the progress bar, the two LiveData values and the video
 * layout. showVideoTrack and swapVideoViews move the local camera renderer between the two views,
 * and setAudioFocus(true/false) must be called in pairs so the saved audio state is put back.
 */
package com.github.fennoza.android.twilio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioAttributes.CONTENT_TYPE_SPEECH
import android.media.AudioAttributes.USAGE_VOICE_COMMUNICATION
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.binding.list.TrackedLiveData
import app.media.camera.AudioFocusListeners
import app.media.camera.CameraCapturerCompat
import app.media.camera.ParticipantListenerAdapter
import app.media.camera.ParticipantTrackListener
import app.media.camera.RoomListenerAdapter
import app.res.drawable.ViewIds
import app.util.CommonUtils
import com.github.fennoza.android.fragment.BaseFragment
import com.twilio.video.AudioCodec
import com.twilio.video.CameraCapturer
import com.twilio.video.CameraCapturer.CameraSource.BACK_CAMERA
import com.twilio.video.CameraCapturer.CameraSource.FRONT_CAMERA
import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoCodec
import com.twilio.video.VideoRenderer
import com.twilio.video.VideoTrack
import com.twilio.video.VideoView
import com.twilio.video.Vp8Codec
import androidx.lifecycle.MutableLiveData
import unnamed.VideoCallInitializer

/**
 * Subclasses must supply shouldConnectOnStart and may override onPostResume. The view fields below
 * are lateinit, so room callbacks must not arrive before onViewCreated has run.
 */
abstract class VideoCallFragment : BaseFragment() {

    companion object

    /**
     * onStart observes this once, and its first value starts the permission request. onDestroy
     * calls flushPending on it.
     */
    val tokenLiveData =
        TrackedLiveData<TwilioToken>()
    /**
     * Set to CONNECTED on connect or reconnect, RECONNECTING while reconnecting, and DISCONNECTED
     * on connect failure or disconnect.
     */
    val roomStateLiveData =
        TrackedLiveData<Room.State>()
    /**
     * Starts at 0 through the delegate and is reset to room.remoteParticipants.size on each room
     * event, so the local user is never counted: a call with one peer reports 1.
     */
    val participantCountLiveData =
        TrackedLiveData<Int>().also { liveData ->
            liveData.delegate = MutableLiveData(0)
        }

    /**
     * Both permissions are requested together in onStart.
     */
    val requiredPermissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")

    @JvmField val localAudioTrackName = "mic"
    @JvmField val localVideoTrackName = "camera"

    /*
     * The preferred audio codec for encoding and decoding audio
     */
    private val preferredAudioCodec: AudioCodec by lazy {
        OpusCodec().also {
            it.toString()
        }
    }

    /*
     * The preferred video codec for encoding and decoding video
     */
    private val preferredVideoCodec: VideoCodec by lazy {
        // Lazy, so simulcastEnabled is read only on the first connectToRoom; changing it
        // afterwards has no effect on later connections from this fragment.
        Vp8Codec(simulcastEnabled).also {
            it.toString()
        }
    }

    /*
     * Encoding parameters represent the sender side bandwidth constraints.
     */
    private val encodingParameters by lazy {
        // Also lazy: maxAudioBitrate and maxVideoBitrate are captured at first use, with 0 for
        // each unless set before the first connectToRoom.
        EncodingParameters(maxAudioBitrate, maxVideoBitrate).also {
            it.toString()
        }
    }

    /**
     * The four view fields are bound in onViewCreated and used by every room and participant
     * callback.
     */
    lateinit var primaryVideoView: VideoView
    lateinit var thumbnailVideoView: VideoView
    lateinit var videoStatusTextView: TextView
    lateinit var reconnectingProgressBar: ProgressBar

    /*
     * Token to connect to Twilio with
     */
    lateinit var accessToken: String

    /*
     * Camera capturer
     */
    protected val cameraCapturerLazy = lazy { CameraCapturerCompat(context!!, cameraSource) }
    /**
     * The first access builds the capturer with the cameraSource of that moment. The show and swap
     * code reads its cameraSource to decide mirroring.
     */
    val cameraCapturerHolder get() = cameraCapturerLazy.value

    /*
     * A Room represents communication between a local participant and one or more participants.
     */
    @JvmField var room: Room? = null

    /**
     * onStop releases this track and sets it to null, and setLocalParticipant dereferences it with
     * !!. It must therefore be non-null whenever a room connects.
     */
    @JvmField var localVideoTrack: LocalVideoTrack? = null
    /**
     * Also dereferenced with !! in setLocalParticipant. Unlike the video track, it is released
     * only in onDestroy.
     */
    @JvmField var localAudioTrack: LocalAudioTrack? = null
    @JvmField var localParticipant: LocalParticipant? = null

    /**
     * Identity of the remote participant whose video fills the primary view; it is assigned only
     * in onRemoteParticipantJoined.
     */
    lateinit var participantIdentity: String

    /*
     * Set once the room has been disconnected while tearing down.
     */
    var destroyed = false

    /**
     * Read only through the lazy preferredVideoCodec.
     */
    var simulcastEnabled = false
    var maxAudioBitrate = 0
    var maxVideoBitrate = 0

    /**
     * Saved by setAudioFocus(true) and restored by setAudioFocus(false).
     */
    var previousAudioMode = 0
    var previousMicrophoneMute = false

    /**
     * Non-null only on API 26+, between taking focus and giving it up, so the release call can
     * pass the same request object.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Records which view last received the local camera renderer.
     */
    @JvmField var currentRenderer: VideoRenderer? = null

    val enableAutomaticSubscription = true

    /**
     * Checked again on each read and prefers the front camera. The capturer reads it only once,
     * when it is created.
     */
    val cameraSource: CameraCapturer.CameraSource
        get() =
            if (CameraCapturer.isSourceAvailable(FRONT_CAMERA)) {
                FRONT_CAMERA
            } else {
                BACK_CAMERA
            }

    /**
     * The context is taken on first access, so the first setAudioFocus call must happen while the
     * fragment is attached.
     */
    val audioManagerLazy = lazy { context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    val audioManager get() = audioManagerLazy.value

    abstract val shouldConnectOnStart: Boolean

    /**
     * Passed to Video.connect. Each callback updates the UI and then re-syncs
     * participantCountLiveData.
     */
    val roomListener = object : RoomListenerAdapter() {
        override fun onConnected(room: Room) {

            super.onConnected(room)

            // Publishes both local tracks and attaches the local listener as soon as the room is
            // live.
            setLocalParticipant(room.localParticipant)

            videoStatusTextView.text =
                "Connected to ${room.name}"
            activity!!.title = room.name

            // Only the first remote participant already in the room is set up here. Later arrivals
            // come through onParticipantConnected.
            room.remoteParticipants.firstOrNull()
                ?.also(this@VideoCallFragment::onRemoteParticipantJoined)

            CommonUtils.updateValue(participantCountLiveData, room.remoteParticipants.size)

            roomStateLiveData.value = Room.State.CONNECTED
        }

        override fun onReconnecting(
            room: Room,
            twilioException: TwilioException
        ) {
            super.onReconnecting(room, twilioException)

            videoStatusTextView.text =
                "Reconnecting to ${room.name}"
            // Stays visible until onReconnected or onDisconnected hides it.
            reconnectingProgressBar.visibility = View.VISIBLE

            CommonUtils.updateValue(participantCountLiveData, room.remoteParticipants.size)
            roomStateLiveData.value = Room.State.RECONNECTING
        }

        override fun onReconnected(room: Room) {
            super.onReconnected(room)

            videoStatusTextView.text =
                "Connected to ${room.name}"
            reconnectingProgressBar.visibility = View.GONE

            CommonUtils.updateValue(participantCountLiveData, room.remoteParticipants.size)
            roomStateLiveData.value = Room.State.CONNECTED
        }

        override fun onConnectFailure(room: Room, e: TwilioException) {
            super.onConnectFailure(room, e)

            videoStatusTextView.text =
                "Failed to connect"

            /*
             * Restore the previous audio settings.
             */
            setAudioFocus(false)

            CommonUtils.updateValue(participantCountLiveData, room.remoteParticipants.size)
            roomStateLiveData.value = Room.State.DISCONNECTED
        }

        override fun onDisconnected(room: Room, e: TwilioException?) {
            // Only clears the reference; no tracks are unpublished here.
            setLocalParticipant(null)
            videoStatusTextView.text =
                "Disconnected from ${room.name}"
            reconnectingProgressBar.visibility = View.GONE
            // Clearing the field keeps onDestroy from disconnecting the same room again.
            this@VideoCallFragment.room = null

            // Once onDestroy has set destroyed, audio restoration and view changes are skipped.
            if (destroyed.not()) {
                setAudioFocus(false)
                swapVideoViews()
            }

            CommonUtils.updateValue(participantCountLiveData, room.remoteParticipants.size)
            roomStateLiveData.value = Room.State.DISCONNECTED
        }

        override fun onParticipantConnected(
            room: Room,
            remoteParticipant: RemoteParticipant
        ) {
            super.onParticipantConnected(room, remoteParticipant)
            // May be rejected if a remote video is already showing; the count below is updated
            // either way.
            onRemoteParticipantJoined(remoteParticipant)

            CommonUtils.updateValue(participantCountLiveData, room.remoteParticipants.size)
        }

        override fun onParticipantDisconnected(
            room: Room,
            remoteParticipant: RemoteParticipant
        ) {
            super.onParticipantDisconnected(room, remoteParticipant)

            videoStatusTextView.text =
                "RemoteParticipant ${remoteParticipant.identity} left."

            // Acts only when the departing participant is the one on screen. Their first video
            // track's renderer is removed if subscribed, then swapVideoViews moves the local
            // camera back to the primary view.
            if (remoteParticipant.identity == participantIdentity) {
                remoteParticipant.remoteVideoTracks.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.takeIf { it.isTrackSubscribed }
                    ?.let { it.remoteVideoTrack!!.removeRenderer(primaryVideoView) }

                swapVideoViews()
            }

            CommonUtils.updateValue(participantCountLiveData, room.remoteParticipants.size)
        }
    }

    /**
     * Attached to each remote participant accepted by onRemoteParticipantJoined, so video that is
     * subscribed after joining still gets shown.
     */
    val participantListener = object : ParticipantListenerAdapter() {
        override fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            super.onVideoTrackSubscribed(
                remoteParticipant,
                remoteVideoTrackPublication,
                remoteVideoTrack
            )

            // The first remote track moves the local camera into the thumbnail, and the remote
            // video then goes into the primary view.
            showVideoTrack(remoteVideoTrack)
        }

        override fun onVideoTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            twilioException: TwilioException
        ) {
            super.onVideoTrackSubscriptionFailed(
                remoteParticipant,
                remoteVideoTrackPublication,
                twilioException
            )

            // The participant identity fills the %s placeholder through String.format.
            Toast.makeText(
                requireActivity(),
                "Failed to subscribe to %s video track"
                    .format(remoteParticipant.identity),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            super.onVideoTrackUnsubscribed(
                remoteParticipant,
                remoteVideoTrackPublication,
                remoteVideoTrack
            )

            // Detaches the remote video from the primary view; the layout itself is not changed
            // here.
            remoteVideoTrack.apply { removeRenderer(primaryVideoView) }
        }
    }

    /**
     * Attached to the local participant in setLocalParticipant.
     */
    val localParticipantListener = ParticipantTrackListener()

    /**
     * A visible thumbnail means a remote video already fills the primary view, so the new
     * participant gets only a toast and no listener. The thumbnail appears only once a track is
     * shown, so a second participant joining before the first one's video arrives is still
     * accepted and replaces participantIdentity.
     */
    private fun onRemoteParticipantJoined(remoteParticipant: RemoteParticipant) {
        if (thumbnailVideoView.visibility == View.VISIBLE) {
            Toast.makeText(
                requireActivity(),
                "Multiple participants are not currently support in this UI",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        participantIdentity = remoteParticipant.identity

        videoStatusTextView.text = "RemoteParticipant $participantIdentity joined"

        // If the first video track is already subscribed it is shown now; otherwise
        // onVideoTrackSubscribed shows it later through the listener set next.
        remoteParticipant.remoteVideoTracks.takeIf { it.isNotEmpty() }
            ?.get(0)
            ?.takeIf { it.isTrackSubscribed }
            ?.let { showVideoTrack(it.remoteVideoTrack!!) }

        remoteParticipant.setListener(participantListener)
    }

    /**
     * destroyed is set right after disconnect, so an onDisconnected delivered afterwards skips the
     * audio and view work.
     */
    override fun onDestroy() {
        room?.apply {
            disconnect()
        }
        destroyed = true

        localAudioTrack?.apply() {
            release()
        }

        localVideoTrack?.apply() {
            release()
        }

        tokenLiveData.flushPending()
        super.onDestroy()
    }

    /**
     * The video track is unpublished before it is released, then set to null so later code sees no
     * camera track. The audio track stays published.
     */
    override fun onStop() {
        localParticipant?.apply {
            localVideoTrack?.apply {
                unpublishTrack(this)
            }
        }
        localVideoTrack?.apply() {
            release()
        }
        localVideoTrack = null
        super.onStop()
    }

    /**
     * The !! casts fail fast if the layout lacks any of these four ids.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        primaryVideoView =
            view.findViewById<VideoView>(ViewIds.primary_video_view)!!

        thumbnailVideoView =
            view.findViewById<VideoView>(ViewIds.thumbnail_video_view)!!

        videoStatusTextView =
            view.findViewById<TextView>(ViewIds.video_status_textview)!!

        reconnectingProgressBar =
            view.findViewById<ProgressBar>(ViewIds.reconnecting_progress_bar)!!
    }

    override fun onStart() {
        super.onStart()

        // Runs for the first token value only. The safe call yields null when the activity is
        // detached, and null == true is false, so permissions are requested only while an activity
        // is attached and not finishing.
        CommonUtils.observeOnce(this, tokenLiveData) {
            if (activity?.run { isFinishing.not() } == true) {
                requestPermissions(
                    requiredPermissions,
                    VideoCallInitializer(
                        0,
                        this
                    ),
                    VideoCallInitializer(
                        1,
                        this
                    )
                )
            }
        }
    }

    /**
     * The true branch saves the audio mode and microphone mute state before changing them, and the
     * false branch puts them back. Calling false without an earlier true restores the default 0
     * and false.
     */
    protected fun setAudioFocus(setFocus: Boolean) {
        if (setFocus) {
            previousAudioMode = audioManager!!.mode
            // Request audio focus before making any device switch.
            if (SDK_INT >= O) {
                val playbackAttributes = AudioAttributes.Builder()
                    .setUsage(USAGE_VOICE_COMMUNICATION)
                    .setContentType(CONTENT_TYPE_SPEECH)
                    .build()
                val focusRequest =
                    AudioFocusRequest.Builder(AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(playbackAttributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(
                            AudioFocusListeners
                        )
                        .build()
                audioFocusRequest = focusRequest
                audioManager!!.requestAudioFocus(focusRequest)
            } else {
                // Before API 26, the stream-based call is used with no focus listener.
                audioManager!!.requestAudioFocus(
                    null, AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }

            /*
             * Use MODE_IN_COMMUNICATION during the call.
             */
            audioManager!!.mode = AudioManager.MODE_IN_COMMUNICATION

            /*
             * Remember the microphone mute state and unmute for the call.
             */
            previousMicrophoneMute = audioManager!!.isMicrophoneMute
            audioManager!!.isMicrophoneMute = false
        } else {
            audioManager!!.mode = previousAudioMode
            val request = audioFocusRequest
            // If no request object was kept, the code falls back to the older abandon call, even
            // on API 26+.
            if (SDK_INT >= O && request != null) {
                audioManager!!.abandonAudioFocusRequest(request)
                audioFocusRequest = null
            } else {
                audioManager!!.abandonAudioFocus(null)
            }
            audioManager!!.isMicrophoneMute = previousMicrophoneMute
        }
    }

    /**
     * Acts only when the thumbnail is showing. It hides the thumbnail and puts the local camera
     * back in the primary view, mirrored only for the front camera.
     */
    fun swapVideoViews() {
        if (thumbnailVideoView.visibility == View.VISIBLE) {
            thumbnailVideoView.visibility = View.GONE

            localVideoTrack?.also { localVideoTrack ->

                // Move the local camera renderer from the thumbnail to the primary view.
                localVideoTrack.removeRenderer(thumbnailVideoView)
                localVideoTrack.addRenderer(primaryVideoView)
            }


            currentRenderer = primaryVideoView
            primaryVideoView.mirror = cameraCapturerHolder.cameraSource  == FRONT_CAMERA
        }
    }

    /**
     * The first remote track switches the layout, moving the local camera to a mirrored thumbnail.
     * Every remote track is then rendered unmirrored in the primary view.
     */
    fun showVideoTrack(videoTrack: VideoTrack) {
        if (thumbnailVideoView.visibility == View.GONE) {
            thumbnailVideoView.visibility = View.VISIBLE
            // Skipped when there is no local video track.
            localVideoTrack?.removeRenderer(primaryVideoView)
            localVideoTrack?.addRenderer(thumbnailVideoView)
            currentRenderer = thumbnailVideoView
            thumbnailVideoView.mirror = cameraCapturerHolder.cameraSource == FRONT_CAMERA
        }
        primaryVideoView.mirror = false
        videoTrack.addRenderer(primaryVideoView)
    }

    /**
     * Needs accessToken and the views to be set already. Audio focus is taken before connecting,
     * and null local tracks are simply left out of the options. The returned Room is stored at
     * once, but the result arrives through roomListener.
     */
    fun connectToRoom(roomName: String) {
        setAudioFocus(true)
        val connectOptionsBuilder = ConnectOptions.Builder(accessToken)
            .roomName(roomName)

        /*
         * Add local audio track to connect options to share with participants.
         */
        localAudioTrack?.also { localAudioTrack ->
            connectOptionsBuilder
                .audioTracks(listOf(localAudioTrack))
        }

        /*
         * Add local video track to connect options to share with participants.
         */
        localVideoTrack?.also { localVideoTrack ->
            connectOptionsBuilder
                .videoTracks(listOf(localVideoTrack))
        }

        /*
         * Set the preferred audio and video codec for media.
         */
        connectOptionsBuilder.preferAudioCodecs(listOf(preferredAudioCodec))
        connectOptionsBuilder.preferVideoCodecs(listOf(preferredVideoCodec))

        /*
         * Set the sender side encoding parameters.
         */
        connectOptionsBuilder.encodingParameters(encodingParameters)

        /*
         * Connect to the Room using the options we provided.
         */
        room = Video.connect(context!!, connectOptionsBuilder.build(), roomListener)
    }

    /**
     * A non-null participant needs both local tracks to exist, or the !! throws. The listener is
     * set before publishing so track events are not missed.
     */
    fun setLocalParticipant(localParticipant: LocalParticipant?) {
        if (localParticipant != null) {
            localParticipant.setListener(localParticipantListener)
            localParticipant.publishTrack(localVideoTrack!!)
            localParticipant.publishTrack(localAudioTrack!!)
        }
        this.localParticipant = localParticipant
    }

    /**
     * Hook for subclasses that onResume calls after super.onResume.
     */
    open fun onPostResume() {
    }

    override fun onResume() {
        super.onResume()
        onPostResume()
    }
}
