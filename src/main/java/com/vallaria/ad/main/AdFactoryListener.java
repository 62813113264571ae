/*
 * Lets subclasses implement only the two-argument onAdFactory: the three-argument form drops the
 * position type and calls it.
 */
package com.vallaria.ad.main;

/**
 * IAdFactoryListener for requests that do not use the position type.
 */
public abstract class AdFactoryListener implements IAdFactoryListener {
    @Override
    public void onAdFactory(IAdFactory_ iAdFactory_, String adPlaceId, int positionType) {
        onAdFactory(iAdFactory_, adPlaceId);
    }
}
