/*
 * Builds a view's outline from an OutlineConfig in one of two ways. When a side is hidden, the
 * rounded rectangle reaches past that side by the radius, so only the opposite corners show as
 * rounded. Otherwise the outline is the view bounds shrunk by the configured insets, and
 * optionally by the padding, with an alpha and a plain or rounded rectangle chosen from the
 * config.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Provides a view outline from an {@link OutlineConfig}.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {

    public final OutlineConfig config;

    public RoundOutlineProvider(OutlineConfig config) {
        this.config = config;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();

        // Before the first layout the size is zero, so no outline is set.
        if (width == 0 || height == 0) {
            return;
        }
        if (config.isSideHidden()) {
            int left = 0;
            int top = 0;
            int right;
            int bottom;
            // Push the rounded corners of the hidden side outside the view bounds
            if (OutlineConfig.getHiddenSide(config) == 4) {
                left = -OutlineConfig.getRadius(config);
                right = width;
                bottom = height;
            } else if (OutlineConfig.getHiddenSide(config) == 1) {
                top = -OutlineConfig.getRadius(config);
                right = width;
                bottom = height;
            } else if (OutlineConfig.getHiddenSide(config) == 2) {
                left = 0;
                top = 0;
                right = width + OutlineConfig.getRadius(config);
                bottom = height;
            } else if (OutlineConfig.getHiddenSide(config) == 3) {
                left = 0;
                top = 0;
                right = width;
                bottom = height + OutlineConfig.getRadius(config);
            } else {
                left = 0;
                top = 0;
                right = width;
                bottom = height;
            }
            outline.setRoundRect(left, top, right, bottom, OutlineConfig.getRadius(config));
            return;
        }

        int left = OutlineConfig.getLeftInset(config);
        int top = OutlineConfig.getTopInset(config);
        int right = width - OutlineConfig.getRightInset(config);
        // bottom is kept at least one pixel below top so the height is never zero or negative;
        // right gets the same guard only in the padding branch.
        int bottom = Math.max(top + 1, height - OutlineConfig.getBottomInset(config));
        if (OutlineConfig.usesPadding(config)) {
            left += view.getPaddingLeft();
            top += view.getPaddingTop();
            right -= view.getPaddingRight();
            bottom -= view.getPaddingBottom();
            right = Math.max(left + 1, right);
            bottom = Math.max(top + 1, bottom);
        }

        float alpha = OutlineConfig.getShadowAlpha(config);
        // Alpha mode 0 forces a fully opaque outline, and any other mode uses the configured
        // shadow alpha.
        outline.setAlpha(OutlineConfig.getAlphaMode(config) == 0 ? 1.0f : alpha);
        final int radius = OutlineConfig.getRadius(config);
        if (radius <= 0) {
            outline.setRect(left, top, right, bottom);
        } else {
            outline.setRoundRect(left, top, right, bottom, OutlineConfig.getRadius(config));
        }

    }
}
