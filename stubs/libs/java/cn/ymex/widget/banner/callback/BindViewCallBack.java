package cn.ymex.widget.banner.callback;

import android.view.View;

/** Stand-in for ymex Banner's BindViewCallBack: fills one page with its item. */
public interface BindViewCallBack<V extends View, T> {
    void bindView(V view, T data, int position);
}
