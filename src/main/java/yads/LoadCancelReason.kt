package yads

/**
 * Why a load task was cancelled.
 */
enum class LoadCancelReason {
    CANCELED,
}
