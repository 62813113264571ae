// Plain stand-in for the Pangle content (DP) SDK (not served here): called members only; starts report success; widgets show a placeholder "Ad" view.
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {
    public DPWidgetDrawParams() {}
}
