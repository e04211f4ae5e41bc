/*
 * A bare Service that returns null from onBind, so clients cannot bind to it.
 */
package com.garvevex.qns.user.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UploadGPSService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
