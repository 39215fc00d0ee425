// Stand-in for the minified Kotlin collections helper.
package p7

object k {
    fun <T> D(array: Array<out T>) = array.asList()
}
