/*
 * Failed rendering or binding result, carrying the error's type and message.
 */
package yads

class BindingFailure(val error: BindingError) : BindingResult()
