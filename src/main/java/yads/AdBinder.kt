package yads

/**
 * Binds banner ads into containers; its one [registry] is shared by all ads.
 */
object AdBinder {
    val registry = BindingRegistry()
}
