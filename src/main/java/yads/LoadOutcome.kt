package yads

/**
 * Outcome of a load: [Loaded] holds the ad, [LoadFailed] the error.
 */
sealed class LoadOutcome<out A, out E>
