/*
 * Robolectric tests for the common library's ConfirmDialog and SharedPreferencesUtil. builder
 * makes a dialog on a fresh activity whose listener appends to calls, so a test can read which
 * buttons fired and in what order. The first test walks the one-button, two-button and black-text
 * forms, and the second checks preference defaults and that set values read back.
 */
package com.sollarel.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sollarel.commonlibrary.utils.SharedPreferencesUtil;
import com.sollarel.commonlibrary.widget.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's ConfirmDialog and SharedPreferencesUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * JUnit makes a new instance for each test, so calls starts empty in each one.
     */
    private final List<String> calls = new ArrayList<>();

    private ConfirmDialog.Builder builder(String cancel) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ConfirmDialog.Builder(activity).setMessage("是否需要删除").setConfirmBtn("确定").setCancelBtn(cancel)
                .setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        calls.add("confirm");
                    }

                    @Override
                    public void cancel() {
                        calls.add("cancel");
                    }
                });
    }

    @Test
    public void confirmDialogOneAndTwoButtonFormsCallBackAndClose() {
        // An empty cancel label gives the one-button form, with the cancel button gone.
        ConfirmDialog one = builder("").create();
        one.show();
        assertEquals(View.GONE, one.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals("是否需要删除", ((TextView) one.findViewById(R.id.content)).getText().toString());
        // Confirm must both record "confirm" and close the dialog.
        one.findViewById(R.id.btn_confirm).performClick();
        assertFalse(one.isShowing());

        ConfirmDialog two = builder("取消").create(false);
        two.show();
        assertEquals(View.VISIBLE, two.findViewById(R.id.btn_cancel).getVisibility());
        // After create(false) the static isFoucus flag reads false.
        assertFalse(ConfirmDialog.isFoucus);
        two.findViewById(R.id.btn_cancel).performClick();
        assertFalse(two.isShowing());
        // One entry per click, in click order, shows that each button fired only its own callback.
        assertEquals(List.of("confirm", "cancel"), calls);

        // Checked without show: createSetBtnTextColor(true) already colours the confirm label
        // black.
        ConfirmDialog black = builder("取消").createSetBtnTextColor(true);
        assertEquals(Color.BLACK, ((TextView) black.findViewById(R.id.btn_confirm)).getCurrentTextColor());
    }

    @Test
    public void preferencesKeepTheirValuesAcrossCalls() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh application, so these are the unset defaults.
        assertFalse(SharedPreferencesUtil.getAD(context));
        assertEquals(0, SharedPreferencesUtil.getViptimes(context));
        SharedPreferencesUtil.setAD(context, true);
        SharedPreferencesUtil.setFirstLaunch(context, true);
        SharedPreferencesUtil.setViptimes(context, 3);
        assertTrue(SharedPreferencesUtil.getAD(context));
        assertTrue(SharedPreferencesUtil.getFirstLaunch(context));
        assertEquals(3, SharedPreferencesUtil.getViptimes(context));
    }
}
