package yads

/**
 * The size the ad server gave a loaded ad.
 */
class InternalResponseAdSize(
    val width: Int,
    val height: Int,
    val sizeType: InternalResponseSizeType,
)
