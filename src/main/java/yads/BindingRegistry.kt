package yads

import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Which ad is bound into which container. Guard [ads] with [lock].
 */
class BindingRegistry {
    val ads: MutableMap<ViewGroup, InternalAd> = WeakHashMap()

    /**
     * Unregisters [ad] from every container.
     */
    fun unregister(ad: InternalAd) {
        synchronized(lock) { ads.values.removeAll { it == ad } }
    }

    fun register(container: ViewGroup, ad: InternalAd) {
        synchronized(lock) { ads[container] = ad }
    }

    companion object {
        val lock = Any()
    }
}
