package yads

/**
 * Outcome of a click: [ClickSuccess] when the click URL was opened, [ClickFailure] when not.
 */
sealed class ClickResult
