/*
 * Updates ScanActivity when a scan emits its file count. The filter checkboxes, their labels and
 * the start button are hidden. The import and result views are enabled, and the result text shows
 * the count.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.bilibili.magicasakura.widgets.TintCheckBox
import io.reactivex.functions.Consumer
import musicplayer.mp3.audioplayer.coolplay.R

class ScanResultObserver(private val scanner: ScanClickListener) : Consumer<Int> {
    override fun accept(count: Int) {
        scanner.activity.findViewById<TintCheckBox>(R.id.time_filter).visibility = View.INVISIBLE
        scanner.activity.findViewById<TextView>(R.id.time_filter_txt).visibility =
            View.INVISIBLE
        scanner.activity.findViewById<TintCheckBox>(R.id.length_filter).visibility = View.INVISIBLE
        scanner.activity.findViewById<TextView>(R.id.length_filter_txt).visibility =
            View.INVISIBLE
        scanner.activity.findViewById<TextView>(R.id.start_scan).visibility = View.INVISIBLE
        scanner.activity.findViewById<TextView>(R.id.import_scan).setEnableEffect(true)
        scanner.activity.findViewById<TextView>(R.id.scan_res).setEnableEffect(true)
        // The count is passed as a string argument into the scan_result format resource.
        scanner.activity.findViewById<TextView>(R.id.scan_res).text =
            scanner.activity.getString(R.string.scan_result, count.toString())
    }
}
