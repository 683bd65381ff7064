/*
 * Lets the user edit a song's genre, album, singer or title, or a playlist's name, together with a
 * cover image. start() packs the type, the song path and the playlist id into one bundle, and
 * onCreate reads it back in loadIntentData before building the form in initViews. initViews shows
 * only the fields for the type, fills them from LocalMusicStore and loads the current cover with
 * Glide. It also attaches one shared text watcher that keeps the confirm button enabled only while
 * every shown field has text. Picked images come back through onActivityResult to the
 * ImageCropHelper that initViews creates.
 */
package musicplayer.mp3.audioplayer.coolplay.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import me.yokeyword.fragmentation.SupportActivity

import musicplayer.mp3.audioplayer.coolplay.R

import unnamed.CloseOnClickListener
import unnamed.CropImageHandler
import unnamed.ImageClickListener
import unnamed.ImageCropHelper
import unnamed.LocalMusicStore
import unnamed.SureClickListener
import unnamed.StringUtils
import unnamed.WindowHelper
import unnamed.setVisible

class EditInfoActivity :SupportActivity(){
    /**
     * Assigned only in initViews, after the type branch; onActivityResult uses it, so it must be
     * set before any image result arrives.
     */
    lateinit var choosePicHelper: ImageCropHelper
    /**
     * One watcher instance serves all five edit fields, so each change rechecks the whole form.
     */
    private val textWatcher:SongInfoTextWatcher = SongInfoTextWatcher()
    /**
     * Type codes run from 1 to 5, as in start(); the value is null only when the intent carries no
     * bundle.
     */
    var type:Int? = null
    var songData:String? = null
    var sheetId:Int? = null
    var pendingName: String? = null
    //获取传过来的参数
    private fun loadIntentData(){
        // Bundle.getInt returns 0 for a missing key, so type becomes null only when the whole
        // bundle is missing. A bundle without type_key yields 0, which matches no branch in
        // initViews.
        val data = intent?.getBundleExtra("data_key")
        type = data?.getInt("type_key")
        if (type == null){
            // finish() does not leave this method, so the reads below still run and give null
            // through the safe calls.
            finish()
        }
        songData =data?.getString("song_data_key")
        // start() defaults sheetId to 0, so song-based types still carry a sheet id of 0 here.
        sheetId = data?.getInt("sheet_key")
    }


    private fun  initViews(){
        findViewById<TextView>(R.id.header_title).text = getString(R.string.edit)
        findViewById<ImageView>(R.id.header_back).setOnClickListener(CloseOnClickListener(this))
        findViewById<TextView>(R.id.header_sure).setOnClickListener(SureClickListener(this))
        // Each branch reveals its label and edit field and fills them. If the song or playlist
        // lookup finds nothing, the method returns before the image listeners, cursor placement
        // and text watchers below are set up.
        when(type){
            5 ->{
                //歌单，名+图片
                val sheet = LocalMusicStore.SheetDao.findSheetById(sheetId!!)?:return
                findViewById<TextView>(R.id.edit_sheet).setVisible(true)
                findViewById<EditText>(R.id.edit_sheet_et).setVisible(true)
                findViewById<EditText>(R.id.edit_sheet_et).setText(sheet.name)
                Glide.with(this).load(sheet.path).format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.edit_cover_placeholder).into(findViewById<QMUIRadiusImageView>(R.id.edit_img))
            }
            2 ->{
                //唱片
                val song = LocalMusicStore.SongInfoDao.findByPath(songData!!)?: return
                findViewById<TextView>(R.id.edit_album).setVisible(true)
                findViewById<EditText>(R.id.edit_album_et).setVisible(true)
                findViewById<EditText>(R.id.edit_album_et).setText(song.album)
                Glide.with(this).load(song.album_path).format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.edit_cover_placeholder).into(findViewById<QMUIRadiusImageView>(R.id.edit_img))
            }
            4 ->{
                //歌手
                val song = LocalMusicStore.SongInfoDao.findByPath(songData!!)?: return
                findViewById<TextView>(R.id.edit_singer).setVisible(true)
                findViewById<EditText>(R.id.edit_singer_et).setVisible(true)
                findViewById<EditText>(R.id.edit_singer_et).setText(song.artist)
                Glide.with(this).load(song.singer_path).format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.edit_cover_placeholder).into(findViewById<QMUIRadiusImageView>(R.id.edit_img))
            }
            1 ->{
                //风格
                val song = LocalMusicStore.SongInfoDao.findByPath(songData!!)?: return
                findViewById<TextView>(R.id.edit_genre).setVisible(true)
                findViewById<EditText>(R.id.edit_genre_et).setVisible(true)
                findViewById<EditText>(R.id.edit_genre_et).setText(song.genres)
                Glide.with(this).load(song.genre_path).format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.edit_cover_placeholder).into(findViewById<QMUIRadiusImageView>(R.id.edit_img))

            }
            // Song mode shows all four song fields, and the watcher then requires all four to be
            // non-empty.
            3->{
                //歌曲
                val song = LocalMusicStore.SongInfoDao.findByPath(songData!!)?: return
                findViewById<TextView>(R.id.edit_album).setVisible(true)
                findViewById<EditText>(R.id.edit_album_et).setVisible(true)
                findViewById<EditText>(R.id.edit_album_et).setText(song.album)

                findViewById<TextView>(R.id.edit_singer).setVisible(true)
                findViewById<EditText>(R.id.edit_singer_et).setVisible(true)
                findViewById<EditText>(R.id.edit_singer_et).setText(song.artist)

                findViewById<TextView>(R.id.edit_genre).setVisible(true)
                findViewById<EditText>(R.id.edit_genre_et).setVisible(true)
                findViewById<EditText>(R.id.edit_genre_et).setText(song.genres)

                findViewById<TextView>(R.id.edit_name).setVisible(true)
                findViewById<EditText>(R.id.edit_name_et).setVisible(true)
                findViewById<EditText>(R.id.edit_name_et).setText(song.title)
                Glide.with(this).load(song.song_path).format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.edit_cover_placeholder).into(findViewById<QMUIRadiusImageView>(R.id.edit_img))
            }
        }
        choosePicHelper = ImageCropHelper(this)
        findViewById<ImageView>(R.id.edit_img).setOnClickListener(ImageClickListener(this))
        findViewById<ImageView>(R.id.edit_img_into).setOnClickListener(ImageClickListener(this))

        // Moves each cursor to the end of its prefilled text; fields hidden for this type stay
        // empty, so their cursor lands at 0.
        findViewById<EditText>(R.id.edit_name_et).setSelection(findViewById<EditText>(R.id.edit_name_et).text.length)
        findViewById<EditText>(R.id.edit_album_et).setSelection(findViewById<EditText>(R.id.edit_album_et).text.length)
        findViewById<EditText>(R.id.edit_singer_et).setSelection(findViewById<EditText>(R.id.edit_singer_et).text.length)
        findViewById<EditText>(R.id.edit_genre_et).setSelection(findViewById<EditText>(R.id.edit_genre_et).text.length)
        findViewById<EditText>(R.id.edit_sheet_et).setSelection(findViewById<EditText>(R.id.edit_sheet_et).text.length)

        // The watchers are added after the fields are filled, so the setText calls above do not
        // trigger the button check, and the button keeps its layout state until the first edit.
        findViewById<EditText>(R.id.edit_name_et).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.edit_album_et).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.edit_singer_et).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.edit_genre_et).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.edit_sheet_et).addTextChangedListener(textWatcher)
    }

   inner class SongInfoTextWatcher :TextWatcher{
        /**
         * Example: with type 3 and the album field cleared, the album clause is true, so the
         * button is disabled and greyed. With type 5 the same empty album field is ignored,
         * because only the sheet clause applies.
         */
        override fun afterTextChanged(s: Editable) {
            // the confirm button is disabled while a field shown for the current type is empty
            findViewById<TextView>(R.id.header_sure).isEnabled = !(
                        (StringUtils.isEmpty(findViewById<EditText>(R.id.edit_sheet_et).text) && type == 5 ) ||
                        (StringUtils.isEmpty(findViewById<EditText>(R.id.edit_album_et).text) && (type == 2 || type == 3) ) ||
                        (StringUtils.isEmpty(findViewById<EditText>(R.id.edit_singer_et).text) && (type == 4 || type == 3) ) ||
                        (StringUtils.isEmpty(findViewById<EditText>(R.id.edit_name_et).text) && type == 3 ) ||
                        (StringUtils.isEmpty(findViewById<EditText>(R.id.edit_genre_et).text) && (type == 1 || type == 3))
            )
            // The text color mirrors the enabled flag just computed, so the button's look and
            // state change together.
            findViewById<TextView>(R.id.header_sure).setTextColor(resources.getColor(
                if (findViewById<TextView>(R.id.header_sure).isEnabled)  R.color.text_enabled else R.color.text_disabled
            ))
            Log.i("textchange", "${s.toString()}_${findViewById<TextView>(R.id.header_sure).isEnabled}")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    override fun onActivityResult( requestCode: Int,  resultCode: Int,  data: Intent?){
        //得到返回的图片选择信息
        Log.i("onActivityResult", "$requestCode")
        super.onActivityResult(requestCode, resultCode, data)
        // The crop helper receives every result, whatever its request code, after the base
        // handling.
        choosePicHelper.onActivityResult(requestCode, resultCode, data, CropImageHandler(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so the status bar setting is applied
        // ahead of any content.
        WindowHelper.setTransparentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_info)
        // Order matters: findViewById needs the layout from setContentView, and initViews reads
        // type, songData and sheetId, which loadIntentData fills.
        loadIntentData()
        initViews()
    }

    companion object {
        /** Opens the screen for [type] (1 genre, 2 album, 3 song, 4 singer, 5 playlist) on the song at [songData] or the playlist [sheetId]. */
        fun start(context: Context, type: Int, songData: String?, sheetId: Int = 0) {
            // These keys must match the ones read in loadIntentData; the extras travel as one
            // bundle under data_key.
            val data = Bundle().apply { putInt("type_key", type); putString("song_data_key", songData); putInt("sheet_key", sheetId) }
            context.startActivity(Intent(context, EditInfoActivity::class.java).putExtra("data_key", data))
        }
    }
}
