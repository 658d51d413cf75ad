/*
 * Plays a one-shot vibration pattern. The constructor looks up the system vibrator once, and
 * playEffect turns matching arrays of durations and amplitudes into a waveform, or logs and
 * returns when no vibrator exists.
 */
package com.cydevan.darkfire.android;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

public class Haptics {
    private static final String TAG = "Darkfire.Haptics";

    private final Vibrator vibrator;

    public Haptics(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void playEffect(long[] time, int[] amplitude) {
        if (vibrator == null) {
            Log.e(TAG, "missing vibrator");
            return;
        }
        // A repeat index of -1 plays the waveform once instead of looping it.
        vibrator.vibrate(VibrationEffect.createWaveform(time, amplitude, -1));
    }
}
