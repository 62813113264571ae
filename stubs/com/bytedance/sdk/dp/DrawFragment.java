// Plain stand-in for the Pangle content (DP) SDK (not served here): called members only; start succeeds and the draw widget is a placeholder fragment.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;

import standin.AdPlaceholder;

/** The draw feed: one placeholder page; the listener hears a request that succeeds with no videos. */
public class DrawFragment extends Fragment {
    DPWidgetDrawParams params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return AdPlaceholder.view(inflater.getContext(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IDPDrawListener listener = params == null ? null : params.listener;
        if (listener != null) {
            listener.onDPRequestStart(Collections.emptyMap());
            // Always an empty success, so no request failure or video callback ever reaches the
            // listener here.
            listener.onDPRequestSuccess(new ArrayList<>());
            listener.onDPPageStateChanged(DPPageState.NORMAL);
        }
    }
}
