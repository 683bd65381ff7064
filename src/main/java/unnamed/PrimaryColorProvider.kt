package unnamed

import android.content.Context
import com.afollestad.materialdialogs.R

class PrimaryColorProvider(private val context: Context) : () -> Int {

    /**
     * Recomputed on every invoke, nothing cached, with colorPrimary and factor 0.12f.
     */
    override fun invoke(): Int {
        return Ml.a(Rl.a(context, null, R.attr.colorPrimary, null), 0.12f)
    }
}
