// Stand-in for MagicIndicator's LinePagerIndicator: a line under the selected title, sliding to the
// next title as the pager scrolls. Its width is the title's (MODE_MATCH_EDGE), the title's text
// (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY); its colour blends between the given colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private List<View> titles = Collections.emptyList();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float yOffset;
    private int[] colors = {};
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * density;
        lineHeight = 3 * density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** How far the line sits above the bottom edge. */
    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** The line takes colour [position % n], blending into the next one as the pager scrolls. */
    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onTitlesProvided(List<View> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The library's LinePagerIndicator still draws in the paint's default colour when no
        // colours are set; this stub draws nothing until setColors gets at least one. It also has
        // no round radius, x offset or start and end interpolators.
        if (position < 0 || position >= titles.size() || colors.length == 0) return;
        View from = titles.get(position);
        View to = titles.get(Math.min(position + 1, titles.size() - 1));
        float left = blend(center(from) - halfWidth(from), center(to) - halfWidth(to));
        float right = blend(center(from) + halfWidth(from), center(to) + halfWidth(to));
        int color = colors[position % colors.length];
        int nextColor = colors[(position + 1) % colors.length];
        paint.setColor((Integer) argb.evaluate(positionOffset, color, nextColor));
        float bottom = getHeight() - yOffset;
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }

    private float blend(float from, float to) {
        return from + (to - from) * positionOffset;
    }

    private static float center(View title) {
        return (title.getLeft() + title.getRight()) / 2f;
    }

    private float halfWidth(View title) {
        if (mode == MODE_EXACTLY) return lineWidth / 2;
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float textWidth = text.getPaint().measureText(text.getText().toString());
            return Math.min(textWidth, title.getWidth()) / 2;
        }
        return title.getWidth() / 2f;
    }
}
