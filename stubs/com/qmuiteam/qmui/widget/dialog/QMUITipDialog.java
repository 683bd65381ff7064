// Stand-in for QMUI's QMUITipDialog (com.qmuiteam.qmui.widget.dialog), which no registry here
// serves: a small dark box in the middle of the screen with a spinner (loading icon type) and a
// word under it.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a dialog that shows a dark rounded box in the middle of an undimmed window, holding a
 * white spinner for the loading icon type and the tip word below it when that word is not empty.
 * Any other icon type shows no icon here, whereas QMUI also draws success, fail and info icons.
 */
public class QMUITipDialog extends Dialog {

    static final int ICON_TYPE_LOADING = 1;

    QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context mContext;
        private int mIconType;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            Context context = dialog.getContext();
            int pad = QMUIDialogBuilder.dp(context, 16);

            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.setMinimumWidth(QMUIDialogBuilder.dp(context, 120));
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6000000);
            bg.setCornerRadius(QMUIDialogBuilder.dp(context, 12));
            box.setBackground(bg);

            if (mIconType == ICON_TYPE_LOADING) {
                ProgressBar spinner = new ProgressBar(context);
                spinner.setIndeterminate(true);
                spinner.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
                int size = QMUIDialogBuilder.dp(context, 32);
                box.addView(spinner, new LinearLayout.LayoutParams(size, size));
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView word = new TextView(context);
                word.setText(mTipWord);
                word.setTextColor(Color.WHITE);
                word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                word.setGravity(Gravity.CENTER);
                word.setPadding(0, box.getChildCount() > 0 ? QMUIDialogBuilder.dp(context, 12) : 0, 0, 0);
                box.addView(word);
            }

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setDimAmount(0f);
            }
            return dialog;
        }
    }
}
