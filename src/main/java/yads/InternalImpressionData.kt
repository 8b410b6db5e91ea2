package yads

/**
 * Impression data of a shown ad: the raw text the ad server sent.
 */
class InternalImpressionData(val data: String)
