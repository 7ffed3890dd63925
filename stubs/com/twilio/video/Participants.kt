// Stand-in for Twilio Video's participants and publications (see Video.kt for why). The local participant
// starts with the tracks of ConnectOptions published; no remote participant ever joins.
package com.twilio.video

/**
 * Publishing a new track calls the listener's published callback at once, inside publishTrack and
 * before it returns. Twilio reports publication later, once the service has confirmed it. The
 * publication-failure callbacks are never called here.
 */
class LocalParticipant internal constructor(audioTracks: List<LocalAudioTrack>, videoTracks: List<LocalVideoTrack>) {
    interface Listener {
        fun onAudioTrackPublicationFailed(localParticipant: LocalParticipant, localAudioTrack: LocalAudioTrack, twilioException: TwilioException)
        fun onAudioTrackPublished(localParticipant: LocalParticipant, localAudioTrackPublication: LocalAudioTrackPublication)
        fun onDataTrackPublicationFailed(localParticipant: LocalParticipant, localDataTrack: LocalDataTrack, twilioException: TwilioException)
        fun onDataTrackPublished(localParticipant: LocalParticipant, localDataTrackPublication: LocalDataTrackPublication)
        fun onVideoTrackPublicationFailed(localParticipant: LocalParticipant, localVideoTrack: LocalVideoTrack, twilioException: TwilioException)
        fun onVideoTrackPublished(localParticipant: LocalParticipant, localVideoTrackPublication: LocalVideoTrackPublication)
    }

    private var listener: Listener? = null
    private val published = mutableSetOf<Any>().apply { addAll(audioTracks); addAll(videoTracks) }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** False when the track is published already. */
    fun publishTrack(localVideoTrack: LocalVideoTrack): Boolean = published.add(localVideoTrack).also {
        if (it) listener?.onVideoTrackPublished(this, LocalVideoTrackPublication(localVideoTrack))
    }

    fun publishTrack(localAudioTrack: LocalAudioTrack): Boolean = published.add(localAudioTrack).also {
        if (it) listener?.onAudioTrackPublished(this, LocalAudioTrackPublication(localAudioTrack))
    }

    fun unpublishTrack(localVideoTrack: LocalVideoTrack): Boolean = published.remove(localVideoTrack)
}

class LocalAudioTrackPublication internal constructor(val localAudioTrack: LocalAudioTrack)
class LocalVideoTrackPublication internal constructor(val localVideoTrack: LocalVideoTrack)
class LocalDataTrackPublication internal constructor(val localDataTrack: LocalDataTrack)

class RemoteParticipant internal constructor(val identity: String) {
    interface Listener {
        fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack)
        fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException)
        fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack)
    }

    private var listener: Listener? = null
    val remoteVideoTracks: List<RemoteVideoTrackPublication> = emptyList()

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}

class RemoteVideoTrackPublication internal constructor(val remoteVideoTrack: RemoteVideoTrack?) {
    val isTrackSubscribed: Boolean get() = remoteVideoTrack != null
}
