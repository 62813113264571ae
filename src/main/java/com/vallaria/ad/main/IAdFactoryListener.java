/*
 * Two forms of one callback; AdFactoryListener routes the three-argument form to the two-argument
 * one.
 */
package com.vallaria.ad.main;

/**
 * Receives each source factory chosen for a request, with its ad place id (and, for draw ads, the
 * position type).
 */
public interface IAdFactoryListener {
    void onAdFactory(IAdFactory_ iAdFactory_, String adPlaceId);

    void onAdFactory(IAdFactory_ iAdFactory_, String adPlaceId, int positionType);
}
