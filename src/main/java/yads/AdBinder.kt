package yads

/**
 * Binds banner ads into containers; its one registry ([a]) is shared by all ads.
 */
object AdBinder {
    val a = j90()
}
