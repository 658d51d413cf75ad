/*
 * Checks that UnityBridge moves a runnable from any thread onto the main looper. It also checks
 * that the bridge reads UnityPlayer.currentActivity on each call instead of keeping an earlier
 * value.
 */
package com.cydevan.darkfire.android;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    /**
     * A one-slot array lets the lambda record where it ran, since lambdas can capture only
     * effectively final locals.
     */
    private final Looper[] ranOn = new Looper[1];

    @Test
    public void runnableFromAnotherThreadRunsOnMainLooper() throws InterruptedException {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain thread has no looper, so ranOn[0] would be null if the runnable ran there
        // directly.
        Thread unityThread = new Thread(() -> UnityBridge.runOnUnityThread(() -> ranOn[0] = Looper.myLooper()));
        unityThread.start();
        unityThread.join();
        // join() guarantees the runnable was posted; idle() then runs it on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn[0]);
    }

    @Test
    public void currentActivityIsReadAfreshOnEachCall() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = first;
        assertSame(first, UnityBridge.unityCurrentActivity());
        // Swapping the field between calls shows no activity is cached from the first call.
        UnityPlayer.currentActivity = second;
        assertSame(second, UnityBridge.unityCurrentActivity());
    }
}
