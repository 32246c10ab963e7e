package com.u1city.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the u1city framework's layout dialog (not served): {@link #init()} sets the layout,
 * then lets the dialog set up its views in {@link #initView()}.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    private final int layoutId;

    public BaseDialog(Context context, int layoutId, int themeId) {
        super(context, themeId);
        this.layoutId = layoutId;
    }

    public void init() {
        setContentView(layoutId);
        initView();
    }

    /** Hook: the dialog looks up and sets up its views here. */
    public void initView() {
    }
}
