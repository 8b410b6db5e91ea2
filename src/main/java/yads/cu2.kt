package yads

/**
 * Outcome of rendering or binding: [bu2] on success, [au2] with the error.
 */
sealed class cu2
