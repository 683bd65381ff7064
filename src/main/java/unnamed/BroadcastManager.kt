package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/** Registers the app's runtime receivers, one action each, and unregisters them. */
object BroadcastManager {
    fun getInstance(): BroadcastManager = this

    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, action: String) {
        context.registerReceiver(receiver, IntentFilter(action))
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver?) {
        context.unregisterReceiver(receiver)
    }
}
