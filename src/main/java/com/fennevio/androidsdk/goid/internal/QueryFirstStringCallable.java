/*
 * Runs a Room query on the DAO's database and yields a string from the first row, or null. Both
 * call() and invokeQueryFirst() go through dispatch, which picks forward or queryFirst from an
 * arithmetic test of its integer arguments, and forward calls dispatch again. The static ints
 * sIndex and sSeed are rewritten at each step and shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

final class QueryFirstStringCallable implements Callable {
    private static int sIndex = 1;
    private static int sSeed;
    private DaoImpl outer;
    private RoomSQLiteQuery query;

    /**
     * Holds the DAO that supplies the database and the query to run, which queryFirst releases in
     * its finally after a run.
     */
    public QueryFirstStringCallable(DaoImpl roomDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        this.outer = roomDatabase;
        this.query = roomSQLiteQuery;
    }

    // Runs the query and returns the first row's string column, or null when there is none.
    private static Object queryFirst(Object[] args) {
        QueryFirstStringCallable obj = (QueryFirstStringCallable) args[0];
        int seed = sSeed;
        int xor = seed ^ 0x75;
        int next = ((seed & 0x75 | xor) << 1) - ~-xor - 1;
        sIndex = next % 128;
        Cursor cursor;
        // The parity of the new sIndex value decides which boolean goes to DBUtil.query as its
        // copy flag; no cancellation signal is passed.
        if (next % 2 == 0) {
            cursor = DBUtil.query(DaoImpl.getDatabase(obj.outer), obj.query, true, null);
        } else {
            cursor = DBUtil.query(DaoImpl.getDatabase(obj.outer), obj.query, false, null);
        }
        String string;
        try {
            // A string is read only when a first row exists and its column 0 is not NULL; an empty
            // result or a NULL first column both give null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                int seed1 = sSeed;
                int step = (seed1 ^ 0x57) + ((seed1 & 0x57) << 1);
                sIndex = step % 128;
                string = step % 2 == 0 ? cursor.getString(1) : cursor.getString(0);
            } else {
                int index = sIndex;
                int step = (index & ~0x6d | ~index & 0x6d) + ((index & 0x6d) << 1);
                sSeed = step % 128;
                string = null;
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the query object to
            // Room's pool even when reading throws.
            cursor.close();
            obj.query.release();
        }
        int index = sIndex;
        int both = index & 0x2d;
        int either = index | 0x2d;
        int sum = (both & either) + (either | both);
        sSeed = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return string;
    }

    @Nullable
    private String invokeQueryFirst() throws Exception {
        // Passes this instance and its identity hash to dispatch and casts the result to a String
        // that may be null.
        return (String) dispatch(new Object[]{this}, -124029346, 124029347, System.identityHashCode(this));
    }

    // Chooses between the forwarding step and the query step from the key arguments.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        int notFirst = ~first;
        int notSecond = ~second;
        int mixed = ~hash | notFirst;
        // Returns forward's result whenever the combined expression differs from 1, and
        // queryFirst's only when it equals exactly 1.
        return (~(first | notSecond) | ~(second | mixed)) * 241 + ((first | second) * -482
                + ((~mixed | ~(notFirst | notSecond)) * -241 + (second * 242 + first * 483)))
                != 1 ? forward(args) : queryFirst(args);
    }

    /**
     * Re-enters dispatch with the same argument pair as invokeQueryFirst and returns its String
     * result.
     */
    private static Object forward(Object[] args) {
        QueryFirstStringCallable obj = (QueryFirstStringCallable) args[0];
        int seed = sSeed;
        int next = (seed ^ 0x13) + ((seed & 0x13) << 1);
        sIndex = next % 128;
        String str;
        if (next % 2 == 0) {
            str = (String) dispatch(new Object[]{obj}, -124029346, 124029347, System.identityHashCode(obj));
            int trap = 59 / 0;
        } else {
            str = (String) dispatch(new Object[]{obj}, -124029346, 124029347, System.identityHashCode(obj));
        }
        int seed1 = sSeed;
        int common = seed1 & 0x75;
        int xor = (seed1 | 0x75) & ~common;
        int carry = common << 1;
        int sum = ((xor | carry) << 1) - (xor ^ carry);
        sIndex = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return str;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        // Callable entry point; hands dispatch a different argument pair from invokeQueryFirst, so
        // the route it takes can differ.
        return dispatch(new Object[]{this}, 765407368, -765407368, System.identityHashCode(this));
    }
}
