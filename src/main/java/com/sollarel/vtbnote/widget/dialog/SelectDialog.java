/*
 * Each show builds a fresh AlertDialog whose rows are the items in order. Tapping row which passes
 * that index and items.get(which) to the callback and then dismisses. selected pre-checks a row,
 * and -1 checks none.
 */
package com.sollarel.vtbnote.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * A titled single-choice list; picking a row reports it and closes the dialog.
 */
public class SelectDialog {
    private final Context context;
    private final Callback callback;

    public interface Callback {
        void onSelect(int position, String name);
    }

    public SelectDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show(String title, List<String> items, int selected) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[0]), selected, (dialog, which) -> {
                    callback.onSelect(which, items.get(which));
                    dialog.dismiss();
                })
                .show();
    }
}
