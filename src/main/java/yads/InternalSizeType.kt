/*
 * Size type a request asks for; its name is sent as sizeType in the request body.
 */
package yads

enum class InternalSizeType {
    FIXED,
    FLEXIBLE,
}
