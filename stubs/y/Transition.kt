// Stand-in for Compose animation's Transition under its minified names.
package y

class t0_2(current: Any?, target: Any?) {
    val a = State(current)
    val d = R.X_2(target)

    class State(private val current: Any?) {
        fun U0() = current
    }

    fun f() = a.U0() to d.value
}

object y0_2 {
    val h = b3.c_2()
}

object w0_2 {
    fun a(transition: t0_2, converter: b3.c_2, label: String?, composer: R.q_2, changed: Int, defaults: Int) = transition
}
