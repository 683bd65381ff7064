/*
 * Receives the hour and minute choice from the picker opened by ChooseTimeItemClickListener.
 * options1 and options2 index into the activity's hours and minutes lists, and options3 is
 * ignored.
 */
package unnamed

import android.view.View
import android.util.Log
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter

class TimePickerSelectListener(
    private val itemClickListener: ChooseTimeItemClickListener,
    private val adapter: BaseQuickAdapter<*, *>) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        Log.i("OnOptionsSelectListener", "$options1 $options2 $options3")
        val activity = itemClickListener.activity
        val time = when {
            // When both first entries are chosen, the first row is selected and null is passed as
            // the time.
            options1 == 0 && options2 == 0 -> {
                activity.chooseAdapter.selectedIndex = 0
                null
            }
            else -> {
                activity.chooseAdapter
                    .selectedIndex = activity.chooseAdapter.data.size - 1
                // For example, if hours[1] is 1 and minutes[2] is 30, the time is 3600 + 1800 =
                // 5400 seconds, and the last row is marked selected.
                activity.hours[options1] * 3600 + activity.minutes[options2] * 60
            }
        }
        PlayControlManager.startShutDownTimer(time)
        // The redraw runs after selectedIndex changes, so the highlighted row matches the choice.
        adapter.notifyDataSetChanged()
    }
}
