package com.sollarel.commonlibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the library: keeps the application context for helpers such as ToastUtils.
 */
public class VTBApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
