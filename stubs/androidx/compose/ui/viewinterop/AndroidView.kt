// Stand-in for Compose UI's AndroidView: makes the view with the composer's context and updates it once.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View

object a_2 {
    fun b(factory: (Context) -> View, modifier: e0.l_2, update: (View) -> Unit, composer: R.q_2, changed: Int, defaults: Int) {
        update(factory(composer.context))
    }
}
