// Stand-in for QMUI's QMUIDialog (com.qmuiteam.qmui.widget.dialog), which no registry here serves:
// the dialog, with its message builder and its message-with-check-box builder.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    /** A title, a message and the actions. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {

        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(int resId) {
            mMessage = getContext().getString(resId);
            return this;
        }

        @Override
        View onCreateContent(QMUIDialog dialog, Context context) {
            if (mMessage == null) return null;
            TextView message = new TextView(context);
            message.setText(mMessage);
            message.setTextColor(0xFF666666);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return message;
        }
    }

    /** A title, a message that the user ticks or unticks, and the actions. */
    public static class CheckBoxMessageDialogBuilder extends QMUIDialogBuilder<CheckBoxMessageDialogBuilder> {

        private CharSequence mMessage;
        private CheckBox mCheckBox;

        public CheckBoxMessageDialogBuilder(Context context) {
            super(context);
        }

        public CheckBoxMessageDialogBuilder setMessage(int resId) {
            mMessage = getContext().getString(resId);
            return this;
        }

        /** The ticked state of the message, false before the dialog is created. */
        public boolean isChecked() {
            return mCheckBox != null && mCheckBox.isChecked();
        }

        /** The message view that carries the check box, once the dialog is created. */
        public TextView getTextView() {
            return mCheckBox;
        }

        @Override
        View onCreateContent(QMUIDialog dialog, Context context) {
            mCheckBox = new CheckBox(context);
            mCheckBox.setText(mMessage);
            mCheckBox.setTextColor(0xFF666666);
            mCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return mCheckBox;
        }
    }
}
