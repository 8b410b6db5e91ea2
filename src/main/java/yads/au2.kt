package yads

class au2(val a: yt2) : cu2()
