package yads

class d60<out A>(val a: A) : e60<A, Nothing>()
