// Stand-in for Compose UI's ContentScale under its minified name.
package B0

object k {
    val d = Any()
}
