/*
 * Adds a BubbleSeekBar's bubble view to the bubble's parent when an animation starts, using layout
 * params that the seek bar holds.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import musicplayer.mp3.audioplayer.coolplay.view.seekbar.BubbleSeekBar;

/**
 * 动画开始时添加文本气泡视图
 */
public class BubbleAnimatorListener extends AnimatorListenerAdapter {

    public final BubbleSeekBar bubbleBar;

    public BubbleAnimatorListener(BubbleSeekBar bubbleBar) {
        this.bubbleBar = bubbleBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The bubble view must not be attached elsewhere when this runs, because ViewGroup.addView
        // rejects a child that already has a parent.
        BubbleSeekBar.getBubbleParent(bubbleBar).addView(BubbleSeekBar.getBubbleView(bubbleBar), BubbleSeekBar.getBubbleLayoutParams(bubbleBar));
    }
}
