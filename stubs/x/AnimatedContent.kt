// Stand-in for Compose animation's AnimatedContent scope and transforms under their minified names.
package x

class k(val a: y.t0_2, var b: e0.d_2)

class H_2(val a: Boolean)

class s_2(val d: H_2?)

class j_2(scope: k, animation: Any?, sizeTransform: R.X_2<Any?>) : e0.l_2()

class f_2(scope: k)

class d_2(
    transition: y.t0_2,
    private val state: Any?,
    transformFactory: (Any?) -> Any?,
    private val scope: k,
    states: List<Any?>,
    private val content: Z.a_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = content(scope, state, composer, 0)
}
