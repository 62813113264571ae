package com.vallaria.ad.main;

/**
 * Listener of video ads; no source reports to it yet.
 */
public interface IAdVideoListener {
}
