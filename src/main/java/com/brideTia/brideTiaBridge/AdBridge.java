/*
 * Forwards ad lifecycle events to Unity and keeps one ad object per placement id, for subclasses
 * that supply the ad type. Each On... event method logs, then calls UnityPlayer.UnitySendMessage
 * with the subclass's receiver name, a fixed method name and the placement id as the string
 * argument. getAdFromPlacementId reads and fills a map that OnInit creates, so OnInit must run
 * before any ad lookup. The load, show and loaded-check methods here only log, and the checks
 * return false. Subclasses override them and the two create methods to do the real work.
 */
package com.brideTia.brideTiaBridge;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public abstract class AdBridge<TAd>
{
    /**
     * These must match the method names on the Unity receiver's scripts, because UnitySendMessage
     * invokes methods by name.
     */
    private static final String CALLBACK_ON_AD_LOAD_FAILED = "CallbackOnAdLoadFailed";
    private static final String CALLBACK_ON_AD_LOAD_SUCCESS = "CallbackOnAdLoaded";
    private static final String CALLBACK_ON_AD_CLICK = "CallbackOnAdClicked";
    private static final String CALLBACK_ON_AD_CLOSE = "CallbackOnAdClosed";
    private static final String CALLBACK_ON_AD_SHOW_FAILED = "CallbackOnAdShowFailed";
    private static final String CALLBACK_ON_AD_SHOW = "CallbackOnAdShowed";
    private static final String CALLBACK_ON_AD_WATCHED = "CallbackOnAdWatched";

    private boolean _isDebugLogsEnabled;
    /**
     * Cache of ad objects keyed by placement id; it stays null until OnInit runs.
     */
    private HashMap<String, TAd> _ads;

    protected void OnInit()
    {
        // An existing map is kept on a repeated init, so cached ads survive a second call.
        if (_ads == null)
        {
            // Initialize the map
            _ads = new HashMap<>();
        }

        Log("OnInit" + _ads);
    }

    public void enableDebugLogs()
    {
        // The flag is set before logging so that this message itself is printed.
        _isDebugLogsEnabled = true;
        Log("Enabled debug");
    }

    public void disableDebugLogs()
    {
        // Logs before clearing the flag so the disable message still appears.
        Log("Disabled debug");
        _isDebugLogsEnabled = false;
    }

    public void OnAdShow(String placementId)
    {
        Log("OnAdShow " + placementId);
        UnityPlayer.UnitySendMessage(CallbackReceiverName(), CALLBACK_ON_AD_SHOW, placementId);
    }

    public void OnAdClose(String placementId)
    {
        Log("OnAdClose " + placementId);
        UnityPlayer.UnitySendMessage(CallbackReceiverName(), CALLBACK_ON_AD_CLOSE, placementId);
    }

    public void OnAdWatched(String placementId)
    {
        Log("OnAdWatched " + placementId);
        UnityPlayer.UnitySendMessage(CallbackReceiverName(), CALLBACK_ON_AD_WATCHED, placementId);
    }

    public void OnAdLoadFailed(String placementId)
    {
        Log("OnAdLoadFailed " + placementId);
        UnityPlayer.UnitySendMessage(CallbackReceiverName(), CALLBACK_ON_AD_LOAD_FAILED, placementId);
    }

    public void OnAdLoadSuccess(String placementId)
    {
        Log("OnAdLoadSuccess " + placementId);
        UnityPlayer.UnitySendMessage(CallbackReceiverName(), CALLBACK_ON_AD_LOAD_SUCCESS, placementId);
    }

    public void OnAdClick(String placementId)
    {
        Log("OnAdClick " + placementId);
        UnityPlayer.UnitySendMessage(CallbackReceiverName(), CALLBACK_ON_AD_CLICK, placementId);
    }

    public void OnAdShowFailed(String placementId)
    {
        Log("OnAdShowFailed " + placementId);
        UnityPlayer.UnitySendMessage(CallbackReceiverName(), CALLBACK_ON_AD_SHOW_FAILED, placementId);
    }

    /**
     * Returns the cached ad for the id, or creates and caches one. The first call decides the
     * type, so a later call with the other isInterstitial value still gets the ad cached first.
     * Throws NullPointerException if OnInit has not run.
     */
    protected TAd getAdFromPlacementId(String placementId, boolean isInterstitial)
    {
        TAd ad;

        if (_ads.containsKey(placementId))
        {
            ad = _ads.get(placementId);
        }
        else
        {
            if (isInterstitial)
                ad = createInterstitialAd(placementId);
            else
                ad = createVideoAd(placementId);
            _ads.put(placementId, ad);
        }

        return ad;
    }

    /**
     * The default throws UnsupportedOperationException, and getAdFromPlacementId reaches it for
     * any new id unless a subclass overrides it.
     */
    protected TAd createInterstitialAd(String placementId)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    protected TAd createVideoAd(String placementId)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    public void loadInterstitial(String placementId)
    {
        Log("loadInterstitial" + placementId);
    }

    public void showInterstitial(String placementId)
    {
        Log("showInterstitial" + placementId);
    }

    /**
     * The base version only logs and answers false; subclasses call it for the log line and ignore
     * the result.
     */
    public boolean isInterstitialLoaded(String placementId)
    {
        Log("isInterstitialLoaded" + placementId);
        return false;
    }

    public void loadVideoAd(String placementId)
    {
        Log("loadVideoAd" + placementId);
    }

    public void showVideoAd(String placementId)
    {
        Log("showVideoAd" + placementId);
    }

    public boolean isVideoAdLoaded(String placementId)
    {
        Log("isVideoAdLoaded" + placementId);
        return false;
    }

    public void loadAd(String placementId)
    {
        Log("loadAd" + placementId);
    }

    public void showAd(String placementId)
    {
        Log("showAd" + placementId);
    }

    public boolean isAdLoaded(String placementId)
    {
        Log("isAdLoaded" + placementId);
        return false;
    }

    protected abstract String AdBridgeTag();

    protected abstract String CallbackReceiverName();

    /**
     * Writes to Android's info log under the subclass tag, and only while debug logs are enabled.
     */
    public void Log(String message)
    {
        if (_isDebugLogsEnabled)
        {
            android.util.Log.i(AdBridgeTag(), message);
        }
    }
}
