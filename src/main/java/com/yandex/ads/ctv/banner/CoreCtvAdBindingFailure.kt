package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Why binding a CTV banner ad failed: an error type and a diagnostic message.
 */
@RestrictTo
class CoreCtvAdBindingFailure(
    val errorType: String,
    val detailedMessage: String,
)
