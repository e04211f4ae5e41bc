/*
 * A named dictionary entry with an id and a selection flag. It also serves as a picker item, and
 * the picker shows the text from getPickerViewText.
 */
package com.garvevex.qns.user.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class DictionaryBean implements IPickerViewData, Serializable {

    private int dictionaryId;
    private String dictionaryName;
    private boolean seleected;

    public boolean isSeleected() {
        return seleected;
    }

    public void setSeleected(boolean seleected) {
        this.seleected = seleected;
    }

    public int getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(int dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    public String getDictionaryName() {
        return dictionaryName == null ? "" : dictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    @Override
    public String getPickerViewText() {
        // Returns the raw name, so an entry without a name gives null here, while
        // getDictionaryName gives an empty string.
        return dictionaryName;
    }
}
