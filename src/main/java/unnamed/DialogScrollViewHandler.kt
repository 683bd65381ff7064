package unnamed

import com.afollestad.materialdialogs.internal.main.DialogScrollView

/**
 * Calls the instance a() first, then the static a() with this view.
 */
val DialogScrollViewHandler: DialogScrollView.() -> Unit = {
  a()
  DialogScrollView.a(this)
}
