package com.contrarywind.interfaces;

/** Stand-in for PickerView's IPickerViewData: an item that gives its text to a picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
