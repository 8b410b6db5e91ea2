package yads

/**
 * A binding error: its type ([a]) and message ([b]).
 */
class yt2(val a: String, val b: String)
