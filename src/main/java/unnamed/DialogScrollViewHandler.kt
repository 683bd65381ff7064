package unnamed

import com.afollestad.materialdialogs.internal.main.DialogScrollView

/**
 * Calls invalidateDividers() first, then the static a() with this view.
 */
val DialogScrollViewHandler: DialogScrollView.() -> Unit = {
  invalidateDividers()
  DialogScrollView.a(this)
}
