package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Outcome of binding a CTV banner ad into a container.
 */
@RestrictTo
sealed class CoreCtvAdBindingResult {
    object Success : CoreCtvAdBindingResult()

    class Failure(val info: CoreCtvAdBindingFailure) : CoreCtvAdBindingResult()
}
