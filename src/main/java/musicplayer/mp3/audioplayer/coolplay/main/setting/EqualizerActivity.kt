/*
 * Shows an audio effects screen for the current media player, with per-band equalizer sliders,
 * presets, bass boost, a virtualizer and a reverb environment, each persisted in the default MMKV
 * store. getLayoutId is where mediaPlayer and equalizerHelper get set: it returns 0 when there is
 * no player, or when AudioEffects.init yields null or throws. In the throwing case it tries the
 * system effects panel instead. initViews collects the preset names and reapplies stored band
 * levels, and initListeners builds the page indicator and controls. The "equalizer_state" switch
 * enables the effects and removes an overlay that swallows touches while they are off.
 */
package musicplayer.mp3.audioplayer.coolplay.main.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.media.audiofx.AudioEffect
import android.media.audiofx.PresetReverb
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tencent.mmkv.MMKV

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_equalizer.*

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import musicplayer.mp3.audioplayer.coolplay.view.VerticalSeekBar

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import unnamed.AudioEffects
import unnamed.BandChangeListener
import unnamed.EnvironmentClickListener
import unnamed.EqualizerCloseListener
import unnamed.EqualizerSliderListener
import unnamed.EqualizerSwitchListener
import unnamed.IndicatorAdapter
import unnamed.InterstitialAdManager
import unnamed.DisplayUtils
import unnamed.VirtChangeListener
import unnamed.PlayControlManager
import unnamed.ThemeUtils

/**
 * 均衡器类
 */
class EqualizerActivity : BaseActivity() {
    companion object {}

    /**
     * Display names whose positions match selectEnvir indexes 0 to 6.
     */
    internal lateinit var envirList: List<String>

    /**
     * Position 0 is "Customize", and position p above 0 is equalizer preset p-1, which is the
     * offset applyPreset uses.
     */
    internal val presetNames = ArrayList<String>()
    internal val settings = MMKV.defaultMMKV()

    /**
     * Stays null when effects are unsupported; every use goes through ?., so calls then do
     * nothing.
     */
    private var equalizerHelper: AudioEffects? = null
    private lateinit var mediaPlayer: MediaPlayer

    override fun initViews() {
        // Enables effects early; refreshState later sets the real state from "equalizer_state".
        equalizerHelper?.setEnabled(true)
        envirList = arrayListOf(getString(R.string.equ_com), getString(R.string.equ_sma), getString(R.string.equ_med),
                getString(R.string.equ_lar), getString(R.string.equ_sto), getString(R.string.equ_one), getString(R.string.equ_rev))
        presetNames.add("Customize")
        equalizerHelper?.equalizer?.apply {
            for (i in 0 until this.numberOfPresets) {
                presetNames.add(this.getPresetName(i.toShort()))
            }
            for (i in 0 until this.numberOfBands) {
                // Reapplies each band's level saved under "equalizer<i>", using 0 when none is
                // stored.
                this@EqualizerActivity.setBandLevel(i, settings.decodeInt("equalizer$i", 0))
            }
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
        setupIndicator()
        setupControls()
    }

    private fun setupControls() {
        bass.setRealShowProgress(settings.decodeInt("bass", 0))
        bass.setValueChangeListener(EqualizerSliderListener(this))
        virt.setRealShowProgress(settings.decodeInt("vir", 0))
        virt.setValueChangeListener(VirtChangeListener(this))
        envir.setOnClickListener(EnvironmentClickListener(this))
        selectEnvir(settings.decodeInt("envir", 0))
        header_title.text = getString(R.string.equ_tit)
        header_back.setOnClickListener(EqualizerCloseListener(this))
        lock_check.setOnCheckedChangeListener(EqualizerSwitchListener(this))
        touch_fra.// 设置你要拦截的控件
                setOnTouchListener { _, _ -> true }
        // Runs after bass, virt and envir are loaded from storage, so the values re-saved here are
        // the stored ones.
        refreshState()
        ThemeUtils.applyTint(this)
    }

    internal fun refreshState() {
        val state = settings.decodeBool("equalizer_state", false)
        touch_fra.visibility = if (state) View.GONE else View.VISIBLE
        equalizerHelper?.setEnabled(state)

        if (state) {
            saveBass(bass.realShowProgress.toInt())
            saveVirtualStrength(virt.realShowProgress.toInt())
            // The list index can be passed straight through because PresetReverb's constants run
            // from NONE 0 to PLATE 6 in the same order as envirList.
            saveEnvirPreset(envirList.indexOf(envir.text).toShort())
        }
        lock_check.isChecked = state
    }

    private fun setupIndicator() {
        val navigator = CommonNavigator(this).also {
            it.adapter = IndicatorAdapter(this@EqualizerActivity, it)
        }
        equalizer_indicator.navigator = navigator
        // Paddings are given in dp and converted to pixels.
        navigator.setPadding(DisplayUtils.dpToPx(10F), 0, DisplayUtils.dpToPx(15F), 0)
        equalizer_indicator.onPageSelected(0)
    }

    /**
     * Saves the reverb value under "envir", then asks the helper to apply the environment reverb.
     */
    private fun saveEnvirPreset(reverb: Short) {
        settings.encode("envir", reverb.toInt())
        equalizerHelper?.applyEnvironmentReverb()
    }

    internal fun selectEnvir(index: Int) {
        when (index) {
            // Each position maps to the PresetReverb constant with the same numeric value; other
            // indexes save PRESET_NONE.
            0 -> saveEnvirPreset(PresetReverb.PRESET_NONE)
            1 -> saveEnvirPreset(PresetReverb.PRESET_SMALLROOM)
            2 -> saveEnvirPreset(PresetReverb.PRESET_MEDIUMROOM)
            3 -> saveEnvirPreset(PresetReverb.PRESET_LARGEROOM)
            4 -> saveEnvirPreset(PresetReverb.PRESET_MEDIUMHALL)
            5 -> saveEnvirPreset(PresetReverb.PRESET_LARGEHALL)
            6 -> saveEnvirPreset(PresetReverb.PRESET_PLATE)
            else -> saveEnvirPreset(PresetReverb.PRESET_NONE)
        }

        envir.text = envirList[index]
    }

    internal fun saveBass(strength: Int) {
        settings.encode("bass", strength)
        equalizerHelper?.applyBassBoost()
    }

    internal fun saveVirtualStrength(strength: Int) {
        settings.encode("vir", strength)
        equalizerHelper?.applyVirtualizer()
    }

    private fun setBandLevel(index: Int, value: Int) {
        Log.i("setBands", "$index:$value")
        equalizerHelper?.setBandLevel(index, value)
    }

    /**
     * Index 0 keeps the custom band levels already stored; an index n above 0 loads preset n-1 and
     * overwrites every stored band level with the preset's values. It then updates one vertical
     * slider per band.
     */
    @SuppressLint("SetTextI18n")
    internal fun applyPreset(index: Int) {
        equalizerHelper?.equalizer?.let {
            if (index != 0) {
                it.usePreset((index - 1).toShort())
                for (i in 0 until it.numberOfBands) {
                    settings.encode("equalizer$i", it.getBandLevel(i.toShort()).toInt())
                }
            }
            // Levels are in millibels, and dividing by 100 gives whole decibels, so a range of
            // -1500 to 1500 becomes sliders from -15 to 15.
            val minEq = it.bandLevelRange[0]
            val maxEq = it.bandLevelRange[1]
            val numberOfFrequencyBands = it.numberOfBands //频段的个数
            // The first call, with pro_ly empty, creates and adds one slider per band; later calls
            // reuse child i for band i.
            val isInit = pro_ly.childCount < 1 //判断是否需要初始化

            for (i in 0 until numberOfFrequencyBands) {
                val seekBar = if (isInit) {
                    VerticalSeekBar(this) //创建均衡调节器对象
                } else {
                    pro_ly.getChildAt(i) as VerticalSeekBar
                }
                val eqFrequencyBand = i.toShort()
                // getCenterFreq returns milliHertz, so 910000 gives 910 and shows as "910Hz",
                // while 14000000 gives 14000, then ceil(14.0) = 14 and "14kHz".
                val centerFreq: Int = it.getCenterFreq(eqFrequencyBand) / 1000
                seekBar.title = if (centerFreq <= 1000) "${centerFreq}Hz" else "${kotlin.math.ceil(centerFreq / 1000.0).toInt()}kHz"
                seekBar.max = maxEq / 100 //设置均衡调节器的最大值
                seekBar.min = minEq / 100
                // In custom mode a stored -300 millibels shows as -3; in preset mode the live band
                // level is used.
                seekBar.progress = if (index == 0) (settings.decodeInt("equalizer$i", 0) / 100) else (it.getBandLevel(eqFrequencyBand) / 100)
                Log.i("progress", "$numberOfFrequencyBands $i ${seekBar.max} ${seekBar.min} ${seekBar.progress}")
                seekBar.changeID = i.toString()
                seekBar.changeListner = BandChangeListener(this, it)
                if (isInit) {
                    // weight的值只有在父控件为Linearlayout时才有意义。它的主要作用是在一个线性布局中确定子控件之间的相对大小。有这个属性，会按照比例进行分配控件大小。
                    val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.weight = 1f
                    pro_ly.addView(seekBar, params)
                } else {
                    // Reused sliders only need a redraw, since they are already attached with
                    // their layout weight.
                    seekBar.postInvalidate()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getLayoutId(): Int {
        // Without a player the method returns 0 before any effect object is created.
        PlayControlManager.getPlayControl()?.getMediaPlayer()?.let {
            mediaPlayer = it
        }?: return 0
        try {
            equalizerHelper = AudioEffects.init()
            if (equalizerHelper == null) return 0
        } catch (e: Exception) {
            try {
                // Fallback: opens the system effects panel for this player's audio session and
                // returns 0.
                val intent = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, mediaPlayer.audioSessionId)
                startActivity(intent)
                return 0
            } catch (e: Exception) {
                Log.i("EqualizerActivity", "设备不支持均衡！")
                // Neither the effects nor the system panel is available, so the screen closes.
                finish()
                return 0
            }
        }

        return R.layout.activity_equalizer
    }

    /**
     * Copies each band's live level into "equalizer<i>", the same keys initViews and applyPreset
     * read.
     */
    private fun saveBands() {
        equalizerHelper?.equalizer?.let {
            for (i in 0 until it.numberOfBands) {
                val eqFrequencyBand = i.toShort()
                val currentEQLevel = it.getBandLevel(eqFrequencyBand)
                Log.i("更新", "$i ${currentEQLevel.toInt()} ${it.enabled}")
                settings.encode("equalizer$i", currentEQLevel.toInt())
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // As in the colour screen, the interstitial runs only on a real close, here after
        // super.onDestroy.
        if (!isChangingConfigurations) InterstitialAdManager.showInterstitial(useCommonConfig = true, doneCallback = {})
    }
}
