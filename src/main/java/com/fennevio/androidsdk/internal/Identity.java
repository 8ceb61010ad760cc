/*
 * Fans each Bluetooth GATT server callback and each stop request out to a fixed list of
 * getCategory children, so one object can stand in for several of them. The constructor takes the
 * children once as varargs, and each override walks that list in insertion order, calling the same
 * method with the same arguments on every child. The stop request in values also counts the
 * children's reports with an AtomicInteger and passes a single report on to the caller's callback.
 * The static counterA and counterB are rewritten on every call and are shared by all instances.
 * Their parity selects between branches.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.fennevio.androidsdk.goid.verification.processor.ApduCommandProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A getCategory itself, so an Identity can be nested inside another one; every override shown here
 * forwards to the children rather than handling the event itself.
 */
class Identity extends getCategory {
    /**
     * counterA starts at 1 and counterB at 0. Each method adds a small constant to one of them and
     * stores the result modulo 128 in the other, so both stay within 0..127 while they start
     * non-negative.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * Children in constructor order; nothing in this class changes the list after the constructor,
     * and that order is the order in which every callback reaches them.
     */
    private final ArrayList<getCategory> children = new ArrayList<>();

    /**
     * The device and endDate go to the superclass and the varargs are copied into the list. An
     * empty call gives a composite that forwards to nobody and whose values reports at once.
     */
    Identity(BluetoothDevice device, getEndDate endDate, getCategory... categories) {
        super(device, endDate);
        this.children.addAll(Arrays.asList(categories));
    }

    /**
     * Forwards the stop request to every child and reports to the callback once all of them
     * have finished; with no children the callback is reported at once.
     */
    @Override
    public final void values(ApduCommandProcessor.StopReason reason, getFormattedEndBeginDates callback) {
        int i = counterA;
        int i1 = i & 9;
        int i2 = -(-(i | 9));
        int i3 = 1;
        // (x | k) << 1 minus (x ^ k) equals x + k, since x | k is (x ^ k) + (x & k). With counterA
        // = 1 this gives 1 + 9 = 10, so counterB becomes 10 and the parity i5 is 0.
        int i4 = ((i1 | i2) << 1) - (i2 ^ i1);
        counterB = i4 % 128;
        int i5 = i4 % 2;
        int i6 = 0;
        l1: {
            if ((i5 != 0 ? 1 : 0) != 0) {
                int size = this.children.size();
                int i7;
                try {
                    ((Identity) null).superHashCode();
                    i7 = size == 0 ? 49 : 57;
                } catch (Throwable e) {
                    throw e;
                }
                if (i7 == 49) {
                    break l1;
                }
            } else if ((this.children.size() == 0 ? 44 : 43) == 44) {
                // An empty list leaves l1 at once, so the caller is told straight away instead of
                // waiting on a count that could never reach zero.
                break l1;
            }
            // Starts at the number of children; each report lowers it, and only the report that
            // brings it to zero reaches the caller. The count assumes one report per child, so a
            // child that reports twice uses up the share of another child that has not reported
            // yet.
            AtomicInteger remaining = new AtomicInteger(this.children.size());
            Iterator<getCategory> iterator = this.children.iterator();
            int i7 = counterA;
            int i8 = i7 & 7;
            // Same sum identity with 7: counterA = 1 gives 8, which becomes both counterB and the
            // loop's starting i9.
            int i9 = ((i7 ^ 7 | i8) << 1) - ((i7 | 7) & ~i8);
            counterB = i9 % 128;
            // Each pass hands the same reason to the next child with a fresh listener. No child is
            // waited on here, so the loop can finish before any report arrives, and the shared
            // count is what ties the reports together.
            while (true) {
                int i10 = i9 % 2;
                if (iterator.hasNext()) {
                    // Captured so that the listener can report the composite's own valueOf field.
                    Identity outer = this;
                    iterator.next().values(reason, new getFormattedEndBeginDates() {
                        // The listener keeps its own counter pair, separate from the outer class's
                        // pair and shared by every listener created here.
                        private static int counterA = 1;
                        private static int counterB;

                        @Override
                        public final void stop(BluetoothDevice device) {
                            int snapshot2 = counterB;
                            // (s & 0x2f) + (s | 0x2f) is again s + 0x2f, because the AND and the
                            // OR of two numbers add up to the two numbers. From counterB = 0 this
                            // stores 47 in counterA.
                            int i13 = (snapshot2 & 0x2f) + (snapshot2 | 0x2f);
                            counterA = i13 % 128;
                            int i14 = i13 % 2;
                            // The last child to finish reports to the callback after a short delay.
                            if ((remaining.decrementAndGet() == 0 ? 39 : 82) != 82) {
                                int snapshot3 = counterB;
                                int i15 = ((snapshot3 | 0x1b) << 1) - (snapshot3 ^ 0x1b);
                                counterA = i15 % 128;
                                int i16 = i15 % 2;
                                l1: {
                                    try {
                                        // The pause runs on whichever thread the last child
                                        // reports on, holding that thread for half a second before
                                        // the caller is told.
                                        Thread.sleep(500L);
                                    } catch (InterruptedException e) {
                                        // An interrupt is passed to GoID and the pause ends early,
                                        // but leaving l1 falls through to the report, so the
                                        // caller is told either way.
                                        NFCIdentificationEngagementService.GoID((Throwable) e);
                                        break l1;
                                    }
                                    int snapshot4 = counterB;
                                    int i17 = (snapshot4 & 0x6a) + (snapshot4 | 0x6a);
                                    // ~x + 2x equals x - 1, so this is snapshot4 + 0x6a - 1; from
                                    // 0 that gives 105.
                                    int i18 = ~i17 + ((i17 & ~0) << 1);
                                    counterA = i18 % 128;
                                    int i19 = i18 % 2;
                                }
                                // The device argument that the child passed to stop is ignored:
                                // the caller always receives the composite's valueOf, whichever
                                // child finished last.
                                callback.stop(outer.valueOf);
                                int i17 = counterA;
                                int i18 = (i17 ^ 0x59) + ((i17 & 0x59) << 1);
                                counterB = i18 % 128;
                                int i19 = i18 % 2;
                            }
                            int snapshot3 = counterB;
                            int i15 = snapshot3 & 0x49;
                            // Works out to snapshot3 + 0x49. (s | 0x49) & ~(s & 0x49) is s ^ 0x49,
                            // and subtracting ~(2(s & 0x49)) and then 1 adds back 2(s & 0x49).
                            // Every report that did not bring the count to zero only reaches this
                            // update.
                            int i16 = ((snapshot3 | 0x49) & ~i15) - ~(i15 << 1) - 1;
                            counterA = i16 % 128;
                            int i17 = i16 % 2;
                        }
                    });
                    int snapshot1 = counterB;
                    // (s ^ k | s & k) is s | k and the second term is s ^ k, so this is counterB +
                    // 0x31, stored as the new i9 and in counterA.
                    i9 = ((snapshot1 ^ 0x31 | snapshot1 & 0x31) << 1) - (~snapshot1 & 0x31 | snapshot1 & ~0x31);
                    counterA = i9 % 128;
                    continue;
                }
                // Reached once every child has its listener; counterA + 0x3f decides how the loop
                // ends, and an even sum returns here.
                int i11 = counterA;
                int i12 = ((i11 | 0x3f) << 1) - (i11 ^ 0x3f);
                counterB = i12 % 128;
                if ((i12 % 2 != 0 ? 1 : i6) != 1) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Reached only by breaking out of l1, that is, with no children. The caller then hears
        // back on the calling thread with no pause. This computes counterB + 0x1f, which is 41
        // from counterB = 10.
        int snapshot1 = counterB;
        int i7 = snapshot1 & 0x1f;
        int i8 = i7 - ~-(-(snapshot1 ^ 0x1f | i7)) - 1;
        counterA = i8 % 128;
        if ((i8 % 2 != 0 ? 0 : i3) != 0) {
            callback.stop(this.valueOf);
            try {
                ((Identity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            callback.stop(this.valueOf);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        int snapshot = counterB;
        int i2 = snapshot | 0x23;
        int i3 = i2 << 1;
        int i4 = -(~(snapshot & 0x23) & i2);
        // i3 is 2(s | 0x23) and i4 is -(s ^ 0x23), and the XOR-plus-carry addition of the two
        // gives s + 0x23, which becomes counterA.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        counterA = i5 % 128;
        Iterator<getCategory> iterator;
        if ((i5 % 2 == 0 ? 80 : 13) != 80) {
            iterator = children.iterator();
        } else {
            iterator = children.iterator();
            try {
                ((Identity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Walks the children in order, passing the device, status and new state through unchanged;
        // the parity of counterB + 0x5f picks which of two forwarding calls is used.
        while (true) {
            int i6 = iterator.hasNext() ? 54 : 57;
            int i7 = 0;
            if (i6 != 57) {
                int snapshot1 = counterB;
                int i8 = snapshot1 & 0x5f;
                int i9 = -(-(snapshot1 ^ 0x5f | i8));
                // (a & b) + (a | b) is a + b; with a = s & 0x5f and b = s | 0x5f, that is s +
                // 0x5f.
                int i10 = (i8 & i9) + (i9 | i8);
                counterA = i10 % 128;
                if (i10 % 2 != 0) {
                    i7 = 1;
                }
                if (i7 != 1) {
                    iterator.next().onConnectionStateChange(device, status, newState);
                    try {
                        int length = ((Object[]) null).length;
                        continue;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                iterator.next().onConnectionStateChange(device, status, newState);
                continue;
            }
            int snapshot1 = counterB;
            // Subtracting ~-(s ^ 0x39) and then 1 takes away s ^ 0x39, leaving counterB + 0x39; an
            // odd sum returns.
            int i8 = ((snapshot1 ^ 0x39 | snapshot1 & 0x39) << 1) - ~-(~snapshot1 & 0x39 | snapshot1 & ~0x39) - 1;
            counterA = i8 % 128;
            if ((i8 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int i9 = 26 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void valueOf(BluetoothDevice device, int status, int state) {
        // counterA + 17 goes to counterB; from counterA = 1 this is 18.
        int i2 = counterA + 18 - 1;
        counterB = i2 % 128;
        Iterator<getCategory> iterator;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            iterator = children.iterator();
            try {
                int i3 = 89 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            iterator = children.iterator();
        }
        int snapshot = counterB;
        int i3 = ((snapshot | 0x4a) << 1) - (snapshot ^ 0x4a);
        // (i3 & ~0) + (i3 | -1) is i3 - 1, so counterA ends up as counterB + 0x49 in two steps.
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        counterA = i4 % 128;
        int i5 = i4 % 2;
        while (true) {
            // With the children exhausted the method returns. No result is combined, so each
            // child's own handling of status and state is all that happens.
            if ((iterator.hasNext() ? 0 : 1) != 0) {
                int snapshot1 = counterB;
                int i6 = snapshot1 & 0x43;
                int i7 = snapshot1 | 0x43;
                int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                counterA = i8 % 128;
                int i9 = i8 % 2;
                return;
            }
            int snapshot1 = counterB;
            int i6 = snapshot1 ^ 0x43;
            // i6 is s ^ 0x43 and the left term is 2(s | 0x43), so i7 is counterB + 0x43; an even
            // sum takes the first call.
            int i7 = ((snapshot1 & 0x43 | i6) << 1) - i6;
            counterA = i7 % 128;
            if ((i7 % 2 == 0 ? 91 : 65) != 65) {
                iterator.next().valueOf(device, status, state);
                try {
                    int length = ((Object[]) null).length;
                    continue;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Children see the call one after another on the calling thread, and each forward
            // loops straight back to the exhaustion check.
            iterator.next().valueOf(device, status, state);
        }
    }

    @Override
    public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
            BluetoothGattCharacteristic characteristic) {
        int snapshot = counterB;
        int i2 = snapshot & 0x27;
        // (s & 0x27) + (s ^ 0x27 | s & 0x27) is (s & k) + (s | k), which is counterB + 0x27.
        int i3 = i2 + (snapshot ^ 0x27 | i2);
        counterA = i3 % 128;
        int i4 = i3 % 2;
        // No response is sent here for requestId, so answering the read is left to the children.
        Iterator<getCategory> iterator = children.iterator();
        int snapshot1 = counterB;
        int i5 = (snapshot1 & 0x48) + (snapshot1 | 0x48);
        // ~i5 + 2·i5 is i5 - 1, so counterA becomes counterB + 0x47.
        int i6 = ~i5 + ((i5 & ~0) << 1);
        counterA = i6 % 128;
        while (true) {
            int i7 = i6 % 2;
            if ((iterator.hasNext() ? 1 : 0) == 0) {
                break;
            }
            int i8 = counterA;
            int i9 = i8 ^ 1;
            int i10 = (i8 & 1) << 1;
            // i9 and i10 hold (x ^ 1) and 2(x & 1), and the OR/XOR identity adds them, giving
            // counterA + 1.
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            counterB = i11 % 128;
            int i12 = i11 % 2;
            iterator.next().onCharacteristicReadRequest(device, requestId, offset, characteristic);
            // counterA + 57 becomes the next i6 and counterB.
            i6 = counterA + 58 - 0 - 1;
            counterB = i6 % 128;
        }
        int i7 = counterA;
        int i8 = i7 ^ 0x1b;
        int i9 = (i7 & 0x1b | i8) << 1;
        int i10 = -i8;
        // i9 is 2(x | 0x1b) and i10 is -(x ^ 0x1b); their sum, computed via XOR and carry, is
        // counterA + 0x1b.
        int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
        counterB = i11 % 128;
        int i12 = i11 % 2;
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
            BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset,
            byte[] value) {
        int snapshot = counterB;
        // counterB + 0x3b; its parity picks the iterator branch.
        int i2 = ((snapshot | 0x3b) << 1) - (snapshot ^ 0x3b);
        counterA = i2 % 128;
        int i3 = i2 % 2 == 0 ? 40 : 81;
        int i4 = 0;
        Iterator<getCategory> iterator;
        if (i3 != 40) {
            iterator = children.iterator();
        } else {
            iterator = children.iterator();
            try {
                int i5 = 46 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        while (true) {
            if ((iterator.hasNext() ? 0 : 42) != 0) {
                int i5 = counterA;
                int i6 = (i5 | 0x39) << 1;
                int i7 = -(~i5 & 0x39 | i5 & ~0x39);
                // i6 + i7 is 2(x | 0x39) - (x ^ 0x39), that is, counterA + 0x39; an even sum
                // returns.
                int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                counterB = i8 % 128;
                if ((i8 % 2 != 0 ? 1 : i4) != 1) {
                    return;
                }
                try {
                    ((Identity) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i5 = counterA;
            int i6 = i5 ^ 0x57;
            int i7 = (i5 & 0x57 | i6) << 1;
            int i8 = -i6;
            int i9 = (i7 & i8) + (i7 | i8);
            counterB = i9 % 128;
            if ((i9 % 2 != 0 ? 1 : 0) != 1) {
                // value and both flags go to each child as received. It is the same array for
                // every child, so a child that changes it changes what later children see.
                iterator.next().onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite,
                        responseNeeded, offset, value);
                continue;
            }
            iterator.next().onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite,
                    responseNeeded, offset, value);
            try {
                int i10 = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu) {
        int i1 = counterA;
        int i2 = i1 & ~0x5f | ~i1 & 0x5f;
        int i3 = (i1 & 0x5f) << 1;
        int i4 = (i2 & i3) + (i3 | i2);
        counterB = i4 % 128;
        int i5 = i4 % 2;
        Iterator<getCategory> iterator = children.iterator();
        // counterA + 121 goes to counterB before the walk starts.
        int i6 = counterA + 122 - 1;
        counterB = i6 % 128;
        int i7 = i6 % 2;
        while (true) {
            int i8 = iterator.hasNext() ? 5 : 86;
            int i9 = 0;
            if (i8 != 86) {
                int i10 = counterA + 30 - 1;
                counterB = i10 % 128;
                if ((i10 % 2 != 0 ? 1 : 0) != 1) {
                    // Children receive the new MTU in list order; this class keeps no copy of it.
                    iterator.next().onMtuChanged(device, mtu);
                    continue;
                }
                iterator.next().onMtuChanged(device, mtu);
                try {
                    int i11 = 51 / 0;
                    continue;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i10 = counterA;
            int i11 = i10 & 0x27;
            // i11 - ~-(-(y)) - 1 equals i11 + y, with y = x | 0x27, so this is counterA + 0x27; an
            // even sum returns.
            int i12 = i11 - ~-(-(i10 ^ 0x27 | i11)) - 1;
            counterB = i12 % 128;
            if ((i12 % 2 != 0 ? 1 : i9) != 1) {
                return;
            }
            try {
                ((Identity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
        int snapshot = counterB;
        // counterB + 7; an odd sum takes the plain iterator branch.
        int i1 = (snapshot & 7) + (snapshot | 7);
        counterA = i1 % 128;
        Iterator<getCategory> iterator;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            iterator = children.iterator();
            try {
                ((Identity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            iterator = children.iterator();
        }
        // The commit-or-cancel flag for queued prepared writes reaches every child in order, with
        // one forwarding call per pass and no parity split.
        while ((iterator.hasNext() ? 80 : 14) != 14) {
            int i2 = counterB + 62 - 1;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            iterator.next().onExecuteWrite(device, requestId, execute);
            int i4 = counterA;
            int i5 = (i4 ^ 0x12) + ((i4 & 0x12) << 1);
            // (i5 | -1) << 1 is -2, and minus ~i5 adds i5 + 1, so counterB becomes counterA +
            // 0x11.
            int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
            counterB = i6 % 128;
            int i7 = i6 % 2;
        }
        int i2 = counterB + 13;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset,
            BluetoothGattDescriptor descriptor) {
        int snapshot = counterB;
        int i2 = snapshot & 0xb;
        // Subtracting ~-(-(s | 0xb)) and then 1 adds s | 0xb to s & 0xb, giving counterB + 0xb.
        int i3 = i2 - ~-(-(snapshot ^ 0xb | i2)) - 1;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        Iterator<getCategory> iterator = children.iterator();
        int snapshot1 = counterB;
        int i5 = snapshot1 & 0x7d;
        int i6 = (snapshot1 | 0x7d) & ~i5;
        int i7 = i5 << 1;
        // i6 is s ^ 0x7d and i7 is 2(s & 0x7d); adding them yields counterB + 0x7d.
        int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
        counterA = i8 % 128;
        int i9 = i8 % 2;
        while ((iterator.hasNext() ? 38 : 72) != 72) {
            int i10 = counterA;
            int i11 = i10 ^ 0xb;
            int i12 = (i10 & 0xb | i11) << 1;
            int i13 = -i11;
            // 2(x | 0xb) plus -(x ^ 0xb) gives counterA + 0xb; an even sum forwards without the
            // extra step.
            int i14 = (i12 & i13) + (i12 | i13);
            counterB = i14 % 128;
            if ((i14 % 2 != 0 ? 39 : 50) != 39) {
                iterator.next().onDescriptorReadRequest(device, requestId, offset, descriptor);
            } else {
                iterator.next().onDescriptorReadRequest(device, requestId, offset, descriptor);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int snapshot2 = counterB;
            // counterB + 0x62 - 1, that is, counterB + 0x61.
            int i15 = (snapshot2 ^ 0x62) + ((snapshot2 & 0x62) << 1) + 0 - 1;
            counterA = i15 % 128;
            int i16 = i15 % 2;
        }
        int i10 = counterA;
        int i11 = i10 & 0x63;
        int i12 = -(-(i10 ^ 0x63 | i11));
        // counterA + 0x63; an even sum returns.
        int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
        counterB = i13 % 128;
        if ((i13 % 2 != 0 ? 74 : 93) != 74) {
            return;
        }
        try {
            int i14 = 27 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor,
            boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        int i2 = counterA;
        int i3 = i2 & 5;
        int i4 = -(-(i2 | 5));
        // i4 is x | 5 and i3 is x & 5, so their OR/XOR combination gives counterA + 5.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        counterB = i5 % 128;
        int i6 = i5 % 2;
        Iterator<getCategory> iterator = children.iterator();
        int i7 = counterA + 74 - 1;
        counterB = i7 % 128;
        while (true) {
            int i8 = i7 % 2;
            if ((iterator.hasNext() ? 17 : 6) != 6) {
                int i9 = counterB + 63;
                counterA = i9 % 128;
                int i10 = i9 % 2;
                iterator.next().onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite,
                        responseNeeded, offset, value);
                int snapshot = counterB;
                int i11 = snapshot & 0x45;
                // (s | 0x45) & ~(s & 0x45) is s ^ 0x45, and the remaining terms add 2(s & 0x45),
                // giving counterB + 0x45 as the next i7.
                i7 = ((snapshot | 0x45) & ~i11) - ~-(-(i11 << 1)) - 1;
                counterA = i7 % 128;
                continue;
            }
            // counterA + 3; an even sum returns.
            int i9 = counterA + 3;
            counterB = i9 % 128;
            if ((i9 % 2 != 0 ? 51 : 92) != 51) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onServiceAdded(int status, BluetoothGattService service) {
        int i1 = counterA;
        int i2 = (i1 & 0x3f) + (i1 | 0x3f);
        counterB = i2 % 128;
        Iterator<getCategory> iterator;
        if ((i2 % 2 != 0 ? 57 : 27) != 27) {
            iterator = children.iterator();
            try {
                int i3 = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            iterator = children.iterator();
        }
        int i3 = counterA;
        int i4 = i3 | 0x75;
        int i5 = i4 << 1;
        int i6 = ~(i3 & 0x75) & i4;
        while (true) {
            int i7 = -i6;
            // On the first pass, i5 is 2(x | 0x75) and i6 is x ^ 0x75, so counterB becomes
            // counterA + 0x75.
            int i8 = (i5 & i7) + (i7 | i5);
            counterB = i8 % 128;
            int i9 = i8 % 2;
            if ((iterator.hasNext() ? 0 : 1) != 1) {
                int i10 = counterA;
                int i11 = (i10 & 0x1c) + (i10 | 0x1c);
                // counterA + 0x1c, minus 1 via ~i11 + 2·i11; an even result takes the plain
                // forward.
                int i12 = ~i11 + ((i11 & ~0) << 1);
                counterB = i12 % 128;
                if ((i12 % 2 != 0 ? 83 : 2) != 2) {
                    iterator.next().onServiceAdded(status, service);
                    try {
                        int i13 = 3 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    // status and service reach each child unchanged, failure statuses included;
                    // this class does not check them.
                    iterator.next().onServiceAdded(status, service);
                }
                int i13 = counterA;
                i5 = i13 & ~0xd | ~i13 & 0xd;
                // From the second pass on, i5 is x ^ 0xd and i6 is -2(x & 0xd), so the loop head
                // computes counterA + 0xd instead of + 0x75.
                i6 = -((i13 & 0xd) << 1);
                continue;
            }
            int i10 = counterA;
            int i11 = i10 ^ 0x55;
            int i12 = -(-((i10 & 0x55) << 1));
            // (x ^ 0x55) + 2(x & 0x55) is counterA + 0x55.
            int i13 = (i11 & i12) + (i12 | i11);
            counterB = i13 % 128;
            int i14 = i13 % 2;
            return;
        }
    }

    /**
     * Exposes the superclass's hashCode under a private name.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
