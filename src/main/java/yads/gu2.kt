package yads

/**
 * Outcome of a click: [fu2] when the click URL was opened, [eu2] when not.
 */
sealed class gu2
