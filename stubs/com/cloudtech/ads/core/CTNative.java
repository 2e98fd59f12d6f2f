// Stand-in for one ad of the CloudTech ad SDK, which the Unity project brings at run time. It serves
// no real ad: it is loaded when its slot id was not empty, and it can be shown once, after which the
// user closes it.
package com.cloudtech.ads.core;

import com.cloudtech.ads.callback.CTAdEventListener;

public class CTNative
{
    private final CTAdEventListener _listener;
    private boolean _isLoaded;

    CTNative(CTAdEventListener listener, boolean isLoaded)
    {
        _listener = listener;
        _isLoaded = isLoaded;
    }

    public boolean isLoaded()
    {
        return _isLoaded;
    }

    // A video is started and watched to the end before it is closed.
    void show(boolean isVideo)
    {
        if (!_isLoaded)
        {
            _listener.onAdviewShowFailed(this);
            return;
        }
        _isLoaded = false;
        if (isVideo)
        {
            _listener.onRewardedVideoStarted(this);
            _listener.onRewardedVideoWatched(this);
        }
        _listener.onAdviewClosed(this);
    }
}
