package com.mintegral.msdk.video.bt.module;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that shows a campaign's HTML end card.
 */
public class H5EndCardView extends WebView {
    public H5EndCardView(Context context) {
        super(context);
    }

    /**
     * Hands the device volume, in percent, to the page.
     */
    public void volumeChange(double volume) {
        evaluateJavascript("volumeChange(" + volume + ");", null);
    }
}
