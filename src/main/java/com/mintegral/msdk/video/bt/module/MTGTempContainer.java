package com.mintegral.msdk.video.bt.module;

import android.content.Context;
import android.widget.FrameLayout;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.mtgjscommon.mraid.VolumeObserver;

/**
 * Shows a campaign with its end card, and forwards volume changes to that end card while attached
 * to a window.
 */
public class MTGTempContainer extends FrameLayout {
    static String TAG = "MTGTempContainer";

    final Campaign campaign;
    final EndCardLayout endCardLayout;
    private final VolumeObserver volumeObserver;

    public MTGTempContainer(Context context, Campaign campaign) {
        super(context);
        this.campaign = campaign;
        endCardLayout = new EndCardLayout(context);
        addView(endCardLayout);
        volumeObserver = new VolumeObserver(context, new VolumeObserver.Listener() {
            // Forwards a volume change to the H5 end card when the campaign is MRAID
            @Override
            public void onVolumeChanged(double volume) {
                Logger.d(TAG, "volume is : " + volume);
                // Exceptions are logged and swallowed, so none reach the caller of this callback.
                try {
                    // Volume changes arriving before endCardLayout or its end card view exists are
                    // dropped, not queued.
                    if (campaign.isMraid() && endCardLayout != null
                            && endCardLayout.getH5EndCardView() != null) {
                        endCardLayout.getH5EndCardView().volumeChange(volume);
                    }
                } catch (Exception e) {
                    Logger.d(TAG, e.getMessage());
                }
            }
        });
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
