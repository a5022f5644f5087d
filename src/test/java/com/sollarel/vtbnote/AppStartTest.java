/*
 * Starts the app the way the system would. The Robolectric application must be App, and
 * AppConfigInfo must match the build's id, name, flavor and icon. The launcher activity is taken
 * from the manifest's launch intent rather than named in the test. The test then checks that the
 * launcher opens on page 0 and that tabs and pager follow each other in both directions.
 */
package com.sollarel.vtbnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sollarel.commonlibrary.utils.AppConfigInfo;
import com.sollarel.vtbnote.common.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the launcher as the system starts it, App first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherStartsAppAndItsTwoPagesSwitch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertEquals(BuildConfig.APPLICATION_ID, AppConfigInfo.APPLICATION_ID);
        assertEquals(BuildConfig.APP_NAME, AppConfigInfo.APP_NAME);
        assertEquals(BuildConfig.FLAVOR, AppConfigInfo.CHANNEL);
        assertEquals(R.mipmap.ic_launcher, AppConfigInfo.app_icon);

        // Resolved from the manifest, so the test follows whichever activity is marked as
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs posted main-thread work so the views read below are laid out and filled.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.getSimpleName() + ":" + texts(activity.getWindow().getDecorView()));

        ViewPager pager = activity.findViewById(R.id.main_page);
        assertEquals(0, pager.getCurrentItem());
        // The header shows "汇总列表", the name of filter position 1.
        assertEquals("汇总列表", ((TextView) activity.findViewById(R.id.tv_home_select)).getText().toString());
        activity.findViewById(R.id.rb_life).performClick();
        assertEquals(1, pager.getCurrentItem());
        // A programmatic page change must re-check the notes tab through onPageSelected.
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_note)).isChecked());
    }

    /**
     * Visible TextViews, RadioButtons included, give " [text]" and hidden ones give nothing;
     * groups join their children depth-first.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? " [" + ((TextView) view).getText() + "]" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
