/*
 * Serves as a base listener for a remote Twilio participant. The three video-track callbacks below
 * do nothing until a subclass overrides them.
 */
package app.media.camera

import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.TwilioException

/** Every callback is a no-op, so subclasses override only the remote track events they need. */
open class ParticipantListenerAdapter : RemoteParticipant.Listener {
    /**
     * Receives the subscribed track, ready for a subclass to render it.
     */
    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack
    ) {}

    /**
     * The failure arrives with its publication and exception.
     */
    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException
    ) {}

    /**
     * Hands over the track that is going away, so a subclass can detach it.
     */
    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack
    ) {}
}
