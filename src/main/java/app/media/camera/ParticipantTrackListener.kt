/*
 * A base LocalParticipant.Listener for the Twilio Video SDK in which all six callbacks do nothing:
 * published and publication-failed for audio, data and video tracks. The class is open and every
 * method already has a body, so a subclass overrides only the events it needs and keeps empty
 * handling for the rest.
 */
package app.media.camera

import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalAudioTrackPublication
import com.twilio.video.LocalDataTrack
import com.twilio.video.LocalDataTrackPublication
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.LocalVideoTrackPublication
import com.twilio.video.TwilioException

open class ParticipantTrackListener : LocalParticipant.Listener {
    /**
     * The track and its TwilioException are dropped here, so a subclass must override this method
     * to report publication failures.
     */
    override fun onAudioTrackPublicationFailed(
        localParticipant: LocalParticipant, localAudioTrack: LocalAudioTrack, twilioException: TwilioException
    ) {
        // Do nothing
    }

    override fun onAudioTrackPublished(
        localParticipant: LocalParticipant, localAudioTrackPublication: LocalAudioTrackPublication
    ) {
        // Do nothing
    }

    override fun onDataTrackPublicationFailed(
        localParticipant: LocalParticipant, localDataTrack: LocalDataTrack, twilioException: TwilioException
    ) {
        // Do nothing
    }

    override fun onDataTrackPublished(
        localParticipant: LocalParticipant, localDataTrackPublication: LocalDataTrackPublication
    ) {
        // Do nothing
    }

    override fun onVideoTrackPublicationFailed(
        localParticipant: LocalParticipant, localVideoTrack: LocalVideoTrack, twilioException: TwilioException
    ) {
        // Do nothing
    }

    override fun onVideoTrackPublished(
        localParticipant: LocalParticipant, localVideoTrackPublication: LocalVideoTrackPublication
    ) {
        // Do nothing
    }
}
