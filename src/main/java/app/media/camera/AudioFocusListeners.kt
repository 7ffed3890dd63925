package app.media.camera

import android.media.AudioManager

/** The call keeps its audio settings whatever other apps do with focus, so focus changes are ignored. */
object AudioFocusListeners : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {}
}
