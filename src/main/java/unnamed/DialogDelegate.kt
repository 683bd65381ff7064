/*
 * Declares hooks for hosting a MaterialDialog: choosing gravity, building the root view, finding
 * its DialogLayout, setting up the window and elevation, attaching and detaching the dialog, and
 * handling dismissal.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout

interface DialogDelegate {

  fun getDialogGravity(isTheLibActivity: Boolean): Int

  fun createRootView(
    context: Context,
    window: Window,
    inflater: LayoutInflater,
    controller: MaterialDialog
  ): ViewGroup

  fun getDialogLayout(rootView: ViewGroup): DialogLayout

  /**
   * gravity may be null here, unlike the Int that getDialogGravity returns.
   */
  fun setupWindow(
    context: Context,
    window: Window,
    layout: DialogLayout,
    gravity: Int?
  )

  fun applyElevation(
    layout: DialogLayout,
    initialIndex: Int,
    elevation: Float
  )

  fun attachDialog(controller: MaterialDialog)

  fun detachDialog(controller: MaterialDialog)

  fun onDismiss(): Boolean

}
