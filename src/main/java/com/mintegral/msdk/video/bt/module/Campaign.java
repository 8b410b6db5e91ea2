/*
 * Records only whether a campaign is MRAID, which decides whether volume changes reach its end
 * card.
 */
package com.mintegral.msdk.video.bt.module;

/**
 * The campaign a container shows.
 */
public class Campaign {
    private final boolean mraid;

    public Campaign(boolean mraid) {
        this.mraid = mraid;
    }

    public boolean isMraid() {
        return mraid;
    }
}
