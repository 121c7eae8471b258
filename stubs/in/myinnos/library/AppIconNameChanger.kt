// Stand-in for AppIconNameChanger (in.myinnos.library, not served by a registry): enables the active
// launcher alias and disables the others through the PackageManager.
package `in`.myinnos.library

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager

class AppIconNameChanger private constructor(
    private val activity: Activity,
    private val activeName: String,
    private val disableNames: List<String>,
    private val packageName: String
) {

    fun setNow() {
        val packageManager = activity.packageManager
        for (name in disableNames) {
            packageManager.setComponentEnabledSetting(
                ComponentName(packageName, name),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        packageManager.setComponentEnabledSetting(
            ComponentName(packageName, activeName),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    class Builder(private val activity: Activity) {
        private var activeName = ""
        private var disableNames: List<String> = emptyList()
        private var packageName = activity.packageName

        fun activeName(activeName: String) = apply { this.activeName = activeName }

        fun disableNames(disableNames: List<String>) = apply { this.disableNames = disableNames }

        fun packageName(packageName: String) = apply { this.packageName = packageName }

        fun build() = AppIconNameChanger(activity, activeName, disableNames, packageName)
    }
}
