/*
 * The start: plays Unity's part for the plug-in's three calls on Robolectric's Android and prints
 * what comes back. Not a test; run it with: mvn -B -q test -Dtest=UnityHostExample
 */
package com.cydevan.darkfire.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // The Unity entry points below read this activity from UnityPlayer.currentActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        NativeDialog.showDialogInUnityActivity("Quit the game?", "Unsaved progress will be lost.",
                "Quit", "Stay", "Save first",
                result -> System.out.println("dialog closed with button code " + result));
        // Idling shows the queued dialog; the next lines click Stay and idle again, so the
        // listener prints code -2 (BUTTON_NEGATIVE).
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Four timings with matching amplitudes; the printout shows the pattern handed to the
        // vibrator and repeat -1 for play once.
        new Haptics(activity).playEffect(new long[] {0, 80, 40, 120}, new int[] {0, 255, 0, 128});
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        System.out.println("vibrator played pattern " + Arrays.toString(shadowOf(vibrator).getPattern())
                + ", repeat " + shadowOf(vibrator).getRepeat());

        // Posted from the test's own thread, this prints only once the main looper is idled on the
        // next line.
        UnityBridge.runOnUnityThread(() -> System.out.println("runnable ran on the UI thread"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
