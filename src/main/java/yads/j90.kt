package yads

import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Which ad is bound into which container. Guard [a] with [b].
 */
class j90 {
    val a: MutableMap<ViewGroup, iu2> = WeakHashMap()

    /**
     * Unregisters [ad] from every container.
     */
    fun a(ad: iu2) {
        synchronized(b) { a.values.removeAll { it == ad } }
    }

    fun a(container: ViewGroup, ad: iu2) {
        synchronized(b) { a[container] = ad }
    }

    companion object {
        val b = Any()
    }
}
