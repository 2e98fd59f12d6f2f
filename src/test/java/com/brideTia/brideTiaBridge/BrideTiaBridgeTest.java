/*
 * Runs the bridge under Robolectric against CTService, whose preload reports back before
 * returning, and checks the loaded flags and the messages Unity would get, which UnityPlayer
 * writes as log lines under tag Unity. Every test but the last calls init first, and each expected
 * list assumes the test starts with an empty log.
 */
package com.brideTia.brideTiaBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrideTiaBridgeTest
{
    /**
     * JUnit makes a new instance for each test, so no bridge state carries from one test to the
     * next.
     */
    private final BrideTiaBridge _bridge = new BrideTiaBridge();

    /**
     * The activity must be set before init and before any load, since loads pass
     * UnityPlayer.currentActivity to the SDK.
     */
    private void init()
    {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        _bridge.init("slot0");
    }

    /**
     * Messages logged under the tag during this test, oldest first.
     */
    private static List<String> logs(String tag)
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    // What Unity receives, as "callback(placementId)".
    private static List<String> unity()
    {
        List<String> messages = new ArrayList<>();
        for (String message : logs("Unity"))
            messages.add(message.replace("BrideTiaAndroidReceiver.", ""));
        return messages;
    }

    @Test
    public void debugLogsOnlyWhileEnabled()
    {
        init();
        // Debug logs start disabled, so init writes nothing under the bridge tag.
        assertTrue(logs("BrideTiaAdsBridge").isEmpty());
        _bridge.enableDebugLogs();
        _bridge.isVideoAdLoaded("V1");
        // The bridge logs the method name and its argument with no separator between them.
        assertTrue(logs("BrideTiaAdsBridge").contains("isVideoAdLoadedV1"));
        _bridge.disableDebugLogs();
        int count = logs("BrideTiaAdsBridge").size();
        _bridge.loadInterstitial("P1");
        // An unchanged count shows that loadInterstitial writes nothing once logs are disabled.
        assertEquals(count, logs("BrideTiaAdsBridge").size());
    }

    @Test
    public void interstitialLoadsShowsAndCloses()
    {
        init();
        _bridge.loadInterstitial("P1");
        // True right after the load call, because CTService delivers the load result before
        // returning.
        assertTrue(_bridge.isInterstitialLoaded("P1"));
        _bridge.showInterstitial("P1");
        // An interstitial show gives only the close message, with no show or watch message before
        // it.
        assertEquals(Arrays.asList("CallbackOnAdLoaded(P1)", "CallbackOnAdClosed(P1)"), unity());
        assertFalse(_bridge.isInterstitialLoaded("P1"));
    }

    @Test
    public void videoLoadsShowsIsWatchedAndCloses()
    {
        init();
        _bridge.loadVideoAd("V1");
        assertTrue(_bridge.isVideoAdLoaded("V1"));
        _bridge.showVideoAd("V1");
        // CTNative fires started, watched and closed in that order, and the bridge turns them into
        // these three messages.
        assertEquals(Arrays.asList("CallbackOnAdLoaded(V1)", "CallbackOnAdShowed(V1)",
                "CallbackOnAdWatched(V1)", "CallbackOnAdClosed(V1)"), unity());
        assertFalse(_bridge.isVideoAdLoaded("V1"));
    }

    @Test
    public void emptyPlacementIdFailsToLoad()
    {
        init();
        _bridge.loadInterstitial("");
        assertFalse(_bridge.isInterstitialLoaded(""));
        _bridge.loadVideoAd("");
        assertFalse(_bridge.isVideoAdLoaded(""));
        // An empty slot id gives an ad that is not loaded, so both kinds report failure, with the
        // empty id between the parentheses.
        assertEquals(Arrays.asList("CallbackOnAdLoadFailed()", "CallbackOnAdLoadFailed()"), unity());
    }

    @Test
    public void secondShowWithoutLoadFails()
    {
        init();
        _bridge.loadInterstitial("P1");
        _bridge.showInterstitial("P1");
        // The first show marked the stored ad as played, so this show fails.
        _bridge.showInterstitial("P1");
        _bridge.loadVideoAd("V1");
        _bridge.showVideoAd("V1");
        _bridge.showVideoAd("V1");
        // The interstitial has no show-failure handler, so Unity hears nothing of its second show.
        assertEquals(Arrays.asList("CallbackOnAdLoaded(P1)", "CallbackOnAdClosed(P1)",
                "CallbackOnAdLoaded(V1)", "CallbackOnAdShowed(V1)", "CallbackOnAdWatched(V1)",
                "CallbackOnAdClosed(V1)", "CallbackOnAdShowFailed(V1)"), unity());
    }

    @Test
    public void sdkClickAndLoadFailReachUnity()
    {
        init();
        // Fires SDK events straight on the cached ads, with no load, to check that each reaches
        // Unity under its placement id.
        CTAdEventListener interstitial = (CTAdEventListener) _bridge.getAdFromPlacementId("P1", true);
        CTAdEventListener video = (CTAdEventListener) _bridge.getAdFromPlacementId("V1", false);
        interstitial.onAdviewClicked(null);
        // A null ad on load success is reported as a load failure, not a load.
        interstitial.onInterstitialLoadSucceed(null);
        video.onAdviewClicked(null);
        video.onAdviewGotAdSucceed(null);
        interstitial.onAdviewGotAdFail(null);
        video.onAdviewGotAdFail(null);
        assertEquals(Arrays.asList("CallbackOnAdClicked(P1)", "CallbackOnAdLoadFailed(P1)",
                "CallbackOnAdClicked(V1)", "CallbackOnAdLoadFailed(V1)", "CallbackOnAdLoadFailed(P1)",
                "CallbackOnAdLoadFailed(V1)"), unity());
    }

    @Test
    public void placementIdKeepsItsFirstKind()
    {
        init();
        _bridge.loadInterstitial("P1");
        // P1 was cached as an interstitial, so showVideoAd shows it as one: a close message only,
        // with no show or watch message.
        _bridge.showVideoAd("P1");
        assertEquals(Arrays.asList("CallbackOnAdLoaded(P1)", "CallbackOnAdClosed(P1)"), unity());
    }

    @Test(expected = NullPointerException.class)
    public void loadBeforeInitThrows()
    {
        // No init and no activity here: a load before init throws instead of reporting a failure.
        _bridge.loadInterstitial("P1");
    }
}
