// Stand-in for a Compose UI composition local under its minified name; a local is its value.
package E0

object m0_2 {
    val l = W0.j_2()
}
