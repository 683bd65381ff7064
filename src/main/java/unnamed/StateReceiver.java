/*
 * Tells its owner about any broadcast it receives by passing true to
 * ReceiverOwner.onStateReceived, without reading the intent's action or extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播时通知所属对象
 */
public class StateReceiver extends BroadcastReceiver {
    public final ReceiverOwner owner;

    public StateReceiver(ReceiverOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ReceiverOwner.onStateReceived(owner, true);
    }
}
