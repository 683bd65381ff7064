/*
 * Routes messages to a WheelView by their what code: 1000 redraws the wheel, 2000 starts a fling
 * scroll and 3000 fires item selection; any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelMessageHandler extends Handler {
    public final WheelView wheelView;

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, so these
     * view calls run on that thread.
     */
    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;

            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            // 监听事件
            case 3000:
                wheelView.onItemSelected();
                break;
        }
    }
}
