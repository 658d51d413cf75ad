/*
 * Reads Unity's current activity from UnityPlayer.currentActivity and posts runnables to that
 * activity's UI thread, reading the static field again on each call.
 */
package com.cydevan.darkfire.android;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class UnityBridge {
    static public void runOnUnityThread(Runnable runnable) {
        unityCurrentActivity().runOnUiThread(runnable);
    }

    static public Activity unityCurrentActivity() {
        return UnityPlayer.currentActivity;
    }
}
