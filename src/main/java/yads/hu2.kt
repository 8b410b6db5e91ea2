package yads

/**
 * Receives the clicks and the impression of a bound banner ad.
 */
interface hu2 {
    fun onAdClicked(result: gu2)

    fun onImpression(impressionData: h5_2?)
}
