/*
 * Describes what an empty-state view shows: an icon, title and subtitle string resource ids, and
 * retry and list flags, for the three cases that makeEmptyView picks from. All five fields are
 * static, so each Empty that is constructed overwrites the values that every other Empty reads,
 * and the last one built wins.
 */
package ar.gob.selrorel.models.common;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.AppApplication;

public class Empty {
    public enum emptyEnum {
        NO_CONNECTION,
        NO_CONNECTION_LIST,
        NO_RESULTS,
    }

    public static Drawable icon;
    public static int title;
    public static int subTitle;
    public static boolean statusRetry;
    public static boolean statusList;

    /**
     * Leaves the shared static values as the last built Empty set them.
     */
    public Empty() {
    }

    public Empty(Drawable icon, int title, int subTitle, boolean statusRetry, boolean statusList) {
        Empty.icon = icon;
        Empty.title = title;
        Empty.subTitle = subTitle;
        Empty.statusRetry = statusRetry;
        Empty.statusList = statusList;
    }

    /**
     * NO_CONNECTION and NO_CONNECTION_LIST produce the same icon, texts and flags, with retry on
     * and list off. NO_RESULTS keeps the same icon but uses the empty-list texts, with retry off.
     * The drawable is loaded from the application context on every call.
     */
    public static Empty makeEmptyView(emptyEnum aux) {
        switch (aux) {
            case NO_CONNECTION:
                return new Empty(ContextCompat.getDrawable(AppApplication.getInstance().getApplicationContext(), R.drawable.ic_noinet), R.string.msg_i_error_connection_title, R.string.msg_i_error_connection, true, false);
            case NO_CONNECTION_LIST:
                return new Empty(ContextCompat.getDrawable(AppApplication.getInstance().getApplicationContext(), R.drawable.ic_noinet), R.string.msg_i_error_connection_title, R.string.msg_i_error_connection, true, false);
            case NO_RESULTS:
                return new Empty(ContextCompat.getDrawable(AppApplication.getInstance().getApplicationContext(), R.drawable.ic_noinet), R.string.msg_i_error_empty_list, R.string.msg_i_error_empty_list_sub, false, false);
            default:
                return new Empty();
        }
    }
}
