/*
 * Robolectric tests that start the app through TestPhone.startMain with one seeded song, then
 * drive the main screen's drawer items. Each screen a tap starts is built from the intent it
 * recorded. Per test, RxJava schedulers are swapped. A TestScheduler replaces the computation
 * scheduler, so the sleep timer moves only when the test advances its clock. A trampoline replaces
 * io in the reward-ad test, and reset() undoes both after each test. Settings are read back from
 * the default MMKV store and from PlayControlManager. A fresh activity built after a change shows
 * whether the choice persisted.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.afollestad.materialdialogs.actions.getActionButton
import com.contrarywind.view.WheelView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.TestPhone
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.main.MainSettingActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.BuyVipActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ChooseTimeActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity
import musicplayer.mp3.audioplayer.coolplay.service.PlayService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The drawer's themes, sleep timer, more settings, VIP, rate, share and exit items, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DrawerSettingsTest {
    /**
     * Advances the main looper by simulated time, running posted and delayed messages that fall
     * due in that span.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test starts from the launcher path, so the main screen's start-up work, including the
     * two seconds startMain idles, is done before the drawer is touched.
     */
    private fun startApp(): MainSettingActivity {
        TestPhone.prepare().apply { addSong("Morning Light", "The Lanterns") }
        val main = TestPhone.startMain().get()
        return main
    }

    /** Opens the drawer, taps the item and builds the screen it starts, if it starts one. */
    private fun MainSettingActivity.tapDrawer(id: Int) {
        // The drawer opens before the tap, as on a phone, and the idle runs whatever the open
        // posted.
        findViewById<DrawerLayout>(R.id.main_draw).openDrawer(GravityCompat.START)
        idle()
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Takes the receiver's last started intent, checks that it names the expected class and builds
     * that class from it, so the new screen sees the same extras; if nothing was started, reading
     * its component throws.
     */
    private fun <T : Activity> Activity.opened(type: Class<T>): T {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun RecyclerView.tapRow(position: Int) {
        // Rows do not exist until the list is measured and laid out; an exact 1080×1920 layout
        // binds the first rows so findViewHolderForAdapterPosition finds them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The row whose choice mark shows. */
    private fun RecyclerView.markedRow(): Int {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // single() needs exactly one row with a visible select_circle; no mark, or two, fails the
        // test.
        return (0 until adapter!!.itemCount).single { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.select_circle).visibility == View.VISIBLE }
    }

    /**
     * Depth-first list of this view and all its descendants, used to search dialog windows by view
     * type or text.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private val mmkv get() = MMKV.defaultMMKV()

    /** ThemeSettings keeps the store of the first app made in this JVM: the next tests start with the default theme again. */
    @After
    fun reset() {
        // Removes the scheduler handlers a test installed, so the next test gets the real
        // schedulers.
        RxJavaPlugins.reset()
        ThemeSettings.themeMode = 0
    }

    @Test
    fun theThemesScreenSetsTheThemeAndAccentTheMainScreenRetintsAndTheChoiceStays() {
        val main = startApp()
        main.tapDrawer(R.id.setting_fragment_night_ly)
        val themes = main.opened(ColorfulActivity::class.java)
        // Row 1 of the theme list sets themeMode to 1 at once, before the screen is left.
        themes.findViewById<RecyclerView>(R.id.colorful_color_list).tapRow(1)
        assertEquals(1, ThemeSettings.themeMode)
        themes.findViewById<RecyclerView>(R.id.colorful_color_second_list).tapRow(3)
        // Row 3 of the accent list maps to the color resource second_color3, read back through the
        // App's themeColor.
        assertEquals(R.color.second_color3, App.getInstance().themeColor)
        themes.findViewById<View>(R.id.header_back).performClick(); idle()
        assertTrue(themes.isFinishing)
        // After back, the main screen's drawer background is expected to be opaque black,
        // 0xff000000, under theme 1.
        assertEquals(0xff000000.toInt(), (main.findViewById<View>(R.id.main_draw).background as ColorDrawable).color)

        // A new ColorfulActivity with no intent must mark the stored rows, so the choices live in
        // storage and not in the old screen.
        val again = Robolectric.buildActivity(ColorfulActivity::class.java).setup().get()
        assertEquals(1, again.findViewById<RecyclerView>(R.id.colorful_color_list).markedRow())
        assertEquals(3, again.findViewById<RecyclerView>(R.id.colorful_color_second_list).markedRow())
        // open_free_ly stays hidden for an unlocked theme; the next test taps a locked one.
        assertEquals(View.GONE, again.findViewById<View>(R.id.open_free_ly).visibility)
    }

    @Test
    fun aLockedThemeStaysLockedWhenTheRewardAdDoesNotFillAndOffersVip() {
        RxJavaPlugins.setIoSchedulerHandler { io.reactivex.schedulers.Schedulers.trampoline() } // the ad's answer comes back within idle()
        val main = startApp()
        main.tapDrawer(R.id.setting_fragment_night_ly)
        val themes = main.opened(ColorfulActivity::class.java)
        // Row 3 is locked: the tap shows the unlock options instead of applying it, so themeMode
        // stays 0.
        themes.findViewById<RecyclerView>(R.id.colorful_color_list).tapRow(3)
        assertEquals(View.VISIBLE, themes.findViewById<View>(R.id.open_free_ly).visibility)
        // Five seconds covers the reward-ad request; it never fills, so the load-failed toast
        // shows and nothing unlocks.
        themes.findViewById<View>(R.id.open_free_ly).performClick(); idle(5)
        assertEquals(app.getString(R.string.loadfailed), ShadowToast.getTextOfLatestToast())
        assertEquals(0, ThemeSettings.themeMode)
        // The paid option stays visible and leads to BuyVipActivity.
        assertEquals(View.VISIBLE, themes.findViewById<View>(R.id.open_money_ly).visibility)
        themes.findViewById<View>(R.id.open_money_ly).performClick(); idle()
        themes.opened(BuyVipActivity::class.java)
    }

    @Test
    fun theSleepTimerCountsDownInTheDrawerAndScreenAndCanBeCancelledOrSetByThePicker() {
        // The countdown ticks on the computation scheduler, so with a TestScheduler it moves only
        // on advanceTimeBy.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val main = startApp()
        main.tapDrawer(R.id.setting_fragment_timeoff_ly)
        val timer = main.opened(ChooseTimeActivity::class.java)
        val list = timer.findViewById<RecyclerView>(R.id.timeList)
        list.tapRow(1)
        clock.advanceTimeBy(60, TimeUnit.SECONDS); idle()
        // After 60 s both the timer screen and the drawer read 14:01; the next test's 00:01 at 900
        // s agrees, one second above 15:00 minus the elapsed time.
        assertEquals("14:01", timer.findViewById<TextView>(R.id.rest_time).text.toString())
        assertEquals("14:01", main.findViewById<TextView>(R.id.setting_fragment_timeoff_time).text.toString())
        // The choice icon shows on the active row only.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.choose_no_icon).visibility)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.choose_no_icon).visibility)

        // Row 0 cancels the timer: after the next tick both labels are empty.
        list.tapRow(0)
        clock.advanceTimeBy(60, TimeUnit.SECONDS); idle()
        assertEquals("", timer.findViewById<TextView>(R.id.rest_time).text.toString())
        assertEquals("", main.findViewById<TextView>(R.id.setting_fragment_timeoff_time).text.toString())

        // Row 5 opens a picker dialog instead of starting a fixed duration.
        list.tapRow(5)
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val minutes = picker.all().filterIsInstance<WheelView>()[1]
        // Each move is 40 dp in pixels; two moves upward are expected to turn the minutes wheel
        // two items, read back below as 02:00.
        val step = 40 * minutes.resources.displayMetrics.density
        fun touch(action: Int, y: Float, time: Long) = minutes.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 200f, 0); touch(MotionEvent.ACTION_MOVE, 200f - step, 500)
        // The UP comes a second after the last move at the same position, so no fling carries the
        // wheel past its target.
        touch(MotionEvent.ACTION_MOVE, 200f - 2 * step, 1000); touch(MotionEvent.ACTION_UP, 200f - 2 * step, 2000)
        // The confirm button is found by its text "Confirm" among the dialog's views.
        picker.all().filterIsInstance<TextView>().single { it.text == "Confirm" }.performClick(); idle()
        // One tick lets the new countdown show its first value.
        clock.advanceTimeBy(1, TimeUnit.SECONDS); idle()
        assertEquals("02:00", timer.findViewById<TextView>(R.id.rest_time).text.toString())
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.choose_no_icon).visibility)
    }

    @Test
    fun atTheTimersEndTheServiceStopsAndTheScreensClose() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val main = startApp()
        main.tapDrawer(R.id.setting_fragment_timeoff_ly)
        val timer = main.opened(ChooseTimeActivity::class.java)
        timer.findViewById<RecyclerView>(R.id.timeList).tapRow(1)
        // After 900 s on row 1 the drawer reads 00:01 and both screens are still open.
        clock.advanceTimeBy(900, TimeUnit.SECONDS); idle()
        assertEquals("00:01", main.findViewById<TextView>(R.id.setting_fragment_timeoff_time).text.toString())
        assertFalse(main.isFinishing || timer.isFinishing)
        // The last second ends the timer: both activities finish, PlayService is stopped and
        // shut_down_time is stored as -1.
        clock.advanceTimeBy(1, TimeUnit.SECONDS); idle()
        assertTrue(main.isFinishing && timer.isFinishing)
        assertEquals(PlayService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(-1, mmkv.decodeInt("shut_down_time", 0)) // the timer screen shows "off" again
    }

    @Test
    fun moreSettingsSavesTheSwitchesAndChecksForAnUpdate() {
        val main = startApp()
        main.tapDrawer(R.id.setting_fragment_more)
        val more = main.opened(MoreSettingActivity::class.java)
        val touch = more.findViewById<CompoundButton>(R.id.setting_fragment_touch_check)
        assertFalse(touch.isChecked)
        // Tapping the row, not the switch itself, toggles both the switch and PlayControlManager's
        // helper.
        more.findViewById<View>(R.id.setting_fragment_touch_ly).performClick()
        assertTrue(touch.isChecked && PlayControlManager.getControlHelper()!!.isTouchChecked())
        // Turning the lock on shows a MaterialDialog; even its negative button must leave the lock
        // enabled.
        more.findViewById<View>(R.id.setting_fragment_lock_ly).performClick(); idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick(); idle()
        assertTrue(PlayControlManager.getControlHelper()!!.isLockEnabled())

        more.findViewById<View>(R.id.setting_fragment_update).performClick()
        // The first check shows a waiting QMUITipDialog until the answer comes back.
        val waiting = ShadowDialog.getLatestDialog()
        assertTrue(waiting is QMUITipDialog && waiting.isShowing)
        idle() // the server offers this very version: the waiting dialog closes and "no update" shows
        assertFalse(waiting.isShowing)
        assertEquals(app.getString(R.string.no_update), ShadowToast.getTextOfLatestToast())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0 // an older install
        // Now the server's version is newer than the install, so the check shows an update dialog
        // instead of a toast.
        more.findViewById<View>(R.id.setting_fragment_update).performClick(); idle()
        val update = ShadowDialog.getLatestDialog() as MaterialDialog
        update.getCheckBoxPrompt().performClick() // don't remind me of this version (at the start's check)
        update.getActionButton(WhichButton.POSITIVE).performClick(); idle()
        assertFalse(update.isShowing)
        // Ticking the prompt stores no_hint as 1 even though the positive button closed the
        // dialog.
        assertEquals(1, mmkv.decodeInt("no_hint", 0))

        // A fresh MoreSettingActivity reads both switches back from storage.
        val again = Robolectric.buildActivity(MoreSettingActivity::class.java).setup().get()
        assertTrue(again.findViewById<CompoundButton>(R.id.setting_fragment_touch_check).isChecked)
        val lock = again.findViewById<CompoundButton>(R.id.setting_fragment_lock_check)
        assertTrue(lock.isChecked)
        // Clicking the switches themselves also updates the helper, not only clicking their rows.
        lock.performClick()
        assertFalse(lock.isChecked || PlayControlManager.getControlHelper()!!.isLockEnabled())
        again.findViewById<View>(R.id.setting_fragment_touch_check).performClick()
        assertFalse(PlayControlManager.getControlHelper()!!.isTouchChecked())
    }

    @Test
    fun vipPurchasesAreRefusedByTheBillingStandInAndNothingUnlocks() {
        mmkv.encode("buy_month", true) // stale: the purchase query at the start finds no purchase
        val main = startApp()
        // The purchase query at start-up overrides the stored buy_month flag, so the user is not
        // VIP.
        assertFalse(PlayControlManager.isVipUser())
        main.tapDrawer(R.id.setting_fragment_vip)
        val vip = main.opened(BuyVipActivity::class.java)
        vip.findViewById<View>(R.id.buy_month).performClick(); idle()
        vip.findViewById<View>(R.id.buy_forever).performClick(); idle()
        assertFalse(PlayControlManager.isVipUser())
        assertFalse(mmkv.decodeBool("buy_forever", false) || mmkv.decodeBool("buy_month", false))
    }

    @Test
    fun rateSharesAndExitFromTheDrawer() {
        // Registers a store activity with a filter for market: VIEW intents, so the rate prompt's
        // intent has an activity to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.android.vending", "com.android.vending.Market"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("com.android.vending", "com.android.vending.Market"),
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market"); addCategory(Intent.CATEGORY_DEFAULT) })
        val main = startApp()
        main.tapDrawer(R.id.setting_fragment_rate)
        // Rate shows a PopupWindow, not a dialog; edit_sure confirms it and starts the market
        // intent with this app's id.
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.edit_sure).performClick(); idle()
        val market = shadowOf(main).nextStartedActivity
        assertEquals("market://details?id=" + AppInfo.getAppId(), market.dataString)

        main.tapDrawer(R.id.setting_fragment_share)
        // Share starts a chooser; the intent inside EXTRA_INTENT must carry the app id in its
        // text.
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(AppInfo.getAppId()))

        // Exit stops PlayService and finishes the main screen.
        main.tapDrawer(R.id.setting_fragment_exit)
        assertEquals(PlayService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theRatePromptComesAtTheSecondStartAndOnceMoreAfterThreeDays() {
        val first = startApp()
        // The first start stores rate_key as 0 and shows no prompt.
        assertEquals(0L, mmkv.decodeLong("rate_key", -1L))
        assertNull(shadowOf(app).latestPopupWindow)
        val day = 24 * 60 * 60 * 1000L
        // Stores the given rate_key, builds another main screen from the first one's intent and
        // reports whether a new popup is showing; comparing with the previous popup keeps an old
        // one from counting.
        fun prompted(stored: Long): Boolean {
            mmkv.encode("rate_key", stored)
            val before = shadowOf(app).latestPopupWindow
            Robolectric.buildActivity(MainSettingActivity::class.java, first.intent).setup(); idle()
            return shadowOf(app).latestPopupWindow.let { it != null && it !== before && it.isShowing }
        }
        // A stored 0 means the second start: the prompt shows and rate_key becomes the current
        // time.
        assertTrue(prompted(0L))
        assertTrue(System.currentTimeMillis() - mmkv.decodeLong("rate_key", 0L) < day)
        // With the stamp 2 days old there is no prompt; at 4 days, past three, it shows again and
        // rate_key becomes 1, after which no prompt shows.
        assertFalse(prompted(System.currentTimeMillis() - 2 * day))
        assertTrue(prompted(System.currentTimeMillis() - 4 * day))
        assertEquals(1L, mmkv.decodeLong("rate_key", 0L))
        assertFalse(prompted(1L))
    }
}
