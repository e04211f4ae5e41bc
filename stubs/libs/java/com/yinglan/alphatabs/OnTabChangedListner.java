package com.yinglan.alphatabs;

/** Stand-in for AlphaTabs' OnTabChangedListner (spelled as the library spells it). */
public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
