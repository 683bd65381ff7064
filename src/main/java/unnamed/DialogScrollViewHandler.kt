package unnamed

import com.afollestad.materialdialogs.internal.main.DialogScrollView

/**
 * Calls invalidateDividers() first, then over-scrolls only when the content scrolls.
 */
val DialogScrollViewHandler: DialogScrollView.() -> Unit = {
  invalidateDividers()
  overScrollMode = if (canScrollVertically(-1) || canScrollVertically(1)) android.view.View.OVER_SCROLL_IF_CONTENT_SCROLLS else android.view.View.OVER_SCROLL_NEVER
}
