package yads

/**
 * Why a load failed: the ad server's error, or [AdEnvironment]'s own when no answer came.
 */
class InternalLoadError(
    val code: Int,
    val message: String,
    val domain: String,
    val details: String?,
)
