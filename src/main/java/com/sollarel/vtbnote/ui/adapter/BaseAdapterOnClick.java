/*
 * Row click callback with view, position and the item as Object.
 */
package com.sollarel.vtbnote.ui.adapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object o);
}
