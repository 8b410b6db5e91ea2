/*
 * Singleton result for a click whose URL opened in an activity.
 */
package yads

object ClickSuccess : ClickResult()
