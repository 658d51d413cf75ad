/*
 * Stand-in for Unity's own UnityPlayer, which the game supplies at run time; it holds only the
 * member this plug-in reads. Kept out of the packaged jar.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
