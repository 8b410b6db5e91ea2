package yads

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Gives the context a suspend load runs in.
 */
object x70 {
    fun a(dispatcher: CoroutineDispatcher): CoroutineContext = dispatcher
}
