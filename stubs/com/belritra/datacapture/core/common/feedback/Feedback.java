// Stand-in for the capture SDK (no registry serves it): the beep that tells the user a code was
// read, played through the platform's ToneGenerator until released.
package com.belritra.datacapture.core.common.feedback;

import android.media.AudioManager;
import android.media.ToneGenerator;

public final class Feedback {
    private static final int BEEP_MS = 150;
    private ToneGenerator tone;

    private Feedback() {
    }

    public static Feedback defaultFeedback() {
        return new Feedback();
    }

    public void emit() {
        if (tone == null) {
            tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
    }

    public void release() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
