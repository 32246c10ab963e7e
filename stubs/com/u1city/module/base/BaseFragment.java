package com.u1city.module.base;

import android.app.Fragment;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the u1city framework's base fragment (not served): inflates the screen's layout,
 * then lets the screen set up its views in {@link #initView()}.
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    /**
     * The two flags choose the framework's own title bar and pull-to-refresh frame, which this
     * stand-in does not draw.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutId, boolean hasTitle, boolean canRefresh) {
        rootView = inflater.inflate(layoutId, container, false);
        initView();
        return rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /** The flag asks for the framework's screen transition, which this stand-in does not draw. */
    public void startActivity(Intent intent, boolean animate) {
        startActivity(intent);
    }

    /** Hook: the screen looks up and sets up its views here. */
    public void initView() {
    }

    public abstract void initData();

    public abstract void onRefresh();
}
