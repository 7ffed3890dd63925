/*
 * Creates a video capturer for a requested front or back camera. It uses the Camera2 capturer with
 * device ids when the device supports Camera2, and the older source-based capturer otherwise. With
 * Camera2 it records which device id faces front and which faces back, so getCameraSource can map
 * the capturer's current id back to a source. The constructor sets exactly one of the two capturer
 * fields.
 */
package app.media.camera;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.twilio.video.Camera2Capturer;
import com.twilio.video.CameraCapturer;
import com.twilio.video.CameraCapturer.CameraSource;

import org.webrtc.Camera2Enumerator;

public class CameraCapturerCompat {
    
    /**
     * Set only when Camera2 is supported; otherwise cameraCapturer is used.
     */
    public Camera2Capturer camera2Capturer;
    public CameraCapturer cameraCapturer;
    /**
     * Source and device id of the last front-facing and the last back-facing camera enumerated.
     * Each stays null if no camera with that facing is found.
     */
    public Pair<CameraSource, String> frontCamera;
    public Pair<CameraSource, String> backCamera;
    
    public CameraCapturerCompat(final Context context, final CameraSource cameraSource) {
        if (Camera2Capturer.isSupported(context)) {
            final Camera2Enumerator camera2Enumerator = new Camera2Enumerator(context);
            final String[] cameraIds = camera2Enumerator.getDeviceNames();
            
            // A later id with the same facing overwrites an earlier one, so the last listed camera
            // of each facing wins.
            for (final String cameraId : cameraIds) {
                if (camera2Enumerator.isFrontFacing(cameraId)) {
                    frontCamera = new Pair<>(CameraSource.FRONT_CAMERA, cameraId);
                }
                
                if (camera2Enumerator.isBackFacing(cameraId)) {
                    backCamera = new Pair<>(CameraSource.BACK_CAMERA, cameraId);
                }
            }
            
            // Any source other than the front camera's selects the back camera id, unless the device
            // has no back camera, in which case the front camera id is used.
            camera2Capturer = new Camera2Capturer(
                    context,
                    frontCamera != null && (frontCamera.first == cameraSource || backCamera == null)
                            ? frontCamera.second
                            : backCamera.second,
                    listener);
        } else {
            // The older capturer takes the requested source directly.
            cameraCapturer = new CameraCapturer(context, cameraSource);
        }
    }
    
    public CameraSource getCameraSource() {
        if (cameraCapturer != null) {
            return cameraCapturer.getCameraSource();
        } else {
            // Any id that does not match the front camera is reported as the back camera's source.
            final String cameraId = camera2Capturer.getCameraId();
            return frontCamera != null && frontCamera.second.equals(cameraId)
                    ? frontCamera.first
                    : backCamera.first;
        }
    }
    
    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor passes it to Camera2Capturer.
     */
    public final Camera2Capturer.Listener listener = new Camera2Capturer.Listener() {
        @Override
        public void onFirstFrameAvailable() {
        }
        
        @Override
        public void onCameraSwitched(final String cameraId) {
        }
        
        @Override
        public void onError(final Camera2Capturer.Exception camera2CapturerException) {
            // Errors are only logged; the capturer is not replaced or restarted.
            Log.e("CameraCapturerCompat", camera2CapturerException.getMessage());
        }
    };
    
}
