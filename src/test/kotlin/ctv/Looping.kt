package ctv

import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/**
 * Idles the paused main looper until [done] holds, for at most ten seconds.
 */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * Idles the main looper for [millis] milliseconds.
 */
fun idleFor(millis: Long) {
    val until = System.currentTimeMillis() + millis
    idleUntil { System.currentTimeMillis() > until }
}

/**
 * Runs [block] on the main thread and idles the looper until it returns.
 */
fun <T : Any> awaitOnMain(block: suspend () -> T): T {
    var result: T? = null
    MainScope().launch { result = block() }
    idleUntil { result != null }
    return result!!
}
