package cn.jpush.android.api;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the JPush SDK's JPushMessage, the result of an alias or tag call. Nothing here
 * makes such calls, so it reads as an empty success.
 */
public class JPushMessage {
    public String getAlias() {
        return null;
    }

    public int getErrorCode() {
        return 0;
    }

    public int getSequence() {
        return 0;
    }

    public Set<String> getTags() {
        return Collections.emptySet();
    }
}
