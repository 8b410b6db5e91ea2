package yads

/**
 * Outcome of [InternalShowcaseLoader.loadAd]: [InternalLoadSuccess] or [InternalLoadFailure].
 */
sealed class InternalLoadResult
