/*
 * Builds its views in code as a vertical stack. Its button row splits its width equally between
 * the two buttons, which carry no text until set. Setting content replaces any earlier content.
 */
package com.u1city.androidframe.customView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the u1city framework's confirm dialog (not served): a content area above a cancel
 * and a confirm button. Cancel closes the dialog until another listener is set.
 */
public class BaseConfirmDialog extends Dialog {
    private final FrameLayout contentView;
    private final Button cancelButton;
    private final Button confirmButton;

    public BaseConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        contentView = new FrameLayout(context);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        confirmButton = new Button(context);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
        setCancelListener(v -> dismiss());
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setBaseDialogContentView(View view) {
        contentView.removeAllViews();
        contentView.addView(view);
    }
}
