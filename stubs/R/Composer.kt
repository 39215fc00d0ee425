// Stand-in for Compose's runtime (composer, state, effects) under its minified names. No slot table:
// I() always returns the empty marker, so every call composes afresh, nothing is skipped and effects
// start at once.
package R

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class e_2

object m_2 {
    val a = Any()
}

object S_2 {
    val x = Any()
}

class X_2<T>(var value: T)

class q_2(val context: Context) {
    class RestartScope {
        var d: Any? = null
    }

    val a = e_2()
    val O = true
    val P = 0

    fun U(key: Int) {}

    fun T(key: Int) {}

    fun S(key: Int) {}

    fun O(key: Any?, group: Int, data: Any?, kind: Int) {}

    fun q(end: Boolean) {}

    fun W() {}

    fun m(factory: Any?) {}

    fun f0() {}

    fun N() {}

    fun y() = false

    fun g(value: Any?) = true

    fun i(value: Any?) = true

    fun l(local: Any?) = local

    fun I(): Any? = m_2.a

    fun c0(value: Any?) {}

    fun n(): Any? = null

    fun s(): RestartScope? = RestartScope()
}

object d_2 {
    fun N(value: Any?, policy: Any?) = X_2(value)

    fun Q(value: Any?, composer: q_2) = X_2(value)

    fun e(effect: suspend (CoroutineScope) -> Unit, composer: q_2, key: Any?) {
        CoroutineScope(Dispatchers.Main.immediate).launch { effect(this) }
    }

    fun I() {}

    fun U(setter: Any?, composer: q_2, value: Any?) {}
}
