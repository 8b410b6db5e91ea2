/*
 * Size type the server reports; its names must match the JSON sizeType strings, which valueOf
 * reads.
 */
package yads

enum class InternalResponseSizeType {
    FIXED,
    FLEXIBLE,
}
