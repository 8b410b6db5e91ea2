package yads

/**
 * A binding error: its type and message.
 */
class BindingError(val type: String, val message: String)
