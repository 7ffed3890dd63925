// Stand-in for WebRTC's Camera2Enumerator (shipped inside Twilio Video, which no registry serves here;
// the camera is a device). Reads the cameras from the platform's CameraManager.
package org.webrtc

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class Camera2Enumerator(context: Context) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    val deviceNames: Array<String> get() = cameraManager.cameraIdList

    fun isFrontFacing(deviceName: String) = facing(deviceName) == CameraCharacteristics.LENS_FACING_FRONT

    fun isBackFacing(deviceName: String) = facing(deviceName) == CameraCharacteristics.LENS_FACING_BACK

    private fun facing(deviceName: String) =
        cameraManager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING)
}
