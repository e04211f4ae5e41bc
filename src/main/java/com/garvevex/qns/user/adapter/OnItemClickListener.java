/*
 * Row click callback given the position, clicked view and that row's bean; the default body is
 * empty.
 */
package com.garvevex.qns.user.adapter;

import android.view.View;

/**
 * 点击事件
 * @param <T>
 */
public abstract class OnItemClickListener<T>{

    public void onItemClick(int position, View view, T bean){    }

}
