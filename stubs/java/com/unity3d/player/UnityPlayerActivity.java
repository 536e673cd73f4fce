/*
 * Stand-in for the Unity engine's player activity, which can't be had here: a plain Activity, so that the
 * game's MainActivity runs as Android starts it.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
