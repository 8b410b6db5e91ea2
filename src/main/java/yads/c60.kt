package yads

class c60<out E>(val a: E) : e60<Nothing, E>()
