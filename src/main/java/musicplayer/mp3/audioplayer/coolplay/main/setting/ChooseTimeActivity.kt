/*
 * Lets the user pick a sleep timer from a list and shows the remaining time. It registers a
 * callback with PlayControlManager in initViews, and showRestTime turns each reported time into
 * text or, at zero, stops playback and closes the screen; onDestroy removes the callback and may
 * show an interstitial ad.
 */
package musicplayer.mp3.audioplayer.coolplay.main.setting

import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bilibili.magicasakura.widgets.TintImageView
import com.bilibili.magicasakura.widgets.TintTextView

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import musicplayer.mp3.audioplayer.coolplay.main.adapter.ChooseTimeAdapter
import musicplayer.mp3.audioplayer.coolplay.service.PlayService

import unnamed.ChooseTimeAdCallback
import unnamed.ChooseTimeItemClickListener
import unnamed.FinishClickListener
import unnamed.InterstitialAdManager
import unnamed.PlayControlManager
import unnamed.TimerCallbackFunction
import unnamed.TimerCallbackRef

class ChooseTimeActivity : BaseActivity() {
    lateinit var chooseAdapter: ChooseTimeAdapter
    /**
     * Filled in init with the values 0 to 23, and minutes with 0 to 59.
     */
    val hours: MutableList<Int>
    val minutes: MutableList<Int>
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_time
    }

    override fun initViews() {
        PlayControlManager.getCallbacks().add(TimerCallbackRef(this))
    }

    override fun initData() {
        findViewById<TintImageView>(R.id.header_back).setOnClickListener(FinishClickListener(this))
    }

    override fun initListeners() {
        val headerTitle: TintTextView = findViewById(R.id.header_title)
        headerTitle.setText("\u5b9a\u65f6\u9009\u62e9")
        // The adapter receives these six values as its options; item clicks go to
        // ChooseTimeItemClickListener.
        chooseAdapter = ChooseTimeAdapter(mutableListOf(0, 15, 30, 45, 60, -2))
        chooseAdapter.bindToRecyclerView(findViewById(R.id.timeList))
        chooseAdapter.setOnItemClickListener(ChooseTimeItemClickListener(this))
        val listView: RecyclerView = findViewById(R.id.timeList)
        listView.setLayoutManager(LinearLayoutManager(this))
        listView.setAdapter(chooseAdapter)
    }

    /**
     * restTime is in seconds: 90 is passed on as 90000 ms and formatted by formatDuration. Null
     * clears the text; zero or less clears it, stops PlayService, finishes the screen and shuts
     * the service down through PlayControlManager.
     */
    fun showRestTime(restTime: Int?) {
        val showTime: TextView = findViewById(R.id.rest_time)
        if (restTime == null) {
            showTime.setText("")
            return
        }
        if (restTime <= 0) {
            showTime.setText("")
            App.getInstance().stopService(Intent(App.getInstance(), PlayService::class.java))
            finish()
            PlayControlManager.shutDownService()
            return
        }
        showTime.setText(PlayControlManager.formatDuration(restTime * 1000))
    }

    override fun onDestroy() {
        PlayControlManager.getCallbacks().remove(TimerCallbackFunction(this))
        super.onDestroy()
        // the first parameter keeps its default value
        if (!isChangingConfigurations) InterstitialAdManager.showInterstitial(useCommonConfig = true, doneCallback = ChooseTimeAdCallback)
    }

    init {
        hours = ArrayList(24)
        for (i in 0..23) hours.add(i)
        minutes = ArrayList(60)
        for (i in 0..59) minutes.add(i)
    }
}
