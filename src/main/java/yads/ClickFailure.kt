package yads

/**
 * A failed click: the reason and a message.
 */
class ClickFailure(val reason: ClickFailureReason, val message: String) : ClickResult()
