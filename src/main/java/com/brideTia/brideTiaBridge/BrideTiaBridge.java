/*
 * Connects the generic bridge to the ad SDK's CTService, choosing an interstitial or a video
 * wrapper per placement id. Each public load, show and check override first calls the base method
 * for its log line. It then resolves the cached wrapper through getAdFromPlacementId and calls
 * load, show or isAdLoaded on it. init must run first, because it creates the cache and
 * initializes the SDK with the current Unity activity.
 */
package com.brideTia.brideTiaBridge;

import com.cloudtech.ads.core.CTService;
import com.unity3d.player.UnityPlayer;

public class BrideTiaBridge extends AdBridge<IBrideTiaAd>
{
    private static final String EMPTY_STRING = "";

    @Override
    protected String AdBridgeTag()
    {
        return "BrideTiaAdsBridge";
    }

    @Override
    protected String CallbackReceiverName()
    {
        // Name of the Unity GameObject that receives every callback message; UnitySendMessage
        // finds its target by this name.
        return "BrideTiaAndroidReceiver";
    }

    /**
     * Initializes the plugin
     *
     * @param defaultPlacementId placement id passed to the SDK on init
     */
    public void init(String defaultPlacementId)
    {
        Log("init");
        // Creates the ad cache before the SDK starts, so later lookups find a map.
        super.OnInit();
        CTService.init(UnityPlayer.currentActivity, defaultPlacementId);
    }

    @Override
    public void loadInterstitial(String placementId)
    {
        super.loadInterstitial(placementId);
        loadAd(placementId, true);
    }

    @Override
    public void showInterstitial(String placementId)
    {
        super.showInterstitial(placementId);
        showAd(placementId, true);
    }

    @Override
    public boolean isInterstitialLoaded(String placementId)
    {
        // The base result is always false and is discarded; only its log call matters here.
        super.isInterstitialLoaded(placementId);
        return isAdLoaded(placementId, true);
    }

    @Override
    public void loadVideoAd(String placementId)
    {
        super.loadVideoAd(placementId);
        loadAd(placementId, false);
    }

    @Override
    public void showVideoAd(String placementId)
    {
        super.showVideoAd(placementId);
        showAd(placementId, false);
    }

    @Override
    public boolean isVideoAdLoaded(String placementId)
    {
        super.isVideoAdLoaded(placementId);
        return isAdLoaded(placementId, false);
    }

    @Override
    protected IBrideTiaAd createInterstitialAd(String placementId)
    {
        // Passes this bridge so the wrapper can report SDK events back through the On... methods.
        return new BrideTiaInterstitialAd(placementId, this);
    }

    @Override
    protected IBrideTiaAd createVideoAd(String placementId)
    {
        return new BrideTiaVideoAd(placementId, this);
    }

    private void loadAd(String placementId, boolean isInterstitial)
    {
        getAdFromPlacementId(placementId, isInterstitial).load();
    }

    private void showAd(String placementId, boolean isInterstitial)
    {
        getAdFromPlacementId(placementId, isInterstitial).show();
    }

    private boolean isAdLoaded(String placementId, boolean isInterstitial)
    {
        return getAdFromPlacementId(placementId, isInterstitial).isAdLoaded();
    }
}
