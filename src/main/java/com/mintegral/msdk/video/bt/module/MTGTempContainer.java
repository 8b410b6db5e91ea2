package com.mintegral.msdk.video.bt.module;

import android.content.Context;
import android.widget.FrameLayout;

import com.mintegral.msdk.mtgjscommon.mraid.d_2;

/**
 * Shows a campaign with its end card, and forwards volume changes to that end card while attached
 * to a window.
 */
public class MTGTempContainer extends FrameLayout {
    static String y = "MTGTempContainer";

    final Campaign A;
    final EndCardLayout f_3;
    private final d_2 volumeObserver;

    public MTGTempContainer(Context context, Campaign campaign) {
        super(context);
        A = campaign;
        f_3 = new EndCardLayout(context);
        addView(f_3);
        volumeObserver = new d_2(context, new MTGTempContainer$5(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        volumeObserver.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        volumeObserver.stop();
        super.onDetachedFromWindow();
    }
}
