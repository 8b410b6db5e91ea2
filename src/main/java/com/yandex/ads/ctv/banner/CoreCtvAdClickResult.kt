package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Outcome of a click on a bound CTV banner ad.
 */
@RestrictTo
sealed class CoreCtvAdClickResult {
    object Success : CoreCtvAdClickResult()

    class Failure(
        val reason: CoreCtvAdClickFailureReason,
        val errorMessage: String,
    ) : CoreCtvAdClickResult()
}
