/*
 * The single successful result, compared by identity since it carries nothing.
 */
package yads

object BindingSuccess : BindingResult()
