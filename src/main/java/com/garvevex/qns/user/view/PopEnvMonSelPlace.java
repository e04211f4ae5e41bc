/*
 * Shows a full-width, wrap-content drop-down that lists place beans in a RecyclerView and reports
 * which row the user taps. The constructor builds the list, the adapter and the popup once, and
 * the caller shows the window it gets from getPopwindow. Tapping a row first calls clickItem with
 * that row's position and then dismisses the window, so popupOnDismiss comes after clickItem.
 * refreshData swaps the rows shown without building a new window.
 */
package com.garvevex.qns.user.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.EnvMonSelPlaceAdapter;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;

import java.util.List;

/**
 * Full-width drop-down listing the places to pick; the caller ticks the picked one itself.
 */
public class PopEnvMonSelPlace {

    /**
     * The one window for the whole life of this object; every show goes through the instance
     * returned by getPopwindow.
     */
    private final PopupWindow popupWindow;
    private final EnvMonSelPlaceAdapter adapter;

    public interface OnClickBlueCheckListener {
        void clickItem(int position);

        void popupOnDismiss();
    }

    public PopEnvMonSelPlace(Activity activity, List<EnvironmentMonitorSelPlaceBean> data, OnClickBlueCheckListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_env_mon_sel_place, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EnvMonSelPlaceAdapter(data);
        adapter.bindToRecyclerView(recyclerView);

        // Passing true makes the window focusable, so it takes key events such as back while open;
        // a touch outside also closes it because of the next two settings.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Every dismissal, whether from a row tap, an outside touch or back, reaches
        // popupOnDismiss through this one listener.
        popupWindow.setOnDismissListener(listener::popupOnDismiss);

        // The position is the adapter position, so it indexes whatever list refreshData last set;
        // clickItem runs before dismiss.
        adapter.setOnItemClickListener((a, view, position) -> {
            listener.clickItem(position);
            popupWindow.dismiss();
        });
    }

    public PopupWindow getPopwindow() {
        return popupWindow;
    }

    /**
     * Shows the given list itself from now on.
     */
    public void refreshData(List<EnvironmentMonitorSelPlaceBean> data) {
        // Replaces the adapter's list with this one; the positions later passed to clickItem count
        // from its start.
        adapter.setNewData(data);
    }
}
