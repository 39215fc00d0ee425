// Stand-in for the app's Compose theme under its minified name: composes its content.
package j7

object c_2 {
    fun a(dark: Boolean, dynamic: Boolean, content: Z.a_2, composer: R.q_2, changed: Int, defaults: Int) {
        content(composer, 0)
    }
}
