package yads

/**
 * What a banner ad shows: its text at its size, where a click leads, and its impression data.
 */
class AdContent(
    val text: String,
    val clickUrl: String?,
    val impressionData: String?,
    val size: InternalResponseAdSize,
)
