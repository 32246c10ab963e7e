/*
 * Wraps a BaseConfirmDialog around a centred TextView body, with cancel and confirm labels set in
 * the constructor. The body stays empty until setText fills it.
 */
package app.valrelin.a15941.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.u1city.androidframe.customView.dialog.BaseConfirmDialog;

/**
 * Asks the guider to bind their Taobao account.
 */
public class BindTaoBaoDialog extends BaseConfirmDialog {
    private final TextView textView;

    public BindTaoBaoDialog(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so this is 48 px above and below.
        textView.setPadding(0, 48, 0, 48);
        setBaseDialogContentView(textView);
        setCancelText("取消");
        setConfirmText("去绑定");
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
