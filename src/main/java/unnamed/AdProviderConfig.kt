/*
 * Returns a fixed provider string for each ad placement, each a comma-separated list of
 * name:number pairs.
 */
package unnamed

object AdProviderConfig {
    fun getHomeConfig(): String = "google_admob:1,facebook:0"
    fun getPlayConfig(): String = "google_admob:1,facebook:0"
    fun getAlternateConfig(): String = "google_admob:0,facebook:1"
    fun getSettingConfig(): String = "google_admob:1,facebook:0"
    fun getDownloadConfig(): String = "google_admob:1,facebook:0"

}
