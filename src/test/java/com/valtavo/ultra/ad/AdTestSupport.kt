package com.valtavo.ultra.ad

import android.os.Looper
import com.valtavo.ultra.ad.AdUtil.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Idles the main looper (and its clock) until [done] holds, for at most [timeoutMs] (5 s). */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        // Advances the looper clock 20 ms per step. The real sleep lets background threads post
        // their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    // Fails with "timed out" when five real seconds pass without done holding.
    assertTrue("timed out", done())
}

/** Runs a suspend call on the main dispatcher, idling the looper until it returns. */
fun <T> onMain(block: suspend () -> T): T {
    var result: Result<T>? = null
    // runCatching keeps a thrown exception so it is rethrown on the test thread, not lost in the
    // coroutine.
    CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
    idleUntil { result != null }
    return result!!.getOrThrow()
}

/** Waits until UltraApplication's AdUtil.init built this test's loaders. */
fun awaitAdLoaders() = idleUntil {
    // The identity check skips loaders left from a previous test's application.
    AdUtil.adsByType.size == 3 && AdUtil.adsByType[AdType.appOpen]?.context === RuntimeEnvironment.getApplication()
}
