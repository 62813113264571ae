/*
 * Reports the show, the selection by position and value, or the cancel of a dislike choice.
 */
package com.vallaria.ad.main;

public interface DislikeInteractionCallback {
    void onShow();

    void onSelected(int position, String value, boolean enforce);

    void onCancel();
}
