// Stand-in for the CloudTech ad SDK's entry point, which the Unity project brings at run time. It
// reaches no ad server: a preload hands its ad back to the listener at once, loaded unless the slot
// id is empty.
package com.cloudtech.ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.cloudtech.ads.callback.CTAdEventListener;

public class CTService
{
    public static void init(Context context, String slotId)
    {
        // Nothing to set up: the stand-in keeps no session.
    }

    // The two flags change nothing in the stand-in.
    public static void preloadInterstitial(String slotId, boolean first, boolean second, Context context,
            CTAdEventListener listener)
    {
        listener.onInterstitialLoadSucceed(new CTNative(listener, !TextUtils.isEmpty(slotId)));
    }

    public static void showInterstitial(CTNative ad)
    {
        if (ad != null)
            ad.show(false);
    }

    public static void preloadRewardedVideo(String slotId, Context context, CTAdEventListener listener)
    {
        listener.onAdviewGotAdSucceed(new CTNative(listener, !TextUtils.isEmpty(slotId)));
    }

    public static void showRewardedVideo(CTNative ad)
    {
        if (ad != null)
            ad.show(true);
    }
}
