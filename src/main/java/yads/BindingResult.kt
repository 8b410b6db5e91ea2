package yads

/**
 * Outcome of rendering or binding: [BindingSuccess] on success, [BindingFailure] with the error.
 */
sealed class BindingResult
