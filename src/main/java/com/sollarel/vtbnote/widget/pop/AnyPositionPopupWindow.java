/*
 * Builds a vertical list of the four names as TextViews in a white, focusable popup shown below an
 * anchor. A tap closes the popup and then passes the listener the tapped view, its 1-based
 * position and its name.
 */
package com.sollarel.vtbnote.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollarel.vtbnote.ui.adapter.BaseAdapterOnClick;

/**
 * The notes filter: 汇总列表, 倒计时, 备忘录 and 笔记本 report positions 1 to 4.
 */
public class AnyPositionPopupWindow extends PopupWindow {
    private static final String[] NAMES = {"汇总列表", "倒计时", "备忘录", "笔记本"};
    private BaseAdapterOnClick olick;

    public AnyPositionPopupWindow(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            // A per-row copy the lambda can capture; the row "倒计时" has i 1, so it reports position
            // 2 and NAMES[1].
            int position = i + 1;
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setTextColor(Color.BLACK);
            item.setPadding(40, 24, 40, 24);
            item.setOnClickListener(v -> {
                // The popup closes even when no listener was set.
                dismiss();
                if (olick != null) {
                    olick.baseOnClick(v, position, NAMES[position - 1]);
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable, so the popup receives key events such as back while shown.
        setFocusable(true);
    }

    public void setOlick(BaseAdapterOnClick olick) {
        this.olick = olick;
    }

    public void showPop(View anchor) {
        showAsDropDown(anchor);
    }
}
