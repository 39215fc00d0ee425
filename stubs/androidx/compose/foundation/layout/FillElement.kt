// Stand-in for Compose foundation's fillMaxSize modifier.
package androidx.compose.foundation.layout

class FillElement : e0.l_2()

object c_2 {
    val c = FillElement()
}
