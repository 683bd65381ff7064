/*
 * Passes the tapped timer option's list position, not its text, to onTimerSet and then dismisses
 * the popup; the text is only logged.
 */
package unnamed

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class TimeChooseClickListener(private val popup: TimeChoosePop, private val onTimerSet: (Int) -> Unit) : BaseQuickAdapter.OnItemChildClickListener {
  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val content = adapter.data[position] as String
    Log.i("TimeChoosePop", content)
    onTimerSet(position)
    popup.dismiss()
  }
}
