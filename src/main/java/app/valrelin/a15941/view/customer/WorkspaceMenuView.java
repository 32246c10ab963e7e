/*
 * Builds a row inside a RelativeLayout. The row holds the label, taken from the layout's
 * android:text, and then a red badge for a count. The row is a LinearLayout, whose default
 * orientation is horizontal, so the badge sits to the right of the label. The badge starts hidden
 * and is shown or hidden only through setTvCountVisible. The three align methods each give the row
 * fresh layout params: vertical centring plus one horizontal rule.
 */
package app.valrelin.a15941.view.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.a15941.R;

/**
 * A workspace menu cell: its label (android:text in the layout) with a count badge beside it.
 */
public class WorkspaceMenuView extends RelativeLayout {
    private final LinearLayout content;
    private final TextView menuText;
    private final TextView countText;

    public WorkspaceMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array asks for a single attribute, so index 0 is android:text; a layout without it
        // leaves the label empty.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        menuText = new TextView(context);
        menuText.setText(array.getText(0));
        menuText.setTextColor(getResources().getColor(R.color.dark_text_color));
        // Recycled right after the one read; the array must not be used after this.
        array.recycle();
        countText = new TextView(context);
        countText.setBackgroundColor(Color.RED);
        countText.setTextColor(Color.WHITE);
        // setMessageCount alone never shows the badge; a caller must also pass VISIBLE to
        // setTvCountVisible.
        countText.setVisibility(GONE);
        content = new LinearLayout(context);
        content.addView(menuText);
        content.addView(countText);
        addView(content);
        // The row is centred horizontally until an align method says otherwise.
        setCenter();
    }

    public void setMenuText(String text) {
        menuText.setText(text);
    }

    public void setTvCountVisible(int visibility) {
        countText.setVisibility(visibility);
    }

    public void setMessageCount(String count) {
        countText.setText(count);
    }

    public void setAlignParentLeft() {
        align(ALIGN_PARENT_LEFT);
    }

    public void setAlignParentRight() {
        align(ALIGN_PARENT_RIGHT);
    }

    public void setCenter() {
        align(CENTER_HORIZONTAL);
    }

    private void align(int rule) {
        // New params on each call, so a rule from an earlier call, such as ALIGN_PARENT_LEFT,
        // never lingers beside the new one.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.addRule(rule);
        content.setLayoutParams(params);
    }
}
