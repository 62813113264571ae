/*
 * A single callback signalling success, with no data.
 */
package com.vallaria.ad.main;

public interface IUpdateView {
    void success();
}
