/*
 * After each layout of the observed view, shrinks the horizontal padding of every child in the
 * host's container when the last child's right edge passes the new width. Each layout that still
 * overflows takes off another 3 dp, and the padding stops at zero.
 */
package unnamed;

import android.view.View;

/**
 * 布局变化后，若最后一个子视图超出右边界，则缩小所有子视图的左右Padding
 */
public class ChildPaddingListener implements View.OnLayoutChangeListener {

    public final ChildLayoutHost host;

    public ChildPaddingListener(ChildLayoutHost host) {
        this.host = host;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 重新布局后的宽度
        int pageWidth = right - left;
        // 先获取子数量
        int childCount = host.container.getChildCount();
        // An empty container has no last child to measure, so nothing changes.
        if (childCount > 0) {
            View lastChild = host.container.getChildAt(childCount - 1);
            // 若最后一个子视图超出右侧边界
            if (lastChild.getRight() > pageWidth) {
                // Example: if dpToPx returns 6 px, a left padding of 16 px becomes 10 px, and a
                // left padding of 4 px clamps to 0.
                int reducedPadding = DisplayUtils.dpToPx(ChildLayoutHost.contextOf(host), 3);
                int childPadding = Math.max(0, lastChild.getPaddingLeft() - reducedPadding);
                for (int i = 0; i < childCount; i++) {
                    // Every child gets the padding derived from the last child, not from its own
                    // padding, and top and bottom padding are reset to 0.
                    host.container.getChildAt(i).setPadding(childPadding, 0, childPadding, 0);
                }
            }
        }
    }
}
