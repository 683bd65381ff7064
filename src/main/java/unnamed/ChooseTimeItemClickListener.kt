/*
 * Handles taps on the sleep-timer rows of ChooseTimeActivity. The first row and the last row are
 * special cases, and every other row holds a number of minutes that is passed to
 * PlayControlManager.startShutDownTimer as seconds.
 */
package unnamed

import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.main.setting.ChooseTimeActivity

class ChooseTimeItemClickListener(val activity: ChooseTimeActivity)
    : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when {
            // The first row marks itself selected and passes null as the time.
            position == 0 -> {
                activity.chooseAdapter.selectedIndex = position
                adapter.notifyDataSetChanged()
                PlayControlManager.startShutDownTimer(null)
            }
            // The last row does not change the selection here. It opens a picker built from
            // activity.hours and activity.minutes, and TimePickerSelectListener sets the selection
            // once a value is chosen.
            position == activity.chooseAdapter.data.size - 1 -> {
                val pvOptions = OptionsPickerBuilder(activity, TimePickerSelectListener(this,adapter)).build()
                pvOptions.setNPicker(activity.hours, activity.minutes, null)
                pvOptions.show()
            }
            else -> {
                activity.chooseAdapter.selectedIndex = position
                adapter.notifyDataSetChanged()
                // For example, a row holding 15 is turned into 900 seconds.
                val time = adapter.data[position] as Int
                PlayControlManager.startShutDownTimer(time * 60)
            }
        }
    }
}
