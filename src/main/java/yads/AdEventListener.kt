package yads

/**
 * Receives the clicks and the impression of a bound banner ad.
 */
interface AdEventListener {
    fun onAdClicked(result: ClickResult)

    fun onImpression(impressionData: InternalImpressionData?)
}
