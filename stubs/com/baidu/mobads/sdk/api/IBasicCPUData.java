// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

/** One item of the content feed; the placeholder item carries no content. */
public interface IBasicCPUData {
}
