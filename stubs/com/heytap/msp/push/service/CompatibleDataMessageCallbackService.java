// Plain stand-in for the HeyTap (OPPO) push SDK (not served here): called members only; register hands a stored token to the callback.
package com.heytap.msp.push.service;

/** The older devices' entry for data messages; it takes them as DataMessageCallbackService does. */
public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
