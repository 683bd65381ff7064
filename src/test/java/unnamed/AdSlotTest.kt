/*
 * Unit tests for AdSource and the ad-age filters. A Recorder keeps the platform named by each
 * onAdFailed and counts onAdLoaded. request() builds an AdSource for a slot, loads a platform
 * config string and drains the main looper. It then checks that no load is still counted. The
 * tests sweep seven slots over two one-platform configs, try a config whose values are all 0, and
 * check four filters against negative and positive loadTime stamps.
 */
package unnamed

import android.os.Looper
import musicplayer.mp3.audioplayer.coolplay.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ad slots over the ad SDKs here, which never fill: every request ends in one onAdFailed,
 * whatever the slot, format and platform, so the screen that asked goes on. Then the rule of the
 * ad filters.
 */
@RunWith(RobolectricTestRunner::class)
class AdSlotTest {
    private class Recorder : AdEventListener {
        val failed = ArrayList<String?>()
        var loaded = 0
        override fun onAdLoaded(platform: String, adWrapper: AdWrapper) { loaded++ }
        override fun onAdFailed(platform: String?, key: String) { failed.add(platform) }
        override fun onAdShown(platform: String, key: String) {}
        override fun onAdClicked(platform: String, key: String) {}
        override fun onAdDismissed(platform: String, key: String) {}
        override fun onAdClosed(platform: String, key: String, other: Any) {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun request(slot: String, config: String, timeout: Long = 0): Recorder {
        val recorder = Recorder()
        val source = AdSource(slot, timeout, "AdSlotTest")
        source.loadAd(config, recorder)
        idle()
        // loadingCount must be back to 0 after one looper drain, so a request that never answers
        // fails here.
        assertEquals("$slot, $config", 0, source.loadingCount)
        return recorder
    }

    @Test
    fun everySlotHearsOnceThatNoAdCame() {
        App.instance
        val google = AdPlatform.GOOGLE_ADMOB.code
        val facebook = AdPlatform.FACEBOOK.code
        for (slot in listOf("ad_flow_banner", "ad_banner", "ad_flow", "ad_flow_detail", "ad_inter", "ad_inter_d", "ad_reward")) {
            for ((config, platform) in listOf("$google:1,$facebook:0" to google, "$google:0,$facebook:1" to facebook)) {
                // ad_inter gets a 5000 ms timeout and every other slot 0; each must still report
                // exactly one failure, naming the platform set to 1.
                val recorder = request(slot, config, if (slot == "ad_inter") 5000 else 0)
                assertEquals("$slot on $platform", listOf(platform), recorder.failed)
                assertEquals(0, recorder.loaded)
            }
        }
    }

    @Test
    fun aConfigThatPicksNoPlatformFailsAtOnce() {
        App.instance
        // A null platform in onAdFailed marks that the config chose no platform at all.
        assertEquals(listOf<String?>(null), request("ad_flow", "google_admob:0,facebook:0").failed)
    }

    @Test
    fun theAgeOfAHandedAdCountsFromItsRequest() {
        val now = System.currentTimeMillis()
        val minute = 60_000L
        // A handed ad's loadTime is stored negated: 10 s before now becomes -(now - 10000), so
        // OldAdFilter reads an age of 10 s, under the one-minute limit.
        val handed = AdWrapper("ad").apply { loadTime = -(now - 10_000) }
        val stale = AdWrapper("ad").apply { loadTime = -(now - 2 * minute) }
        assertFalse(OldAdFilter(minute, now)(handed))
        assertTrue(OldAdFilter(minute, now)(stale))
        assertFalse(ExcludeAdFilter(now - 10_000)(handed))
        assertTrue(ExcludeAdFilter(now)(handed))
        // PositiveValueFilter matches positive stamps only, which separates a slot's own ads from
        // handed ones.
        assertTrue(PositiveValueFilter(AdWrapper("ad").apply { loadTime = now }))
        assertFalse(PositiveValueFilter(handed))
        // A slot drops its own stale ads (stamped with their load time), never one it has handed.
        assertTrue(AgeFilter(minute, now)(AdWrapper("ad").apply { loadTime = now - 2 * minute }))
        assertFalse(AgeFilter(minute, now)(stale))
    }
}
