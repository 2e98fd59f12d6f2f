/*
 * Keeps one rewarded-video placement's state for the bridge. load asks the SDK to preload with
 * this object as listener, and the SDK's callbacks store the returned video, set the loaded flag
 * and pass each event to the bridge under the placement id. show plays the stored video and clears
 * the flag, so the working order is load, then the success callback, then show.
 */
package com.brideTia.brideTiaBridge;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.core.CTNative;
import com.cloudtech.ads.core.CTService;
import com.unity3d.player.UnityPlayer;

/**
 * Wraps one rewarded-video placement and is also the SDK event listener for it. SDK events arrive
 * here and are forwarded to the bridge.
 */
public class BrideTiaVideoAd extends CTAdEventListener implements IBrideTiaAd
{
    /**
     * Still set after show, so a second show without a new load hands the SDK the same, already
     * played video.
     */
    private CTNative _videoAd;
    private String _placementId;
    private BrideTiaBridge _brideTiaBridge;
    /**
     * Failure callbacks never clear this; only show does.
     */
    private boolean _isLoaded;

    public BrideTiaVideoAd(String placementId, BrideTiaBridge brideTiaBridge)
    {
        _placementId = placementId;
        _brideTiaBridge = brideTiaBridge;
        _isLoaded = false;
    }

    public void show() {
        // As for interstitials, a new load must succeed before isAdLoaded reports true again.
        CTService.showRewardedVideo(_videoAd);
        _isLoaded = false;
    }

    /**
     * Uses UnityPlayer.currentActivity as the context, so Unity must have set it before any load.
     */
    public void load() {
        // Passes this object as the listener, so the result arrives through onAdviewGotAdSucceed.
        CTService.preloadRewardedVideo(_placementId, UnityPlayer.currentActivity, this);
    }

    /**
     * A null or not-loaded video is reported as a load failure and leaves the previous video and
     * flag unchanged.
     */
    @Override
    public void onAdviewGotAdSucceed(CTNative videoAd) {
        Log("onAdviewGotAdSucceed " + videoAd);
        if(videoAd != null && videoAd.isLoaded())
        {
            _videoAd = videoAd;
            _isLoaded = true;
            // The video and flag are stored before the bridge is told, so anything the bridge does
            // in response already sees the placement as loaded.
            _brideTiaBridge.OnAdLoadSuccess(_placementId);
        }
        else
        {
            _brideTiaBridge.OnAdLoadFailed(_placementId);
        }
    }

    @Override
    public String getPlacementId() {
        return _placementId;
    }

    public boolean isAdLoaded() {
        return _isLoaded;
    }

    @Override
    public void onAdviewGotAdFail(CTNative videoAd) {
        Log("onAdviewGotAdFail" + videoAd);
        _brideTiaBridge.OnAdLoadFailed(_placementId);
    }

    @Override
    public void onAdviewShowFailed(CTNative videoAd) {
        // show already cleared the flag, so isAdLoaded stays false until another load succeeds.
        Log("onAdviewShowFailed" + videoAd);
        _brideTiaBridge.OnAdShowFailed(_placementId);
    }

    @Override
    public void onRewardedVideoStarted(CTNative videoAd) {
        Log("onRewardedVideoStarted" + videoAd);
        _brideTiaBridge.OnAdShow(_placementId);
    }

    @Override
    public void onRewardedVideoWatched(CTNative videoAd) {
        Log("onRewardedVideoWatched" + videoAd);
        _brideTiaBridge.OnAdWatched(_placementId);
    }

    @Override
    public void onAdviewClicked(CTNative videoAd) {
        Log("onAdviewClicked" + videoAd);
        _brideTiaBridge.OnAdClick(_placementId);
    }

    @Override
    public void onAdviewClosed(CTNative videoAd) {
        Log("onAdviewClosed" + videoAd);
        _brideTiaBridge.OnAdClose(_placementId);
    }

    /**
     * Goes through the bridge, which writes the line only while its debug logs are enabled.
     */
    private void Log(String message)
    {
        _brideTiaBridge.Log(message);
    }
}
