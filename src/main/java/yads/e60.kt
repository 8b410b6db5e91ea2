package yads

/**
 * Outcome of a load: [d60] holds the ad, [c60] the error.
 */
sealed class e60<out A, out E>
