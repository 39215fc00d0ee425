// Stand-in for Compose's composite key setter under its minified name; there are no nodes.
package o2

object t_2 {
    fun i(key: Int, composer: R.q_2, value: Int, setter: D0.h) {}
}
