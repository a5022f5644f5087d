/*
 * Converts the dp space to pixels with the screen density and sets only the bottom offset; for
 * example, 10 dp at density 3 gives 30 px below each row.
 */
package com.sollarel.vtbnote.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space (in dp) below every row.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemDecorationPading(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) (space * view.getResources().getDisplayMetrics().density);
    }
}
