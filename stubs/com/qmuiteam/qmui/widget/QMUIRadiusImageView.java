// Stand-in for QMUI's QMUIRadiusImageView (com.qmuiteam.qmui.widget), which no registry here
// serves: an ImageView whose picture is cut to round corners (qmui_corner_radius) or to a circle
// (qmui_is_circle), as its layout sets them.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class QMUIRadiusImageView extends AppCompatImageView {

    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    private int mCornerRadius;
    private boolean mIsCircle;

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        // The attributes belong to the app's resources here, so they are looked up by name.
        int radiusAttr = context.getResources().getIdentifier("qmui_corner_radius", "attr", context.getPackageName());
        int circleAttr = context.getResources().getIdentifier("qmui_is_circle", "attr", context.getPackageName());
        if (radiusAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
            mCornerRadius = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        if (circleAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{circleAttr});
            mIsCircle = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mIsCircle && mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mClip.reset();
        if (mIsCircle) {
            float r = Math.min(mBounds.width(), mBounds.height()) / 2f;
            mClip.addCircle(mBounds.centerX(), mBounds.centerY(), r, Path.Direction.CW);
        } else {
            mClip.addRoundRect(mBounds, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
