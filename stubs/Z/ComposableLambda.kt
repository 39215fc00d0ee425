// Stand-in for Compose's composable lambdas under their minified names.
package Z

@Suppress("UNCHECKED_CAST")
class a_2(private val block: Any) : (Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = (block as (Any?, Any?) -> Any?)(composer, changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?) =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, composer, changed)
}

object b_2 {
    /**
     * Makes a new wrapper on every call and ignores key and composer, whereas Compose remembers
     * one lambda per key.
     */
    fun b(key: Int, block: Any, composer: R.q_2) = a_2(block)

    fun c(key: Int, block: Any, composer: R.q_2) = a_2(block)
}
