package unnamed

import musicplayer.mp3.audioplayer.coolplay.app.App

/**
 * This app as the store knows it: its id (the package name) and its version code.
 */
object AppInfo {
    fun getAppId(): String = App.getInstance().packageName

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = App.getInstance().run { packageManager.getPackageInfo(packageName, 0).versionCode }
}
