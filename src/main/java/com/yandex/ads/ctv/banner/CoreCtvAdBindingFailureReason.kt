package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Reasons why CTV banner ad binding can fail.
 *
 * [toFailure] maps each reason to a [CoreCtvAdBindingFailure] carrying the reason name as its
 * error type and a default diagnostic message.
 */
@RestrictTo
enum class CoreCtvAdBindingFailureReason(
    private val defaultDetailedMessage: String,
) {
    /**
     * Constant names are reported as the errorType, so renaming one changes what callers see. Only
     * a null detailedMessage falls back to the default; an empty one is kept.
     */
    NOT_LOADED("Cannot bind CTV banner ad before it is loaded"),
    NATIVE_INTEGRATION_FAILED("Native ad integration failed"),
    NATIVE_BIND_FAILED("Failed to bind native ad"),
    DIVKIT_RENDER_FAILED("Failed to render DivKit ad"),
    EMPTY_CONTAINER("Ad container is empty after render");

    /**
     * @param detailedMessage when provided, overrides the default per-reason diagnostic message.
     */
    fun toFailure(detailedMessage: String? = null): CoreCtvAdBindingFailure =
        CoreCtvAdBindingFailure(
            errorType = name,
            detailedMessage = detailedMessage ?: defaultDetailedMessage,
        )
}
