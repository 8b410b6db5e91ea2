package yads

/**
 * The size an ad is requested at.
 */
class InternalBannerAdSize(
    val width: Int,
    val height: Int,
    val sizeType: InternalSizeType,
)
