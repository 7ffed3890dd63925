package app.media.camera

import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException

/** Every callback is a no-op, so subclasses override only the room events they need. */
open class RoomListenerAdapter : Room.Listener {
    override fun onConnected(room: Room) {}
    override fun onConnectFailure(room: Room, e: TwilioException) {}
    override fun onReconnecting(room: Room, twilioException: TwilioException) {}
    override fun onReconnected(room: Room) {}
    override fun onDisconnected(room: Room, e: TwilioException?) {}
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {}
    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {}
}
