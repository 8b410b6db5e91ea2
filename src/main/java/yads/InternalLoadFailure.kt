/*
 * Failed showcase load result, holding the internal load error.
 */
package yads

class InternalLoadFailure(val error: InternalLoadError) : InternalLoadResult()
