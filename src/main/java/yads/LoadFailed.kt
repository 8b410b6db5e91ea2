package yads

/**
 * Failure side of LoadOutcome; Nothing lets it fit any ad type.
 */
class LoadFailed<out E>(val error: E) : LoadOutcome<Nothing, E>()
