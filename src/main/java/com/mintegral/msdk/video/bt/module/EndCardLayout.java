/*
 * Frame that makes one H5EndCardView and holds it as its child, so callers reach the end card web
 * view through getH5EndCardView.
 */
package com.mintegral.msdk.video.bt.module;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that shows a campaign's end card.
 */
public class EndCardLayout extends FrameLayout {
    private final H5EndCardView h5EndCardView;

    public EndCardLayout(Context context) {
        super(context);
        // Made in the constructor, so getH5EndCardView never returns null once the layout exists.
        h5EndCardView = new H5EndCardView(context);
        addView(h5EndCardView);
    }

    public H5EndCardView getH5EndCardView() {
        return h5EndCardView;
    }
}
