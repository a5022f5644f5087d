/*
 * Puts two NumberPickers side by side in an AlertDialog, with years 0 to 150 on the left and
 * months 0 to 11 on the right. The fluent setters configure the builder and pickers before show.
 * The buttons read the pickers only at click time and pass the values to the listener, so
 * setOnClickBottomListener must be called before either button is pressed.
 */
package com.sollarel.vtbnote.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Picks a span of years (0-150) and months (0-11).
 */
public class NumberPickerDialog {
    private final AlertDialog.Builder builder;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onPositiveClick(int year, int month);

        void onNegtiveClick();
    }

    public NumberPickerDialog(Context context) {
        yearPicker = picker(context, 150);
        monthPicker = picker(context, 11);
        LinearLayout layout = new LinearLayout(context);
        // Zero width with weight 1 splits the row evenly between the two pickers.
        layout.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The builder is kept rather than a dialog, so setTitle can still change it until show
        // builds the dialog.
        builder = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> onClickBottomListener.onPositiveClick(yearPicker.getValue(), monthPicker.getValue()))
                .setNegativeButton("取消", (dialog, which) -> onClickBottomListener.onNegtiveClick());
    }

    private static NumberPicker picker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        return picker;
    }

    public NumberPickerDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /**
     * Sets the starting year and month; the dialog reports whatever the pickers hold when
     * confirmed.
     */
    public NumberPickerDialog setYear(int year, int month) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        return this;
    }

    public NumberPickerDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public void show() {
        builder.show();
    }
}
