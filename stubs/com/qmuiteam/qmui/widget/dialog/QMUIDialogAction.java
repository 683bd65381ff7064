// Stand-in for QMUI's QMUIDialogAction (com.qmuiteam.qmui.widget.dialog), which no registry here
// serves: one button of a QMUIDialog and the listener its click reaches.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    static final int ACTION_PROP_POSITIVE = 0;
    static final int ACTION_PROP_NEUTRAL = 1;
    static final int ACTION_PROP_NEGATIVE = 2;

    /** Called with the dialog and the action's index among the dialog's actions. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    final int iconRes;
    final CharSequence text;
    final int prop;
    final ActionListener listener;

    QMUIDialogAction(int iconRes, CharSequence text, int prop, ActionListener listener) {
        this.iconRes = iconRes;
        this.text = text;
        this.prop = prop;
        this.listener = listener;
    }
}
