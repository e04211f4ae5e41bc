/*
 * Click callback that also gets a layout id; OrderSignChickenAdapter passes 0.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;

public abstract class OnMultipleViewItemClickListener<T> {
    public void onItemClick(int position, int layoutId, View view, T bean) {
    }
}
