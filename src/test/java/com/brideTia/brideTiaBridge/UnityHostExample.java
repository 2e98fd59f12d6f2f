/*
 * Runs a given list of bridge calls under Robolectric, invoking each public method by name through
 * reflection, and prints every call, its result and all log lines to standard output. It never
 * calls init itself, so a run that loads ads must start with init:<slot>.
 */
package com.brideTia.brideTiaBridge;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part and no more: sets the activity, creates one bridge and calls its public methods
 * by name, as AndroidJavaObject.Call does, from -Dcalls="name:arg name: name ...". Prints each call
 * with its result, and the log lines, the Unity messages among them.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void run() throws Exception
    {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        BrideTiaBridge bridge = new BrideTiaBridge();
        ShadowLog.stream = System.out;

        // An unset property gives one empty token, which is skipped; "init:S loadVideoAd:V1
        // isVideoAdLoaded:V1" makes three calls and prints "= true" after the last.
        for (String call : System.getProperty("calls", "").trim().split("\\s+"))
        {
            if (call.isEmpty())
                continue;
            // Splits at the first colon only, so "name:" passes an empty string.
            int colon = call.indexOf(':');
            Object result;
            if (colon < 0)
            {
                System.out.println("> " + call + "()");
                result = bridge.getClass().getMethod(call).invoke(bridge);
            }
            else
            {
                String name = call.substring(0, colon);
                String arg = call.substring(colon + 1);
                System.out.println("> " + name + "(\"" + arg + "\")");
                result = bridge.getClass().getMethod(name, String.class).invoke(bridge, arg);
            }
            // Void methods give null, so only calls with a result print a line.
            if (result != null)
                System.out.println("= " + result);
        }
    }
}
