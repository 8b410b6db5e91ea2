package yads

object bu2 : cu2()
