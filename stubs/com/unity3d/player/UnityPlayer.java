// Stand-in for Unity's own UnityPlayer, which the Unity engine brings at run time: it holds the
// activity that Unity sets, and writes each message sent to a GameObject as one log line under tag
// Unity, so the example and the tests can see what Unity would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
