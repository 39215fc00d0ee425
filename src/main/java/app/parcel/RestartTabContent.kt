/*
 * Keeps every showTabContent argument so the call can be repeated with the same values, casting
 * composer to R.q_2 and setting the lowest bit of changed.
 */
package app.parcel

// Composes the tab content again.
class RestartTabContent(
    private val transition: y.t0_2,
    private val modifier: e0.l_2,
    private val transformFactory: (Any?) -> Any?,
    private val alignment: e0.d_2,
    private val keyOf: (Any?) -> Any?,
    private val content: Z.a_2,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?) = ParcelReader.showTabContent(
        transition, modifier, transformFactory, alignment, keyOf, content, composer as R.q_2, changed or 1,
    )
}
