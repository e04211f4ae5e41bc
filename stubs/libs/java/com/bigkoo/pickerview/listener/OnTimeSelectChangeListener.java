package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Stand-in for PickerView's OnTimeSelectChangeListener: called as the shown date changes. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
