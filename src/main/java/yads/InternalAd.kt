package yads

/**
 * A loaded ad: [ju2] for a banner, [InternalShowcaseAd] for a showcase.
 */
interface InternalAd

typealias iu2 = InternalAd
