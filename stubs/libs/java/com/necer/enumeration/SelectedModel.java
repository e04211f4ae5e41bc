package com.necer.enumeration;

/** Stand-in for NCalendar's SelectedModel: only single selection exists here. */
public enum SelectedModel {
    SINGLE_SELECTED
}
