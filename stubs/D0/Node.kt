// Stand-in for Compose UI's node factory and setters under their minified names; there are no nodes.
package D0

class h

object i_2 {
    val b = h()
    val c = h()
    val d = h()
    val e = h()
    val f = h()
}
