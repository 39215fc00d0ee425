/*
 * Checks an update against this build's version code and the version kept in the private 'update'
 * preferences; a null targetVersionCode never matches, and a null version always differs from the
 * stored int.
 */
package update

import android.content.Context
import android.content.SharedPreferences

class UpdatePrefs(private val context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("update", Context.MODE_PRIVATE)

    @Suppress("DEPRECATION")
    fun versionCode() = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    // An update is aimed at this build, and its version is not the one stored when it was last shown
    // (1 when none is stored, as checkAppUpdate stores a missing version).
    fun matches(targetVersionCode: Int?, version: Int?) =
        targetVersionCode == versionCode() && preferences.getInt("version", 1) != version
}
