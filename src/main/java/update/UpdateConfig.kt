/*
 * Update settings in which every field may be null.
 */
package update

class UpdateConfig(val info: UpdateInfo?)

class UpdateInfo(
    val alwaysShow: Boolean? = null,
    val showOnAppUpdate: Boolean? = null,
    val targetVersionCode: Int? = null,
    val version: Int? = null,
)
