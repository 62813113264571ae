/*
 * Receives an ad's show and click; the shown ad classes pass their library's events here.
 */
package com.vallaria.ad.main;

import android.view.View;

public interface IAdClick {
    void onAdClick(View view);

    void onAdShow();
}
