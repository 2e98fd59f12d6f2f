/*
 * Wraps one SDK interstitial for a placement id and acts as the SDK's event listener for it. load
 * asks CTService to preload. The success callbacks pass the returned CTNative through a check that
 * either stores it, marks it loaded and reports success to the bridge, or reports failure. show
 * hands the stored ad to CTService and clears the loaded flag, so a new load is needed before the
 * next show. Click, close and destroy events go to the bridge, which relays them to Unity.
 */
package com.brideTia.brideTiaBridge;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.core.CTNative;
import com.cloudtech.ads.core.CTService;
import com.cloudtech.ads.vo.AdsNativeVO;
import com.unity3d.player.UnityPlayer;

public class BrideTiaInterstitialAd extends CTAdEventListener implements IBrideTiaAd
{
    private CTNative _interstitialAd;
    private String _placementId;
    private BrideTiaBridge _brideTiaBridge;
    private boolean _isLoaded;

    public BrideTiaInterstitialAd(String placementId, BrideTiaBridge brideTiaBridge)
    {
        _placementId = placementId;
        _brideTiaBridge = brideTiaBridge;
        _isLoaded = false;
    }

    public void show() {
        CTService.showInterstitial(_interstitialAd);
        // Cleared right after showing, so isAdLoaded reports false until another load succeeds.
        _isLoaded = false;
    }

    public void load() {
         CTService.preloadInterstitial(_placementId, true,
                false, UnityPlayer.currentActivity, this);
    }

    @Override
    public void onAdviewGotAdSucceed(CTNative interstitialAd) {
        Log("onAdviewGotAdSucceed " + interstitialAd);
        SetInterstitialAdIfNoErrors(interstitialAd);
    }

    @Override
    public void onAdsVoGotAdSucceed(AdsNativeVO adsNativeVO) {
        Log("onAdsVoGotAdSucceed " + adsNativeVO);
    }

    @Override
    public void onInterstitialLoadSucceed(CTNative interstitialAd) {
        Log("onInterstitialLoadSucceed " + interstitialAd);
        SetInterstitialAdIfNoErrors(interstitialAd);
    }

    private void SetInterstitialAdIfNoErrors(CTNative interstitialAd)
    {
        // A null or not-yet-loaded result counts as a load failure, and the previously stored ad
        // and flag are left as they were.
        if(interstitialAd != null && interstitialAd.isLoaded())
        {
            _interstitialAd = interstitialAd;
            _isLoaded = true;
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
    public void onAdviewGotAdFail(CTNative interstitialAd) {
        Log("onAdviewGotAdFail" + interstitialAd);
        _brideTiaBridge.OnAdLoadFailed(_placementId);
    }

    @Override
    public void onAdviewIntoLandpage(CTNative interstitialAd) {
        Log("onAdviewIntoLandpage" + interstitialAd);
    }

    @Override
    public void onStartLandingPageFail(CTNative interstitialAd) {
        Log("onStartLandingPageFail" + interstitialAd);
    }

    @Override
    public void onAdviewDismissedLandpage(CTNative interstitialAd) {
        Log("onAdviewDismissedLandpage" + interstitialAd);
    }

    @Override
    public void onAdviewClicked(CTNative interstitialAd) {
        Log("onAdviewClicked" + interstitialAd);
        _brideTiaBridge.OnAdClick(_placementId);
    }

    @Override
    public void onAdviewClosed(CTNative interstitialAd) {
        Log("onAdviewClosed" + interstitialAd);
        _brideTiaBridge.OnAdClose(_placementId);
    }

    /**
     * Also reported as a close, so if the SDK sends both closed and destroyed for one ad, Unity
     * receives two close callbacks.
     */
    @Override
    public void onAdviewDestroyed(CTNative interstitialAd) {
        Log("onAdviewDestroyed" + interstitialAd);
        _brideTiaBridge.OnAdClose(_placementId);
    }

    private void Log(String message)
    {
        _brideTiaBridge.Log(message);
    }
}
