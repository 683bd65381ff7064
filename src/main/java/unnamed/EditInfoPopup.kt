/*
 * Centered text-entry popup with an edit field, an image and cancel and confirm buttons. Callers
 * set three callbacks through showEditInfo or showWithTitle, and the listeners created in
 * initListeners are each handed this popup. dismiss resets all three callbacks to no-ops, so a
 * later showing cannot run callbacks left over from an earlier one.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import razerdp.basepopup.BasePopupWindow

class EditInfoPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Reset to this default by dismiss, so a caller's function is only in place between a show
     * call and the next dismiss.
     */
    var sureAction: (String) -> Boolean = { true }
    var cancelAction: () -> Unit = {}

    /**
     * Receives the image view; it is set and cleared together with the other two callbacks.
     */
    var imageAction: (ImageView) -> Unit = {}

    val albumEditText: EditText
    private val imageView: ImageView
    private val cancelView: TextView
    val sureView: TextView
    private val titleView: TextView

    /**
     * initListeners runs last because it uses every view found above.
     */
    init {
        albumEditText = findViewById(R.id.edit_album_et)
        imageView = findViewById(R.id.edit_img)
        cancelView = findViewById(R.id.edit_cancel)
        sureView = findViewById(R.id.edit_sure)
        titleView = findViewById(R.id.edit_title)
        setPopupGravity(Gravity.CENTER)
        initListeners()
    }


    fun initListeners() {
        albumEditText.addTextChangedListener(NonBlankTextWatcher(this))
        cancelView.setOnClickListener(EditInfoCancelClickListener(this))
        sureView.setOnClickListener(EditInfoSureClickListener(this))
        //限制点击保存按钮状态
        sureView.setEnabled(false)
        imageView.setOnClickListener(PopupImageClickListener(this))
        //获取主题颜色并设置给hint
        albumEditText.setHintTextColor(App.get().resolveColor(R.color.bottom_dialog_content))
        //弹出软键盘
        setAutoShowInputMethod(albumEditText, true)
    }


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_edit_info)
    }

    /**
     * The callbacks are cleared before the base dismiss runs, which drops the references to the
     * caller's functions once the popup closes.
     */
    override fun dismiss() {
        sureAction = { true }
        cancelAction = {}
        imageAction = {}
        super.dismiss()
    }

    /**
     * Show and dismiss use the same vertical translation with 1f and 0f swapped, and both last
     * 200.
     */
    override fun onCreateShowAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 200)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 200)
    }

    /**
     * The image is always made visible here, and the title comes from a string resource. The edit
     * field is not cleared here or in dismiss, so it keeps any text from an earlier showing.
     */
    fun showEditInfo(
        sure: (String) -> Boolean,
        imgCallback: (ImageView) -> Unit,
        cancel: () -> Unit
    ) {
        sureAction = sure
        cancelAction = cancel
        imageAction = imgCallback
        imageView.visibility = View.VISIBLE
        titleView.text = App.get().getString(R.string.add_to_playlist)
        // The event is sent only when enabledOrNull yields a non-null value.
        Analytics.HomeEvents.enabledOrNull()?.also {
            it.createPlaylist()
        }
        show()
    }

    /**
     * The title goes into the edit field with the cursor at its end, not into titleView. The image
     * is shown only when showImage is true, and loaded only when a path is also given.
     */
    fun showWithTitle(title: String, defaultAlbumPath: String?, sure: (String) -> Boolean, showImage: Boolean = false, imgCallback: (ImageView) -> Unit = {}, cancel: () -> Unit = {}, placeholderRes: Int? = null) {
        albumEditText.setText(title)
        albumEditText.setSelection(title.length)
        sureAction = sure
        // If showImage is true but the path is null, the view stays visible and keeps whatever
        // image it last held.
        if (showImage && defaultAlbumPath != null) {
            val bmRequest = Glide.with(imageView)
                .load(defaultAlbumPath)
            // A null placeholderRes falls back to ic_empty_music_2.
            bmRequest.placeholder(placeholderRes ?: R.drawable.ic_empty_music_2)
            bmRequest.format(DecodeFormat.PREFER_RGB_565)
            bmRequest.into(imageView)
        }
        imageAction = imgCallback
        // This runs even when showImage is false, so a view that showEditInfo made visible is
        // hidden again.
        AlbumArtUtil.setVisible(imageView, showImage)
        cancelAction = cancel
        show()
    }
}
