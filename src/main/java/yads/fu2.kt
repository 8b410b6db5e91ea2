package yads

object fu2 : gu2()
