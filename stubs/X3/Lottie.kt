// Stand-in for Lottie Compose and Compose's image drawing under their minified names: loads the
// animation for real, draws nothing.
package X3

import android.app.Activity
import org.json.JSONObject

class j_2 private constructor(val value: R2.k?) {
    val w = R.X_2<Any?>(value == null)

    companion object {
        fun e(spec: V2.q_2, composer: R.q_2) = j_2(
            runCatching {
                val text = composer.context.resources.openRawResource(spec.rawRes).bufferedReader().use { it.readText() }
                R2.k(JSONObject(text))
            }.getOrNull(),
        )
    }
}

object i_2 {
    fun a(vararg arguments: Any?) {}
}

object f3_2 {
    fun a(vararg arguments: Any?) {}
}

object y3_2 {
    fun a(id: Int, composer: R.q_2, changed: Int) = composer.context.getDrawable(id)
}

object x4 {
    fun b(modifier: e0.l_2) = modifier
}

object O_2 {
    fun b(activity: Activity) {}
}
