/*
 * Appends one shared InputFilter to each instance; the filter rebuilds incoming text without
 * surrogate or other-symbol characters and leaves other input untouched.
 */
package com.garvevex.qns.user.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * An EditText that drops emoji (surrogate pairs and other symbols) from what is typed or pasted.
 */
public class NoEmojiEditText extends AppCompatEditText {

    private static final InputFilter NO_EMOJI = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Both halves of a surrogate pair are dropped, so a character outside the basic plane
            // vanishes whole: "a", a pair, "b" becomes "ab".
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                dropped = true;
            } else {
                kept.append(c);
            }
        }
        // Null tells the EditText to accept the source unchanged, so nothing is copied when no
        // character was removed.
        return dropped ? kept : null;
    };

    public NoEmojiEditText(Context context) {
        super(context);
        addNoEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addNoEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addNoEmojiFilter();
    }

    private void addNoEmojiFilter() {
        // Runs after super, so filters already set from XML, such as maxLength, are kept and this
        // one is added last.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = NO_EMOJI;
        setFilters(filters);
    }
}
