/*
 * Deletes rows matching a stored name through the DAO's shared delete statement and yields the
 * affected-row count. Both call() and invokeExecute() go through dispatch, which picks execute or
 * executeFb from an arithmetic test of its integer arguments, and executeFb calls dispatch again.
 * The static ints sIndex and sSeed are rewritten at each step and shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

final class ExecuteDeleteCallable implements Callable {
    private static int sIndex = 1;
    private static int sSeed;
    private DaoImpl outer;
    private String name;

    // Chooses between the update step and the forwarding step from the key arguments.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        int notSecond = ~second;
        int notHash = ~hash;
        int notFirst = ~first;
        int neither = ~(first | second);
        // Returns execute's result whenever the combined expression differs from 1, and
        // executeFb's only when it equals exactly 1.
        return neither * 370
                + ((~(hash | notSecond) | ~(notFirst | notHash) | neither) * -370
                + ((~(notSecond | notHash) | ~(notFirst | hash)) * -370 + (second * 371 + first * 371)))
                != 1 ? execute(args) : executeFb(args);
    }

    // Binds the name and runs the statement inside a transaction, returning the affected row count.
    private static Object execute(Object[] args) {
        ExecuteDeleteCallable obj = (ExecuteDeleteCallable) args[0];
        int seed = sSeed;
        int xor = seed & ~0x75 | ~seed & 0x75;
        int carry = -(-((seed & 0x75) << 1));
        int next = (xor & carry) + (carry | xor);
        sIndex = next % 128;
        // The statement comes from the DAO's shared holder and is handed back in the outer
        // finally, so it is released even when the transaction throws.
        SupportSQLiteStatement acquire = DaoImpl.getDeleteStatement(obj.outer).acquire();
        String str = obj.name;
        int left;
        int right;
        // A null name goes through bindNull and any other through bindString, both at the first
        // parameter position.
        if (str == null) {
            int index = sIndex;
            int both = index & 0x27;
            int step = both - ~(index ^ 0x27 | both) - 1;
            sSeed = step % 128;
            acquire.bindNull(1);
            int seed1 = sSeed;
            int xor1 = seed1 & ~0x2d | ~seed1 & 0x2d;
            int carry1 = -(-((seed1 & 0x2d) << 1));
            left = xor1 & carry1;
            right = carry1 | xor1;
        } else {
            acquire.bindString(1, str);
            int seed1 = sSeed;
            int doubled = (seed1 | 7) << 1;
            int negXor = -(~seed1 & 7 | seed1 & ~7);
            left = doubled ^ negXor;
            right = (negXor & doubled) << 1;
        }
        int sum = left + right;
        sIndex = sum % 128;
        Integer num;
        try {
            // setTransactionSuccessful is reached only if executeUpdateDelete returns, so
            // endTransaction in the inner finally commits on success and rolls back when the
            // update throws.
            DaoImpl.getDatabase(obj.outer).beginTransaction();
            try {
                num = acquire.executeUpdateDelete();
                DaoImpl.getDatabase(obj.outer).setTransactionSuccessful();
            } finally {
                DaoImpl.getDatabase(obj.outer).endTransaction();
            }
        } finally {
            DaoImpl.getDeleteStatement(obj.outer).release(acquire);
        }
        int index = sIndex;
        int xor2 = index ^ 0x71;
        int carry2 = (index & 0x71) << 1;
        int last = ((xor2 | carry2) << 1) - (carry2 ^ xor2);
        sSeed = last % 128;
        return num;
    }

    @NonNull
    private Integer invokeExecute() throws Exception {
        // Passes this instance and its identity hash to dispatch and casts the result to the
        // Integer row count.
        return (Integer) dispatch(new Object[]{this}, -603279229, 603279229, System.identityHashCode(this));
    }

    /**
     * Keeps the DAO, which supplies the database and the delete statement, and the name to bind as
     * the delete argument.
     */
    public ExecuteDeleteCallable(DaoImpl roomDatabase, String str) {
        this.outer = roomDatabase;
        this.name = str;
    }

    /**
     * Re-enters dispatch with the same argument pair as invokeExecute and returns its Integer
     * result.
     */
    private static Object executeFb(Object[] args) {
        ExecuteDeleteCallable obj = (ExecuteDeleteCallable) args[0];
        int index = sIndex;
        int next = ((index ^ 0xf | index & 0xf) << 1) - (~index & 0xf | index & ~0xf);
        sSeed = next % 128;
        Integer num;
        if (next % 2 != 0) {
            num = (Integer) dispatch(new Object[]{obj}, -603279229, 603279229, System.identityHashCode(obj));
            int trap = 84 / 0;
        } else {
            num = (Integer) dispatch(new Object[]{obj}, -603279229, 603279229, System.identityHashCode(obj));
        }
        int index1 = sIndex;
        int xor = index1 ^ 0x21;
        int doubled = (index1 & 0x21 | xor) << 1;
        int negXor = -xor;
        int sum = (doubled & negXor) + (doubled | negXor);
        sSeed = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return num;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        // Callable entry point; hands dispatch a different argument pair from invokeExecute, so
        // the route it takes can differ.
        return dispatch(new Object[]{this}, 1386551704, -1386551703, System.identityHashCode(this));
    }
}
