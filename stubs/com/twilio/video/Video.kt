// Stand-in for Twilio Video (com.twilio:video-android 5.x): a video service, not reachable from this
// machine, and its SDK is served by no registry here. Only the members that VideoCallFragment,
// VideoCallInitializer, CameraCapturerCompat and ParticipantTrackListener use, written from those callers.
// Connecting yields a room that holds the local participant and no remote participants (no remote video).
package com.twilio.video

import android.content.Context
import android.os.Handler
import android.os.Looper

object Video {
    /** Callbacks arrive later on the caller's looper, as with the real service. */
    @JvmStatic
    fun connect(context: Context, connectOptions: ConnectOptions, listener: Room.Listener): Room =
        Room(connectOptions, listener).also { it.connect() }
}

class TwilioException(message: String) : Exception(message)

abstract class AudioCodec
class OpusCodec : AudioCodec()
abstract class VideoCodec
class Vp8Codec(val simulcast: Boolean) : VideoCodec()

class EncodingParameters(val maxAudioBitrate: Int, val maxVideoBitrate: Int)

class ConnectOptions private constructor(builder: Builder) {
    internal val accessToken = builder.accessToken
    internal val roomName = builder.roomName
    internal val audioTracks = builder.audioTracks
    internal val videoTracks = builder.videoTracks

    class Builder(internal val accessToken: String) {
        internal var roomName = ""
        internal var audioTracks = listOf<LocalAudioTrack>()
        internal var videoTracks = listOf<LocalVideoTrack>()

        fun roomName(roomName: String) = apply { this.roomName = roomName }
        fun audioTracks(audioTracks: List<LocalAudioTrack>) = apply { this.audioTracks = audioTracks }
        fun videoTracks(videoTracks: List<LocalVideoTrack>) = apply { this.videoTracks = videoTracks }
        // No media flows here, so codec preferences and bitrate limits have nothing to act on.
        fun preferAudioCodecs(codecs: List<AudioCodec>) = this
        fun preferVideoCodecs(codecs: List<VideoCodec>) = this
        fun encodingParameters(encodingParameters: EncodingParameters) = this
        fun build() = ConnectOptions(this)
    }
}

class Room internal constructor(private val options: ConnectOptions, private val listener: Listener) {
    enum class State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

    interface Listener {
        fun onConnected(room: Room)
        fun onConnectFailure(room: Room, e: TwilioException)
        fun onReconnecting(room: Room, twilioException: TwilioException)
        fun onReconnected(room: Room)
        fun onDisconnected(room: Room, e: TwilioException?)
        fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant)
        fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant)
    }

    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    val name: String get() = options.roomName
    var state = State.CONNECTING
        private set
    var localParticipant: LocalParticipant? = null
        private set
    /** Nobody else is in a room here. */
    val remoteParticipants: List<RemoteParticipant> = emptyList()

    internal fun connect() {
        handler.post {
            if (state != State.CONNECTING) return@post
            if (options.accessToken.isBlank()) {
                state = State.DISCONNECTED
                listener.onConnectFailure(this, TwilioException("Invalid Access Token"))
            } else {
                localParticipant = LocalParticipant(options.audioTracks, options.videoTracks)
                state = State.CONNECTED
                listener.onConnected(this)
            }
        }
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        handler.post { listener.onDisconnected(this, null) }
    }
}
