/*
 * Handles GATT server requests from a Bluetooth device by first asking the CommandProvider,
 * through commandProvider.GoID(device), whether that device may proceed. Each request callback
 * follows the same path. A false answer raises CommandProvider.CommandStreamBusy inside the
 * method's own try, and the catch passes a decoded text to
 * NFCIdentificationEngagementService.isActivated. If the inherited getEndDate callbacks have a
 * non-null GoID and approve the device, the catch also calls cancelConnection on it. The static
 * counter and state fields are shared by all instances and every method: each call adds a constant
 * to one of them modulo 128, and the result's parity chooses between code paths. values forwards a
 * stop request with the inherited valueOf field.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.fennevio.androidsdk.goid.verification.CommandProvider;
import com.fennevio.androidsdk.goid.verification.processor.ApduCommandProcessor;

public final class InvalidIdentity extends getCategory {
    /**
     * Paired with counter as shared stepping state; every method writes one from the other plus a
     * constant, so both stay in 0..127.
     */
    private static int state;
    /**
     * Passed to activate.setPingTimeout and reused as the multiplier in decode's character mixing
     * loop.
     */
    private static long key = -7334111577124814578L;
    private static int counter = 1;
    /**
     * Consulted first by every request callback to accept or refuse the device.
     */
    private final CommandProvider commandProvider;

    /**
     * Hands the device and callbacks to getCategory; only the command provider is kept in this
     * class.
     */
    public InvalidIdentity(BluetoothDevice bluetoothDevice, getEndDate callBacks, CommandProvider commandProvider) {
        super(bluetoothDevice, callBacks);
        this.commandProvider = commandProvider;
    }

    // Decodes an obfuscated string with the static key; the first four characters are the seed.
    private static String decode(String str) {
        Object source = str;
        // index is counter + 117, so with counter at 1 state becomes 118; an even index takes the
        // branch that turns a non-null str into a char array.
        int index = counter + 117;
        state = index % 128;
        if ((index % 2 != 0 ? 37 : 90) != 37) {
            if (str != null) {
                source = str.toCharArray();
            }
        } else {
            int marker;
            try {
                int length = ((Object[]) null).length;
                marker = str != null ? 6 : 40;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 40) {
                source = str.toCharArray();
            }
        }
        // Holds the char array built above; if str was null, source is still null here.
        char[] charArray = (char[]) source;
        char[] lis = activate.setPingTimeout(key, charArray);
        int index2 = state + 47;
        counter = index2 % 128;
        int parity = index2 % 2;
        // Characters from index 4 on are XORed with one of the first four characters (position %
        // 4) and with (position - 4) * key, truncated to a char. At position 4 the key term is 0,
        // so only lis[0] applies; at position 5, lis[1] and key itself apply.
        for (int position = 4; (position < lis.length ? 70 : 41) != 41; position++) {
            lis[position] = (char) (int) (lis[position] ^ lis[position % 4] ^ (position - 4) * key);
        }
        // The first four characters only seed the mixing and are dropped from the returned text.
        return new String(lis, 4, lis.length - 4);
    }

    @Override
    public final void onConnectionStateChange(BluetoothDevice bluetoothDevice, int status, int newState) {
        // counter + 75 - 1 - 1 is counter + 73, stored modulo 128 in state.
        int next = counter + 75 - 1 - 1;
        state = next % 128;
        int parity = next % 2;
        try {
            // A false answer throws CommandStreamBusy, which the catch below handles at once, so
            // the refusal itself does not leave this method.
            if (!this.commandProvider.GoID(bluetoothDevice)) {
                throw new CommandProvider.CommandStreamBusy(CommandProvider.values(-1111297126, (short) 22, 5,
                        -1481061235, (byte) -97).intern());
            }
        } catch (CommandProvider.CommandStreamBusy e) {
            NFCIdentificationEngagementService.isActivated(decode("").intern());
            getEndDate callBacks = this.values;
            // The constant compare is true only when callBacks.GoID(device) returns true; a null
            // GoID skips the cancel entirely.
            if (callBacks.GoID != null && (callBacks.GoID(bluetoothDevice) ? 72 : 52) != 52) {
                int latest = state;
                // common plus (latest | 0x5b) equals latest + 0x5b, so with state 10 counter
                // becomes 101.
                int common = latest & 0x5b;
                int combined = -(-(latest ^ 0x5b | common));
                int step = (common & combined) + (combined | common);
                counter = step % 128;
                int flag = step % 2 == 0 ? 32 : 4;
                callBacks.GoID.cancelConnection(bluetoothDevice);
                if (flag != 4) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int latest = counter;
            // (latest ^ 0x6e) + ((latest & 0x6e) << 1) is latest + 110; minus 1 gives latest +
            // 109, and an even result returns below.
            int step = (latest ^ 0x6e) + ((latest & 0x6e) << 1) - 1;
            state = step % 128;
            if ((step % 2 != 0 ? 41 : 0) != 41) {
                return;
            }
            try {
                int trap = 39 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
        int latest = state;
        // Reached only when the provider accepted the device; state + 69 modulo 128 goes to
        // counter.
        int common = latest & 0x45;
        int step = common + (latest ^ 0x45 | common);
        counter = step % 128;
        int stepParity = step % 2;
    }

    @Override
    public final void onCharacteristicReadRequest(BluetoothDevice bluetoothDevice, int requestId, int offset,
            BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        int current = state;
        int common = current & 0x4d;
        // ~-x equals x - 1, so the whole expression reduces to state + 77.
        int next = ((current ^ 0x4d | common) << 1) - ~-((current | 0x4d) & ~common) - 1;
        counter = next % 128;
        int parity = next % 2;
        try {
            // Same acceptance check and rejection path as onConnectionStateChange.
            if (!this.commandProvider.GoID(bluetoothDevice)) {
                throw new CommandProvider.CommandStreamBusy(CommandProvider.values(-1111297126, (short) 22, 5,
                        -1481061235, (byte) -97).intern());
            }
        } catch (CommandProvider.CommandStreamBusy e) {
            NFCIdentificationEngagementService.isActivated(decode("").intern());
            getEndDate callBacks = this.values;
            if (callBacks.GoID != null && (callBacks.GoID(bluetoothDevice) ? 84 : 73) != 73) {
                int step = counter + 22 - 1;
                state = step % 128;
                int stepParity = step % 2;
                callBacks.GoID.cancelConnection(bluetoothDevice);
                int latest = counter;
                // ((latest | 8) << 1) - (latest ^ 8) is latest + 8, and ~d + 2d is d - 1, so state
                // becomes counter + 7.
                int doubled = ((latest | 8) << 1) - (latest ^ 8);
                int adjusted = ~doubled + ((doubled & ~0) << 1);
                state = adjusted % 128;
                int adjustedParity = adjusted % 2;
            }
            int latest = state;
            int both = latest & 0x35;
            int doubled = (latest ^ 0x35 | both) << 1;
            int negated = -((latest | 0x35) & ~both);
            // doubled plus negated equals state + 53 (0x35), written to counter before returning.
            int step = ((doubled | negated) << 1) - (negated ^ doubled);
            counter = step % 128;
            int stepParity = step % 2;
            return;
        }
        int latest = state;
        int both = latest & 0x5d;
        // On the accepted path counter becomes state + 93 (0x5d) modulo 128.
        int step = ((latest ^ 0x5d | both) << 1) - ~-((latest | 0x5d) & ~both) - 1;
        counter = step % 128;
        int stepParity = step % 2;
    }

    @Override
    public final void onDescriptorReadRequest(BluetoothDevice bluetoothDevice, int requestId, int offset,
            BluetoothGattDescriptor bluetoothGattDescriptor) {
        int current = state;
        int diff = current ^ 0x23;
        int doubled = (current & 0x23 | diff) << 1;
        int negated = -diff;
        // doubled is twice (state | 0x23) and negated is -(state ^ 0x23), so next is state + 35.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        counter = next % 128;
        int parity = next % 2;
        int zero = 0;
        try {
            if (!this.commandProvider.GoID(bluetoothDevice)) {
                throw new CommandProvider.CommandStreamBusy(CommandProvider.values(-1111297126, (short) 22, 5,
                        -1481061235, (byte) -97).intern());
            }
        } catch (CommandProvider.CommandStreamBusy e) {
            NFCIdentificationEngagementService.isActivated(decode("").intern());
            getEndDate callBacks = this.values;
            // The ternary yields 0, and the cancel runs, only when callBacks.GoID(device) is true.
            if (callBacks.GoID != null && (callBacks.GoID(bluetoothDevice) ? 0 : 1) == 0) {
                int latest = state;
                int common = latest & 0xb;
                int combined = latest ^ 0xb | common;
                int step = (common & combined) + (combined | common);
                counter = step % 128;
                // Both parities cancel the connection; the parity only decides what happens after
                // the cancel.
                if ((step % 2 == 0 ? 0 : 1) != 0) {
                    callBacks.GoID.cancelConnection(bluetoothDevice);
                } else {
                    callBacks.GoID.cancelConnection(bluetoothDevice);
                    try {
                        int trap = 94 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int latest = state;
            int doubledSum = (latest ^ 0x11 | latest & 0x11) << 1;
            int negatedXor = -(~latest & 0x11 | latest & ~0x11);
            // XOR plus shifted AND is ordinary addition, giving state + 17.
            int step = (doubledSum ^ negatedXor) + ((negatedXor & doubledSum) << 1);
            counter = step % 128;
            int stepParity = step % 2;
            return;
        }
        int latest = counter;
        int latestDiff = latest ^ 0x51;
        // Twice (latest | 0x51) minus (latest ^ 0x51) is counter + 81, which goes to state.
        int step = ((latest & 0x51 | latestDiff) << 1) - latestDiff;
        state = step % 128;
        if ((step % 2 == 0 ? 1 : zero) != 1) {
            try {
                ((InvalidIdentity) null).superHashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public final void onCharacteristicWriteRequest(BluetoothDevice bluetoothDevice, int requestId,
            BluetoothGattCharacteristic bluetoothGattCharacteristic, boolean preparedWrite, boolean responseNeeded,
            int offset, byte[] value) {
        int current = counter;
        // XOR plus doubled AND adds 0x6b, so state becomes counter + 107 modulo 128.
        int next = (current ^ 0x6b) + ((current & 0x6b) << 1);
        state = next % 128;
        int parity = next % 2;
        try {
            if (!this.commandProvider.GoID(bluetoothDevice)) {
                throw new CommandProvider.CommandStreamBusy(CommandProvider.values(-1111297126, (short) 22, 5,
                        -1481061235, (byte) -97).intern());
            }
        } catch (CommandProvider.CommandStreamBusy e) {
            NFCIdentificationEngagementService.isActivated(decode("").intern());
            getEndDate callBacks = this.values;
            if (callBacks.GoID != null && (callBacks.GoID(bluetoothDevice) ? 0 : 1) != 1) {
                int latest = counter;
                // ((latest | 0x61) << 1) - (latest ^ 0x61) is latest + 97; its parity is taken
                // before cancelConnection runs.
                int step = ((latest | 0x61) << 1) - (latest ^ 0x61);
                state = step % 128;
                int odd = step % 2 != 0 ? 1 : 0;
                callBacks.GoID.cancelConnection(bluetoothDevice);
                if (odd == 1) {
                    try {
                        int trap = 65 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // With counter at 20, state becomes 117.
            int step = counter + 97;
            state = step % 128;
            int stepParity = step % 2;
            return;
        }
        int latest = counter;
        // counter + 49 (0x31) sets state on the accepted path.
        int step = (latest ^ 0x31) + ((latest & 0x31) << 1);
        state = step % 128;
        if ((step % 2 != 0 ? 50 : 78) != 78) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public final void onDescriptorWriteRequest(BluetoothDevice bluetoothDevice, int requestId,
            BluetoothGattDescriptor bluetoothGattDescriptor, boolean preparedWrite, boolean responseNeeded,
            int offset, byte[] value) {
        int current = counter;
        // doubled is twice (counter | 0x6f) and negated is -(counter ^ 0x6f); their sum is counter
        // + 111.
        int doubled = (current ^ 0x6f | current & 0x6f) << 1;
        int negated = -(~current & 0x6f | current & ~0x6f);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        state = next % 128;
        int parity = next % 2;
        try {
            if (!this.commandProvider.GoID(bluetoothDevice)) {
                throw new CommandProvider.CommandStreamBusy(CommandProvider.values(-1111297126, (short) 22, 5,
                        -1481061235, (byte) -97).intern());
            }
        } catch (CommandProvider.CommandStreamBusy e) {
            NFCIdentificationEngagementService.isActivated(decode("").intern());
            getEndDate callBacks = this.values;
            if (callBacks.GoID != null && (callBacks.GoID(bluetoothDevice) ? 70 : 87) != 87) {
                int latest = counter;
                // Same reduction as above with 0x73, so state becomes counter + 115.
                int step = ((latest | 0x73) << 1) - (latest ^ 0x73);
                state = step % 128;
                int flag = step % 2 != 0 ? 35 : 31;
                callBacks.GoID.cancelConnection(bluetoothDevice);
                if (flag != 31) {
                    try {
                        ((InvalidIdentity) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int latest = state;
            int diff = latest ^ 0x37;
            int carry = (latest & 0x37) << 1;
            // Twice (diff | carry) minus (carry ^ diff) equals diff + carry, which rebuilds state
            // + 55.
            int step = ((diff | carry) << 1) - (carry ^ diff);
            counter = step % 128;
            int stepParity = step % 2;
            return;
        }
        int latest = state;
        int common = latest & 0x1d;
        // Reduces to state + 29 on the accepted path.
        int step = ((latest ^ 0x1d | common) << 1) - ((latest | 0x1d) & ~common);
        counter = step % 128;
        int stepParity = step % 2;
    }

    @Override
    public final void onExecuteWrite(BluetoothDevice bluetoothDevice, int requestId, boolean execute) {
        int current = counter;
        int common = current & 0x4d;
        // Same reduction as in onCharacteristicReadRequest, here counter + 77 stored in state.
        int next = ((current ^ 0x4d | common) << 1) - ~-((current | 0x4d) & ~common) - 1;
        state = next % 128;
        int parity = next % 2;
        try {
            if (!this.commandProvider.GoID(bluetoothDevice)) {
                throw new CommandProvider.CommandStreamBusy(CommandProvider.values(-1111297126, (short) 22, 5,
                        -1481061235, (byte) -97).intern());
            }
        } catch (CommandProvider.CommandStreamBusy e) {
            NFCIdentificationEngagementService.isActivated(decode("").intern());
            getEndDate callBacks = this.values;
            // GoID is read once into result; the cancel runs only when result is true.
            if (callBacks.GoID != null) {
                boolean result = callBacks.GoID(bluetoothDevice);
                int zero = 0;
                if ((result ? 0 : 65) != 65) {
                    // counter + 122 - 1 is counter + 121.
                    int step = counter + 122 - 1;
                    state = step % 128;
                    int flag = step % 2 != 0 ? 1 : zero;
                    callBacks.GoID.cancelConnection(bluetoothDevice);
                    if (flag != 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
            }
            int latest = counter;
            int both = latest & 0x43;
            int either = (latest | 0x43) & ~both;
            int carry = -(-(both << 1));
            // either is counter ^ 0x43 and carry is twice their AND, so step is counter + 67.
            int step = (either ^ carry) + ((either & carry) << 1);
            state = step % 128;
            int stepParity = step % 2;
            return;
        }
        int latest = counter;
        int doubled = ((latest | 0x18) << 1) - (latest ^ 0x18);
        // doubled | 0xffffffff is -1, so step is doubled - 1, which is counter + 23.
        int step = (doubled & ~0) + (doubled | 0xffffffff);
        state = step % 128;
        int stepParity = step % 2;
    }

    @Override
    public final void values(ApduCommandProcessor.StopReason stopReason, getFormattedEndBeginDates getformattedendbegindates) {
        // sum plus (sum | -1) is sum - 1, so counter becomes state + 91; with state 36 that gives
        // 127.
        int sum = state + 92;
        int next = (sum & ~0) + (sum | 0xffffffff);
        counter = next % 128;
        int parity = next % 2;
        getformattedendbegindates.stop(valueOf);
        int current = counter;
        // (a & b) + (a | b) equals a + b, so state becomes counter + 105.
        int step = (current & 0x69) + (current | 0x69);
        state = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Returns getCategory's hashCode result, reached through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
