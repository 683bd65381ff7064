// Stand-in for QMUI's QMUIDialogBuilder (com.qmuiteam.qmui.widget.dialog), which no registry here
// serves: builds a QMUIDialog card with a title, the content of the builder kind, and a row of
// action buttons whose clicks reach their listeners with the dialog and the action's index.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog as a white rounded card laid out top to bottom: an optional bold title, the view
 * that the subclass's onCreateContent returns (left out when that is null), and a right-aligned
 * row of text buttons in the order they were added, each passing the dialog and its index to its
 * listener. The window is made transparent, dimmed behind, and 85% of the screen wide but at most
 * 360 dp.
 */
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder<T>> {

    private final Context mContext;
    private CharSequence mTitle;
    private final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(int resId) {
        mTitle = mContext.getString(resId);
        return (T) this;
    }

    public T addAction(int strResId, QMUIDialogAction.ActionListener listener) {
        return addAction(0, strResId, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
    }

    @SuppressWarnings("unchecked")
    public T addAction(int iconResId, int strResId, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(iconResId, mContext.getString(strResId), prop, listener));
        return (T) this;
    }

    /** The view between the title and the actions. */
    abstract View onCreateContent(QMUIDialog dialog, Context context);

    public QMUIDialog create(int style) {
        QMUIDialog dialog = new QMUIDialog(mContext, style);
        Context context = dialog.getContext();
        int pad = dp(context, 24);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        card.setBackground(bg);
        card.setPadding(0, pad, 0, dp(context, 8));

        if (mTitle != null) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextColor(0xFF000000);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(pad, 0, pad, dp(context, 12));
            card.addView(title);
        }
        View content = onCreateContent(dialog, context);
        if (content != null) {
            content.setPadding(pad, 0, pad, dp(context, 16));
            card.addView(content);
        }

        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        actions.setPadding(dp(context, 12), 0, dp(context, 12), 0);
        int accent = accentColor(context);
        for (int i = 0; i < mActions.size(); i++) {
            final QMUIDialogAction action = mActions.get(i);
            final int index = i;
            TextView button = new TextView(context);
            button.setText(action.text);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setTextColor(action.prop == QMUIDialogAction.ACTION_PROP_NEGATIVE ? 0xFFE53935 : accent);
            button.setGravity(Gravity.CENTER);
            button.setMinHeight(dp(context, 40));
            button.setPadding(dp(context, 12), 0, dp(context, 12), 0);
            if (action.iconRes != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(action.iconRes, 0, 0, 0);
                button.setCompoundDrawablePadding(dp(context, 6));
            }
            button.setOnClickListener(v -> {
                if (action.listener != null) action.listener.onClick(dialog, index);
            });
            actions.addView(button);
        }
        card.addView(actions);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(card);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = Math.min(context.getResources().getDisplayMetrics().widthPixels * 85 / 100, dp(context, 360));
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        return dialog;
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int accentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, 0xFF2196F3);
        a.recycle();
        return color;
    }
}
