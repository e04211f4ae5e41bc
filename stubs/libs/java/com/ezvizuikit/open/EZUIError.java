package com.ezvizuikit.open;

/** Stand-in for the EZVIZ UIKit's EZUIError: why playback failed. */
public class EZUIError {
    private final String errorString;

    EZUIError(String errorString) {
        this.errorString = errorString;
    }

    public String getErrorString() {
        return errorString;
    }
}
