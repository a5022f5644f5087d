/*
 * An Application subclass that first runs the base VTBApplication setup and then copies build
 * constants and the launcher icon into the static fields of AppConfigInfo. Library code can then
 * read the app's id, name, company, channel and version from AppConfigInfo without depending on
 * this module's BuildConfig.
 */
package com.sollarel.vtbnote.common;

import com.sollarel.commonlibrary.base.VTBApplication;
import com.sollarel.commonlibrary.utils.AppConfigInfo;
import com.sollarel.vtbnote.BuildConfig;
import com.sollarel.vtbnote.R;

public class App extends VTBApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, so code in the base onCreate that reads AppConfigInfo does
        // not yet see these values.
        initAppInfo();

    }

    /***************************************************
     * 请在BuildConfig里面修改app必要信息
     *************************************************/
    private void initAppInfo() {
        AppConfigInfo.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfigInfo.APP_COMPANY = BuildConfig.COMPANY;
        AppConfigInfo.APP_DEBUG = BuildConfig.DEBUG;
        AppConfigInfo.APP_NAME = BuildConfig.APP_NAME;
        // The build flavor serves as the channel name, for example "huawei".
        AppConfigInfo.CHANNEL = BuildConfig.FLAVOR;
        AppConfigInfo.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppConfigInfo.VERSION = BuildConfig.VERSION_NAME;
        AppConfigInfo.app_icon = R.mipmap.ic_launcher;
    }
}
