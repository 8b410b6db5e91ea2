package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Each constant is mapped one-to-one from ClickFailureReason in CoreInternalCtvConverter.
 */
@RestrictTo
enum class CoreCtvAdClickFailureReason {
    CLICK_HANDLING_FAILED,
    URL_OPEN_FAILED,
    DEEPLINK_OPEN_FAILED,
    EMPTY_CLICK_URL,
    NO_CLICK_HANDLER,
}
