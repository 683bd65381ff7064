package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A row of children whose padding ChildPaddingListener narrows when the last one runs past the
 * row's right edge.
 */
public class ChildLayoutHost {
    public final ViewGroup container;

    public ChildLayoutHost(ViewGroup container) {
        this.container = container;
        container.addOnLayoutChangeListener(new ChildPaddingListener(this));
    }

    static Context contextOf(ChildLayoutHost host) {
        return host.container.getContext();
    }
}
