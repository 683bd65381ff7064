/*
 * Lists the ad platforms, each with a string code that names it.
 */
package unnamed

enum class AdPlatform(val code: String) {
    GOOGLE_ADMOB("google_admob"),
    FACEBOOK("facebook"),
    NO("no")
}
