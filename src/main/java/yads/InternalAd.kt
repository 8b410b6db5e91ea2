package yads

/**
 * A loaded ad: [InternalBannerAd] for a banner, [InternalShowcaseAd] for a showcase.
 */
interface InternalAd
