/*
 * Wraps one insertion of a violation entity as a Callable for Room. call() goes through dispatch
 * to callInsert, which dispatches again to insertInTransaction; there the row is written inside a
 * database transaction and its generated id is returned as a Long. Each instance holds the DAO and
 * entity it was built with, while flowState and flowTurn are static and shared by all instances.
 */
package com.fennevio.androidsdk.goid.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

final class InsertViolationCallable implements Callable {
   private static int flowState;
   private static int flowTurn = 1;
   private ViolationsDaoImpl dao;
   private com.fennevio.androidsdk.goid.violations.Violations violation;

   // Selects the insert step when the mixed key arguments evaluate to 1, otherwise the call step.
   public static Object dispatch(Object[] args, int i, int i1, int i2) {
      // The expression reduces to i + i1 for any i2, so the identity hash never affects the
      // choice. call() passes 707777603 and -707777603, which sum to 0 and reach callInsert.
      // callInsert and insertViolation pass -172732431 and 172732432, which sum to 1 and reach
      // insertInTransaction.
      int i3 = ~i1;
      return (~(~i | i2) | i3) * 502
            + (~(~i2 | i3 | i) * -502 + ((~(i1 | i) | ~(i3 | i2)) * -502 + (i1 * 503 + i * -501))) != 1
            ? callInsert(args) : insertInTransaction(args);
   }

   private static Object callInsert(Object[] args) {
      InsertViolationCallable callable = (InsertViolationCallable) args[0];
      int turn = InsertViolationCallable.flowTurn;
      int i = (turn ^ 0x48) + ((turn & 0x48) << 1) - 1;
      flowState = i % 128;
      if (i % 2 != 0) {
         Long l = (Long) dispatch(new Object[]{callable}, -172732431, 172732432, System.identityHashCode(callable));
         throw null;
      }
      return (Long) dispatch(new Object[]{callable}, -172732431, 172732432, System.identityHashCode(callable));
   }

   public InsertViolationCallable(ViolationsDaoImpl dao,
         com.fennevio.androidsdk.goid.violations.Violations violation) {
      this.dao = dao;
      this.violation = violation;
   }

   private static Object insertInTransaction(Object[] args) {
      InsertViolationCallable callable = (InsertViolationCallable) args[0];
      int turn = InsertViolationCallable.flowTurn;
      int i = (turn & 1) + (turn | 1);
      flowState = i % 128;
      int i1 = i % 2;
      // The transaction begins before the insert and ends in finally. setTransactionSuccessful
      // runs only when insertAndReturnId returns, so a failed insert leaves the transaction
      // unmarked and endTransaction rolls it back.
      ViolationsDaoImpl.getDatabase(callable.dao).beginTransaction();
      Long l;
      try {
         l = ViolationsDaoImpl.getInsertionAdapter(callable.dao).insertAndReturnId(callable.violation);
         ViolationsDaoImpl.getDatabase(callable.dao).setTransactionSuccessful();
      } finally {
         ViolationsDaoImpl.getDatabase(callable.dao).endTransaction();
      }
      int i2 = flowState;
      int i3 = ((i2 | 0x16) << 1) - (i2 ^ 0x16) - 1;
      InsertViolationCallable.flowTurn = i3 % 128;
      if (i3 % 2 == 0) {
         throw null;
      }
      return l;
   }

   @NonNull
   private Long insertViolation() throws Exception {
      return (Long) dispatch(new Object[]{this}, -172732431, 172732432, System.identityHashCode(this));
   }

   @Override
   @NonNull
   public final Object call() throws Exception {
      return dispatch(new Object[]{this}, 707777603, -707777603, System.identityHashCode(this));
   }
}
