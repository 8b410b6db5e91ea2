package yads

/**
 * Success side of LoadOutcome; Nothing lets it fit any error type.
 */
class Loaded<out A>(val value: A) : LoadOutcome<A, Nothing>()
