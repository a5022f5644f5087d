/*
 * Stores three app flags, each in its own private SharedPreferences file under the key "type": a
 * boolean in "AD", a boolean in "firsst_launch" and an int in "Viptimes". The setters write with
 * commit(), which blocks until the value is saved, so a getter called right afterwards sees it.
 * Until a setter has run, the getters return false or 0.
 */
package com.sollarel.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {



        public static void setAD(Context context, boolean type) {
            SharedPreferences sp = context.getSharedPreferences("AD", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("type", type);
            editor.commit();
        }

        public static boolean getAD(Context context) {
            SharedPreferences sp = context.getSharedPreferences("AD", Context.MODE_PRIVATE);
            return sp.getBoolean("type", false);
        }
    public static void setFirstLaunch(Context context, boolean type) {
        // The file name "firsst_launch" must match the one in getFirstLaunch exactly; if it
        // differs, reads fall back to false.
        SharedPreferences sp = context.getSharedPreferences("firsst_launch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("type", type);
        editor.commit();
    }

    public static boolean getFirstLaunch(Context context) {
        SharedPreferences sp = context.getSharedPreferences("firsst_launch", Context.MODE_PRIVATE);
        return sp.getBoolean("type", false);
    }
    public static void setViptimes(Context context, int viptimes) {
        SharedPreferences sp = context.getSharedPreferences("Viptimes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("type", viptimes);
        editor.commit();
    }

    public static int getViptimes(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Viptimes", Context.MODE_PRIVATE);
        // Returns 0 when no count has been stored yet.
        return sp.getInt("type",0);
    }

}
