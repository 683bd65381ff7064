/*
 * Drives the equalizer screen end to end under Robolectric. Each test starts the app through
 * TestPhone and plays the first listed song. It then opens the drawer and builds the started
 * intent into an EqualizerActivity. Two shadows of Equalizer fix what the device reports:
 * PhoneEqualizer answers level range, preset and band queries from a fixed table, and NoEqualizer
 * makes construction fail. The touch helpers draw a control once, then send it synthetic
 * MotionEvents. The main looper is idled after each step so posted work has run before the
 * assertions. Results are read back from AudioEffects.equalizer, the play control helper and the
 * default MMKV store.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintColorTransitionPagerTitleView
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity
import musicplayer.mp3.audioplayer.coolplay.view.MyHalfCricularSlideWithScaleView
import musicplayer.mp3.audioplayer.coolplay.view.VerticalSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.util.Optional
import java.time.Duration

/** The drawer's equalizer screen, from the app's start: on/off, presets, bands, knobs and reverb, saved and applied. */
@RunWith(RobolectricTestRunner::class)
class EqualizerTest {
    /**
     * Advances the main looper's clock by the given number of seconds, one by default, running
     * every task posted or delayed within that span; it follows each click so UI changes and saves
     * are done before the next check.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Kept as a controller, not just the activity, so the second test can pause, stop and destroy
     * the main screen as if the app were left.
     */
    private lateinit var mainScreen: ActivityController<MainSettingActivity>

    /** Splash → main screen with a song playing. */
    private fun startApp(): MainSettingActivity {
        TestPhone.prepare().apply { listOf("Morning Light", "River Song").forEach { addSong(it, "The Lanterns") } }
        mainScreen = TestPhone.startMain()
        val main = mainScreen.get()
        // Clicking the first row of the song list starts playback, so the player and its audio
        // effects exist before the equalizer screen is opened.
        main.findViewById<RecyclerView>(R.id.songlist_recycle).getChildAt(0).findViewById<View>(R.id.songlist_item_container).performClick()
        idle()
        return main
    }

    /** Opens the drawer and taps [item]; returns the equalizer screen it starts. */
    private fun MainSettingActivity.openEqualizer(item: Int): EqualizerActivity {
        // The drawer opens from the title bar's left area, and its item is clicked only after the
        // idle lets the drawer show.
        findViewById<View>(R.id.main_title_left_ly).performClick(); idle()
        findViewById<View>(item).performClick()
        // Robolectric records a startActivity instead of launching it, so the shadow's next
        // started intent is built and set up as an EqualizerActivity by hand.
        return Robolectric.buildActivity(EqualizerActivity::class.java, shadowOf(this).nextStartedActivity).setup().get().also { idle() }
    }

    /**
     * Looked up anew on each use; the double bang fails the test at once if no play control was
     * set up.
     */
    private val player get() = PlayControlManager.getPlayControl()!!.mediaPlayer
    private val settings get() = MMKV.defaultMMKV()

    /**
     * Down time and event time are both now and metaState is zero; coordinates are in the view's
     * own space because the event goes straight to this view's dispatchTouchEvent.
     */
    private fun View.touch(action: Int, x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    /** Drags a control from its middle to (x, y), drawn first as the screen shows it. */
    private fun View.drag(x: Float, y: Float) {
        // One draw into a throwaway bitmap of the view's size runs whatever the control works out
        // while drawing, before any touch arrives.
        draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
        // The gesture starts at the centre, moves to the target in a single step and lifts there,
        // so the final value is the one for (x, y).
        touch(MotionEvent.ACTION_DOWN, width / 2f, height / 2f)
        touch(MotionEvent.ACTION_MOVE, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
        idle()
    }

    /**
     * Every child of pro_ly is cast to VerticalSeekBar, so any other kind of child there would
     * throw ClassCastException; the list follows layout order.
     */
    private fun EqualizerActivity.bars() = findViewById<LinearLayout>(R.id.pro_ly).let { ly -> (0 until ly.childCount).map { ly.getChildAt(it) as VerticalSeekBar } }

    private fun EqualizerActivity.tabs(): List<TintColorTransitionPagerTitleView> {
        // A depth-first walk that keeps tab title views in the order they appear under the
        // indicator, so index 0 is the first tab.
        fun collect(v: View): List<TintColorTransitionPagerTitleView> = when (v) {
            is TintColorTransitionPagerTitleView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
            else -> emptyList()
        }
        return collect(findViewById(R.id.equalizer_indicator))
    }

    @Test
    @Config(shadows = [PhoneEqualizer::class])
    fun theDrawersCheckBoxOpensTheEqualizerWhoseSwitchTurnsTheEffectsOnAndOff() {
        val main = startApp()
        val equalizer = main.openEqualizer(R.id.setting_fragment_equalizer_check)
        // The effect already exists before the switch is turned on, but it starts disabled, and
        // the touch_fra overlay is visible while the switch is off.
        val effect = AudioEffects.equalizer!!
        assertFalse(effect.enabled)
        assertEquals(View.VISIBLE, equalizer.findViewById<View>(R.id.touch_fra).visibility)

        // Turning lock_check on enables the effect, hides the overlay and marks the control
        // helper's equalizer as on.
        equalizer.findViewById<CompoundButton>(R.id.lock_check).performClick(); idle()
        assertTrue(effect.enabled)
        assertEquals(View.GONE, equalizer.findViewById<View>(R.id.touch_fra).visibility)
        assertTrue(PlayControlManager.getControlHelper()!!.isEqualizerOn)

        equalizer.findViewById<CompoundButton>(R.id.lock_check).performClick(); idle()
        // Checks two things in one: the effect is disabled and equalizer_state was saved as false;
        // a missing key would read as the default true and fail.
        assertFalse(effect.enabled || settings.decodeBool("equalizer_state", true))
        assertEquals(View.VISIBLE, equalizer.findViewById<View>(R.id.touch_fra).visibility)
    }

    @Test
    @Config(shadows = [PhoneEqualizer::class])
    fun presetsBandsKnobsAndReverbAreAppliedSavedAndShownAgain() {
        val main = startApp()
        val screen = main.openEqualizer(R.id.setting_fragment_equalizer_ly)
        screen.findViewById<CompoundButton>(R.id.lock_check).performClick(); idle()
        val effect = AudioEffects.equalizer!!
        val tabs = screen.tabs()
        // PhoneEqualizer reports two presets and five bands, so three tabs and five bars are
        // expected; the tab count has one more than the presets.
        assertEquals(effect.numberOfPresets + 1, tabs.size)
        assertEquals(effect.numberOfBands.toInt(), screen.bars().size)

        // Tab i stands for preset i - 1: tab 2 shows Jazz, the name PhoneEqualizer gives preset 1,
        // and clicking it sets currentPreset to 1.
        assertEquals("Jazz", tabs[2].text.toString())
        tabs[2].performClick(); idle()
        assertEquals(1.toShort(), effect.currentPreset)
        tabs[0].performClick(); idle()

        val bar = screen.bars()[1]
        // A press and release at the bar's centre only toggles circleSelected; the value is
        // changed by the drag that follows.
        bar.touch(MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height / 2f)
        assertTrue(bar.circleSelected) // a pressed thumb shows its value above it
        bar.touch(MotionEvent.ACTION_UP, bar.width / 2f, bar.height / 2f)
        assertFalse(bar.circleSelected)
        // Dragging to the top edge (y = 0) pushes the bar to its max, and the band level is both
        // applied and saved under equalizer1 as progress times 100, so a progress of 15 would give
        // 1500 millibels.
        bar.drag(bar.width / 2f, 0f)
        assertEquals(bar.max, bar.progress)
        assertEquals(bar.max * 100, effect.getBandLevel(1).toInt())
        assertEquals(bar.max * 100, settings.decodeInt("equalizer1", 0))

        val bass = screen.findViewById<MyHalfCricularSlideWithScaleView>(R.id.bass)
        // The bass knob is dragged to its lower right corner, six dp above the bottom, and must
        // save 1000 under bass; the virt knob dragged to its top centre must save 500 under vir.
        bass.drag(bass.width - 1f, bass.height - 6 * bass.resources.displayMetrics.density)
        assertEquals(1000, settings.decodeInt("bass", 0))
        val virt = screen.findViewById<MyHalfCricularSlideWithScaleView>(R.id.virt)
        virt.drag(virt.width / 2f, 0f)
        assertEquals(500, settings.decodeInt("vir", 0))

        // Tapping envir opens a popup list, and its RecyclerView is measured and laid out by hand
        // at 1080 by 1920 so that its rows exist as children before one is clicked.
        screen.findViewById<View>(R.id.envir).performClick(); idle()
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.time_choose_list)
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 1080, 1920)
        // The fourth row (index 3) is chosen: its label, equ_lar, becomes the envir text and 3 is
        // saved under envir.
        picker.getChildAt(3).findViewById<View>(R.id.item_timechoose_operation_container).performClick(); idle()
        assertEquals(screen.getString(R.string.equ_lar), screen.findViewById<TextView>(R.id.envir).text.toString())
        assertEquals(3, settings.decodeInt("envir", 0))

        // The screen is finished and reopened from the drawer, and the new instance must restore
        // the switch, the band, both knobs and the reverb choice from what was saved.
        screen.finish()
        val again = main.openEqualizer(R.id.setting_fragment_equalizer_ly)
        assertTrue(again.findViewById<CompoundButton>(R.id.lock_check).isChecked)
        assertEquals(bar.max, again.bars()[1].progress)
        assertEquals(1000f, again.findViewById<MyHalfCricularSlideWithScaleView>(R.id.bass).realShowProgress)
        assertEquals(500f, again.findViewById<MyHalfCricularSlideWithScaleView>(R.id.virt).realShowProgress)
        assertEquals(screen.getString(R.string.equ_lar), again.findViewById<TextView>(R.id.envir).text.toString())

        // Left and started again, the app makes effects for its new player, with the saved settings,
        // and releases the old ones.
        val old = AudioEffects.equalizer!!
        // Destroying the main screen and preparing TestPhone again acts as leaving and
        // relaunching. The new player must get a new equalizer that holds the saved band level,
        // and the old one has been released, so reading its enabled state throws
        // IllegalStateException.
        mainScreen.pause().stop().destroy()
        TestPhone.prepare() // the phone's next play service
        TestPhone.startMain()
        assertTrue(AudioEffects.equalizer !== old)
        assertEquals(bar.max * 100, AudioEffects.equalizer!!.getBandLevel(1).toInt())
        assertThrows(IllegalStateException::class.java) { old.enabled }
    }

    /** The phone's equalizer: Robolectric's five bands, with a level range, centre frequencies and two presets. */
    @Implements(Equalizer::class)
    class PhoneEqualizer : ShadowEqualizer() {
        /**
         * A query whose bytes match a key in the device table is answered from it; any other query
         * falls back to ShadowEqualizer's default. ByteBuffer equality compares the remaining
         * bytes, so a freshly built query finds its entry.
         */
        override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
            device[parameter]?.let { Optional.of(ByteBuffer.wrap(it)) } ?: super.getDefaultParameter(parameter)

        private companion object {
            // Joins each int parameter's bytes, in AudioEffect's byte order, into one key, so a
            // parameter followed by an index, such as a preset or band number, makes a single
            // lookup key.
            fun key(vararg params: Int) = ByteBuffer.wrap(params.map { AudioEffect.intToByteArray(it) }.reduce { a, b -> a + b })
            // Preset names are returned as C strings, so a zero byte ends each name.
            fun name(text: String) = text.toByteArray() + byteArrayOf(0)
            // The level range is -1500 to 1500 millibels as two shorts. Band k's centre frequency
            // is 60000 shl 2k milliHertz, so the five bands are 60000, 240000, 960000, 3840000 and
            // 15360000, that is 60 Hz up to 15.36 kHz.
            val device = mapOf(
                key(Equalizer.PARAM_LEVEL_RANGE) to AudioEffect.shortToByteArray((-1500).toShort()) + AudioEffect.shortToByteArray(1500),
                key(Equalizer.PARAM_GET_NUM_OF_PRESETS) to AudioEffect.shortToByteArray(2),
                key(Equalizer.PARAM_GET_PRESET_NAME, 0) to name("Rock"),
                key(Equalizer.PARAM_GET_PRESET_NAME, 1) to name("Jazz"),
            ) + (0 until 5).associate { key(Equalizer.PARAM_CENTER_FREQ, it) to AudioEffect.intToByteArray(60_000 shl (2 * it)) }
        }
    }

    /** An equalizer the device cannot make. */
    @Implements(Equalizer::class)
    class NoEqualizer {
        /**
         * Replaces the Equalizer constructor, so every attempt to create one throws
         * UnsupportedOperationException.
         */
        @Implementation
        fun __constructor__(priority: Int, audioSession: Int) {
            throw UnsupportedOperationException("no equalizer here")
        }
    }

    @Test
    @Config(shadows = [NoEqualizer::class])
    fun withoutEffectsTheScreenOpensEmptyAndTheAppGoesOn() {
        val main = startApp()
        val screen = main.openEqualizer(R.id.setting_fragment_equalizer_ly)
        // With the constructor failing, no equalizer is kept and the screen has no lock_check
        // switch, yet the playback started earlier keeps going.
        assertNull(AudioEffects.equalizer)
        assertNull(screen.findViewById(R.id.lock_check))
        assertTrue(player.isPlaying)
    }
}
