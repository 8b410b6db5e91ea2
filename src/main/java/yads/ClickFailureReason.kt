/*
 * Reasons a click can fail; AdRenderer itself reports EMPTY_CLICK_URL and URL_OPEN_FAILED.
 */
package yads

enum class ClickFailureReason {
    CLICK_HANDLING_FAILED,
    URL_OPEN_FAILED,
    DEEPLINK_OPEN_FAILED,
    EMPTY_CLICK_URL,
    NO_CLICK_HANDLER,
}
