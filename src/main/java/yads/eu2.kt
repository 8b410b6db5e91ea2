package yads

/**
 * A failed click: the reason ([a]) and a message ([b]).
 */
class eu2(val a: du2, val b: String) : gu2()
