package com.mintegral.msdk.video.bt.module;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.mtgjscommon.mraid.d_2;

final class MTGTempContainer$5 implements d_2.b_2 {
    final MTGTempContainer this$0;

    MTGTempContainer$5(MTGTempContainer mTGTempContainer) {
        this$0 = mTGTempContainer;
    }

    // Forwards a volume change to the H5 end card when the campaign is MRAID
    @Override
    public final void a(double d) {
        g.d(MTGTempContainer.y, "volume is : " + d);
        // Exceptions are logged and swallowed, so none reach the caller of this callback.
        try {
            // Volume changes arriving before f_3 or its end card view exists are dropped, not
            // queued.
            if (this$0.A.isMraid() && this$0.f_3 != null && this$0.f_3.getH5EndCardView() != null) {
                this$0.f_3.getH5EndCardView().volumeChange(d);
            }
        } catch (Exception e) {
            g.d(MTGTempContainer.y, e.getMessage());
        }
    }
}
