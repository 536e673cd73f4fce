/*
 * Stand-in for the Unity engine's player: UnitySendMessage prints each message to the game on one line,
 * so a run shows what the game received.
 */
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
