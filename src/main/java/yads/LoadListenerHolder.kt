package yads

/**
 * Holds the listener of one load until the load drops it.
 */
class LoadListenerHolder(var listener: InternalLoadCallback? = null) {
    /**
     * Drops the listener, so the load's outcome reaches no one.
     */
    fun clear() {
        listener = null
    }
}
