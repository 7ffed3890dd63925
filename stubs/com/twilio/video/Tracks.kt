// Stand-in for Twilio Video's tracks, renderers and capturers (see Video.kt for why; the camera is a
// device that is not here). Tracks keep their renderers; no frames flow. Camera presence is read from
// the platform's camera APIs (under Robolectric: the cameras a test adds).
package com.twilio.video

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.View
import org.webrtc.Camera2Enumerator

interface VideoRenderer

/** A plain view; mirroring flips it horizontally. */
class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs), VideoRenderer {
    var mirror = false
        set(value) {
            field = value
            scaleX = if (value) -1f else 1f
        }
}

abstract class VideoTrack internal constructor() {
    protected val renderers = mutableListOf<VideoRenderer>()

    fun addRenderer(videoRenderer: VideoRenderer) {
        if (videoRenderer !in renderers) renderers += videoRenderer
    }

    fun removeRenderer(videoRenderer: VideoRenderer) {
        renderers -= videoRenderer
    }
}

class RemoteVideoTrack internal constructor() : VideoTrack()

class LocalVideoTrack private constructor() : VideoTrack() {
    fun release() = renderers.clear()

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, enabled: Boolean, videoCapturer: VideoCapturer, name: String? = null): LocalVideoTrack? =
            LocalVideoTrack()
    }
}

/** No microphone here: there is nothing to capture or free. */
class LocalAudioTrack private constructor() {
    fun release() {}

    companion object {
        @JvmStatic
        fun create(context: Context, enabled: Boolean, name: String): LocalAudioTrack? = LocalAudioTrack()
    }
}

class LocalDataTrack private constructor()

interface VideoCapturer

class CameraCapturer(context: Context, val cameraSource: CameraSource) : VideoCapturer {
    enum class CameraSource { FRONT_CAMERA, BACK_CAMERA }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun isSourceAvailable(cameraSource: CameraSource): Boolean {
            val facing = if (cameraSource == CameraSource.FRONT_CAMERA) Camera.CameraInfo.CAMERA_FACING_FRONT
                else Camera.CameraInfo.CAMERA_FACING_BACK
            val info = Camera.CameraInfo()
            return (0 until Camera.getNumberOfCameras()).any { Camera.getCameraInfo(it, info); info.facing == facing }
        }
    }
}

class Camera2Capturer(context: Context, val cameraId: String, listener: Listener) : VideoCapturer {
    interface Listener {
        fun onFirstFrameAvailable()
        fun onCameraSwitched(cameraId: String)
        fun onError(camera2CapturerException: Exception)
    }

    class Exception(message: String) : kotlin.Exception(message)

    companion object {
        @JvmStatic
        fun isSupported(context: Context): Boolean = Camera2Enumerator(context).deviceNames.isNotEmpty()
    }
}
