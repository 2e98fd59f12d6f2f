// Stand-in for the CloudTech ad SDK's event listener, which the Unity project brings at run time:
// the events that the project overrides, each doing nothing until it is overridden.
package com.cloudtech.ads.callback;

import com.cloudtech.ads.core.CTNative;
import com.cloudtech.ads.vo.AdsNativeVO;

public abstract class CTAdEventListener
{
    public void onAdviewGotAdSucceed(CTNative ad) { }

    public void onAdsVoGotAdSucceed(AdsNativeVO adsNativeVO) { }

    public void onInterstitialLoadSucceed(CTNative ad) { }

    public void onAdviewGotAdFail(CTNative ad) { }

    public void onAdviewShowFailed(CTNative ad) { }

    public void onAdviewIntoLandpage(CTNative ad) { }

    public void onStartLandingPageFail(CTNative ad) { }

    public void onAdviewDismissedLandpage(CTNative ad) { }

    public void onAdviewClicked(CTNative ad) { }

    public void onAdviewClosed(CTNative ad) { }

    public void onAdviewDestroyed(CTNative ad) { }

    public void onRewardedVideoStarted(CTNative ad) { }

    public void onRewardedVideoWatched(CTNative ad) { }
}
