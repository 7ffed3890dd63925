/*
 * Kind 0 runs a fixed sequence over the target fragment's fields: take the primary view as
 * renderer, route audio, create the audio track, create the video track with one retry, attach the
 * renderer and publish, refresh the room status views, then read the token and optionally connect.
 * Each step reads fields set by earlier ones, so the order matters. currentRenderer is set before
 * the video track needs it, and localVideoTrack exists before it is published.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.media.camera.CameraCapturerCompat;
import app.util.CommonUtils;

import com.github.fennoza.android.twilio.TwilioToken;
import com.github.fennoza.android.twilio.VideoCallFragment;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.Room;
import com.twilio.video.VideoRenderer;
import com.twilio.video.VideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 sets up local audio and video for the owning VideoCallFragment, shows room status and
 * connects if required. Kind 1 passes the fragment to CommonUtils.navigateUp. Both return Unit.
 */
public final class VideoCallInitializer extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Selects the branch in invoke; values other than 0 and 1 throw NullPointerException when
     * invoked.
     */
    public final int kind;
    /**
     * The VideoCallFragment, cast on each call.
     */
    public final Object target;

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Preconditions for kind 0: primaryVideoView, activity, context, the audio track
                // and the token value must all be present. Any one missing ends
                // the setup with an exception partway through, leaving earlier steps applied.
                VideoCallFragment videoCallFragment = ((VideoCallFragment) this.target);
                // A null view throws before any field or audio setting has changed.
                VideoView videoView = videoCallFragment.primaryVideoView;
                if (videoView != null) {
                    // Setting this first is what lets the renderer check further down pass; a null
                    // there reports the missing property as localVideoView.
                    videoCallFragment.currentRenderer = videoView;
                    Activity activity = videoCallFragment.getActivity();
                    if (activity != null) {
                        // Always passes here, because the null case is handled just above.
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        // Volume keys control the voice-call stream while this screen is active.
                        activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                        // This speaker setting is temporary: it is overwritten further down with
                        // getEnableAutomaticSubscription(), so the final state follows that flag.
                        videoCallFragment.getAudioManager().setSpeakerphoneOn(true);
                        Context context = videoCallFragment.getContext();
                        if (context != null) {
                            // Created enabled and named from localAudioTrackName; a null result
                            // throws after the volume stream and speaker have already been
                            // changed.
                            LocalAudioTrack localAudioTrack = LocalAudioTrack.create(context, true, videoCallFragment.localAudioTrackName);
                            if (localAudioTrack != null) {
                                videoCallFragment.localAudioTrack = localAudioTrack;
                                Context videoContext = videoCallFragment.getContext();
                                if (videoContext != null) {
                                    CameraCapturerCompat cameraCapturerHolder = videoCallFragment.getCameraCapturerHolder();
                                    // Prefers cameraCapturer and uses camera2Capturer only when
                                    // cameraCapturer is null; the track is created enabled.
                                    LocalVideoTrack localVideoTrack = LocalVideoTrack.create(videoContext, true, cameraCapturerHolder.cameraCapturer != null ? cameraCapturerHolder.cameraCapturer : cameraCapturerHolder.camera2Capturer, videoCallFragment.localVideoTrackName);
                                    videoCallFragment.localVideoTrack = localVideoTrack;
                                    // One retry, without a track name, and only when the first
                                    // result is null and getHasCameraAndAudioPermission() is true;
                                    // without permission the track stays null and the renderer and
                                    // publish steps are skipped.
                                    if (videoCallFragment.localVideoTrack == null && videoCallFragment.getHasCameraAndAudioPermission()) {
                                        Context fallbackContext = videoCallFragment.getContext();
                                        if (fallbackContext != null) {
                                            CameraCapturerCompat fallbackCapturerHolder = videoCallFragment.getCameraCapturerHolder();
                                            // A null result here is not checked again; the null
                                            // guards below skip the steps that need a track.
                                            videoCallFragment.localVideoTrack = LocalVideoTrack.create(fallbackContext, true, fallbackCapturerHolder.cameraCapturer != null ? fallbackCapturerHolder.cameraCapturer : fallbackCapturerHolder.camera2Capturer);
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    }
                                    LocalVideoTrack localVideoTrack2 = videoCallFragment.localVideoTrack;
                                    if (localVideoTrack2 != null) {
                                        VideoRenderer videoRenderer = videoCallFragment.currentRenderer;
                                        if (videoRenderer != null) {
                                            localVideoTrack2.addRenderer(videoRenderer);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("localVideoView");
                                            throw null;
                                        }
                                    }
                                    LocalVideoTrack localVideoTrack3 = videoCallFragment.localVideoTrack;
                                    if (localVideoTrack3 != null) {
                                        // With no local participant yet, the track is not
                                        // published here.
                                        LocalParticipant localParticipant = videoCallFragment.localParticipant;
                                        if (localParticipant != null) {
                                            localParticipant.publishTrack(localVideoTrack3);
                                        }
                                    }
                                    // Example: if getEnableAutomaticSubscription() returns false,
                                    // the speakerphone turned on above ends up off.
                                    videoCallFragment.getAudioManager().setSpeakerphoneOn(videoCallFragment.getEnableAutomaticSubscription());
                                    Room room = videoCallFragment.room;
                                    // With no room, the status views are left as they are and
                                    // setup moves on to the token.
                                    if (room != null) {
                                        ProgressBar progressBar = videoCallFragment.reconnectingProgressBar;
                                        if (progressBar != null) {
                                            int visible = 0;
                                            // 8 is View.GONE and 0 is View.VISIBLE: the bar shows
                                            // only while the room state is RECONNECTING, so
                                            // CONNECTED or DISCONNECTED hides it.
                                            progressBar.setVisibility(room.getState() != Room.State.RECONNECTING ? 8 : visible);
                                            TextView textView = videoCallFragment.videoStatusTextView;
                                            if (textView != null) {
                                                // The status text is built from the room name, so a
                                                // room named lobby gives Connected to lobby.
                                                textView.setText("Connected to " + room.getName());
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("videoStatusTextView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("reconnectingProgressBar");
                                            throw null;
                                        }
                                    }
                                    // A null token value throws after every earlier step has run;
                                    // otherwise its token string is kept in accessToken.
                                    Object token = videoCallFragment.getTokenLiveData().getValue();
                                    if (token != null) {
                                        videoCallFragment.accessToken = ((TwilioToken) token).getToken();
                                        if (videoCallFragment.getShouldConnectOnStart()) {
                                            // The LiveData value is read again rather than reusing
                                            // token, and the room passed to connectToRoom comes
                                            // from this second read.
                                            Object roomToken = videoCallFragment.getTokenLiveData().getValue();
                                            if (roomToken != null) {
                                                videoCallFragment.connectToRoom(((TwilioToken) roomToken).getRoom());
                                            } else {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("primaryVideoView");
                    throw null;
                }
                // Falls through to the Unit.INSTANCE return after the switch.
                break;
            case 1:
                CommonUtils.navigateUp(((VideoCallFragment) this.target));
                return Unit.INSTANCE;
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }

    public VideoCallInitializer(int i, Object obj) {
        // Arity 0 for the Lambda base.
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
