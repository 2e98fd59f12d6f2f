/*
 * The bridge calls these; load results arrive through SDK callbacks, not as return values.
 */
package com.brideTia.brideTiaBridge;

/**
 * One cached ad placement, as BrideTiaBridge loads, shows and queries it.
 */
public interface IBrideTiaAd
{
    void load();

    void show();

    boolean isAdLoaded();

    String getPlacementId();
}
