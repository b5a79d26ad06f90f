/*
 * Subclasses the Unity player view without changing it, only forwarding the context.
 */
package com.dratavex.pro;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class CUnityPlayer extends UnityPlayer {
    public CUnityPlayer(Context context) { super(context); }
}
