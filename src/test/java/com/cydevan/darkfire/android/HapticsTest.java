/*
 * Checks, through Robolectric's shadow vibrator, that Haptics hands a timing pattern to the system
 * vibrator to play once. It also checks that when no vibrator service exists, Haptics logs an
 * error under its tag and returns without throwing.
 */
package com.cydevan.darkfire.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Vibrator;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HapticsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void playsWaveformOnce() {
        // Timings alternate off and on spans; the amplitudes line up one per entry, with 0 on the
        // off spans.
        long[] time = {0, 100, 50, 200};
        new Haptics(context).playEffect(time, new int[] {0, 255, 0, 128});

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(time, shadowOf(vibrator).getPattern());
        // A repeat index of -1 means the pattern plays once and does not loop.
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void logsAndReturnsWithoutVibrator() {
        // Returning null for every service name leaves Haptics with no vibrator to use.
        Context noVibrator = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        new Haptics(noVibrator).playEffect(new long[] {100}, new int[] {255});

        // get(0) throws if nothing was logged under this tag, so the test also fails when no error
        // is written.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Darkfire.Haptics").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("missing vibrator", item.msg);
    }
}
