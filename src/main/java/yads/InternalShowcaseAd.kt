package yads

/**
 * A loaded showcase ad: its ad unit id and response size.
 */
class InternalShowcaseAd(val info: InternalAdInfo) : InternalAd
