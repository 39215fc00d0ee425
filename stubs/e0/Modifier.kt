// Stand-in for Compose UI's Modifier and Alignment under their minified names; nothing is drawn.
package e0

open class l_2(val parts: List<l_2> = emptyList()) {
    fun e(other: l_2) = l_2(listOf(this, other))
}

object i_2 {
    val s = l_2()
}

class d_2

object m_2 {
    fun c(composer: R.q_2, modifier: l_2) = modifier
}
