/*
 * Builds the primary GATT service that a caller requests for a given service UUID, with five
 * characteristics of fixed properties. Five characteristic UUIDs and one descriptor UUID sit in
 * static fields, each filled once in the static initializer by decryptString. initTables has to
 * run before those decryptString calls, because decryptString reads decodeBase, charOffset,
 * indexOffset and the encoded tables. decryptString keeps its cursor and its last character in
 * static fields of getDeviceMode, and it holds a lock on getDeviceMode.AdvertisementParams while
 * it runs. AdvertisementParams then only assembles new objects from the UUIDs already set.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class GoIDDefault implements beginEngagement {
    /**
     * Each call builds a new service and new characteristic objects, so two returned services
     * share no state. The characteristics are added in a fixed order, first to fifth, and that is
     * the order they hold within the service.
     */
    @Override
    public final BluetoothGattService AdvertisementParams(UUID goIDServiceUuid) {
        BluetoothGattService service = new BluetoothGattService(goIDServiceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);

        BluetoothGattCharacteristic characteristic1 = createFirstCharacteristic();
        service.addCharacteristic(characteristic1);

        BluetoothGattCharacteristic characteristic2 = createSecondCharacteristic();
        service.addCharacteristic(characteristic2);

        BluetoothGattCharacteristic characteristic3 = createThirdCharacteristic();
        service.addCharacteristic(characteristic3);

        BluetoothGattCharacteristic characteristic4 = createFourthCharacteristic();
        service.addCharacteristic(characteristic4);

        BluetoothGattCharacteristic characteristic5 = createFifthCharacteristic();
        service.addCharacteristic(characteristic5);
        return service;
    }
    /**
     * Accepts writes that get a response only; it has no notify or read property and no
     * descriptor.
     */
    private static BluetoothGattCharacteristic createFirstCharacteristic() {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(firstUuid, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        // The write type is set to signed here, while the other writable characteristics keep the
        // default type.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_SIGNED);
        return characteristic;
    }
    /**
     * Accepts writes without response and can notify, so it carries a descriptor for notification
     * state.
     */
    private static BluetoothGattCharacteristic createSecondCharacteristic() {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(secondUuid, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                       BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);


        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        
        // Each characteristic gets its own descriptor instance, even though all of them share
        // descriptorUuid. The value is preset to the notifications-enabled value before the
        // descriptor is attached.
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(descriptorUuid, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        characteristic.addDescriptor(descriptor);

        return characteristic;
    }

    /**
     * Accepts writes without response and has no notify property, yet it still gets the same
     * notification descriptor as the second characteristic.
     */
    private static BluetoothGattCharacteristic createThirdCharacteristic() {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(thirdUuid, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                          BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(descriptorUuid, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        characteristic.addDescriptor(descriptor);
        return characteristic;
    }

    /**
     * Notify only, so no write type is set and the constructor default stays in place.
     */
    private static BluetoothGattCharacteristic createFourthCharacteristic() {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(fourthUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                          BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(descriptorUuid, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        characteristic.addDescriptor(descriptor);

        return characteristic;
    }

    /**
     * The only readable characteristic, with read permission alone and no descriptor.
     */
    private static BluetoothGattCharacteristic createFifthCharacteristic() {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(fifthUuid, BluetoothGattCharacteristic.PROPERTY_READ,
                          BluetoothGattCharacteristic.PERMISSION_READ);
        return characteristic;
    }

    // Decodes a string from the encoded table; the length comes from the table when intMi + decodeBase is -1.
    private static String decryptString(short shortPl, int intPl, int intMi, byte byteXo, int toDeobfuscate) {
        // The lock is needed because the cursor, the previous character and the loop counter live
        // in shared static fields of getDeviceMode, not in locals, so two concurrent calls would
        // corrupt each other.
        synchronized (getDeviceMode.AdvertisementParams) {
            StringBuilder output = new StringBuilder();
            int start = intMi + decodeBase;
            // For example, with decodeBase at 19, an intMi of -20 gives -1, so the length is read
            // from the table instead.
            boolean lengthFromTable = start == -1;
            if (lengthFromTable) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The table value plus decodeBase is cast back to byte (or short), so large
                    // sums wrap around instead of growing.
                    start = (byte) (bytes[indexOffset + toDeobfuscate] + decodeBase);
                } else {
                    start = (short) (encodedShorts[indexOffset + toDeobfuscate] + decodeBase);
                }
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (start > 0) {
                getDeviceMode.getServiceUUID = toDeobfuscate + start - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                // The first character comes from intPl + charOffset, truncated to a char; it is
                // not read from the table.
                output.append(getDeviceMode.values = (char) (intPl + charOffset));
                getDeviceMode.valueOf = getDeviceMode.values;
                getDeviceMode.getServiceType = 1;
                // The loop adds start - 1 characters, so the result has exactly start characters.
                while (getDeviceMode.getServiceType < start) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte currentElement = bytes[getDeviceMode.getServiceUUID--];
                        // Each character is the previous character plus the masked table element.
                        // This makes the values running offsets, so one wrong element shifts every
                        // character after it.
                        getDeviceMode.values = (char) (getDeviceMode.valueOf + ((byte) (currentElement + shortPl) ^ byteXo));
                    } else {
                        short currentElement = encodedShorts[getDeviceMode.getServiceUUID--];
                        getDeviceMode.values = (char) (getDeviceMode.valueOf + ((short) (currentElement + shortPl) ^ byteXo));
                    }
                    output.append(getDeviceMode.values);
                    getDeviceMode.valueOf = getDeviceMode.values;
                    getDeviceMode.getServiceType++;
                }
            }
            return output.toString();
        }
    }
    /**
     * The static block calls this before any decryptString call. Calling decryptString with these
     * fields unset would use zero offsets and a null table.
     */
    static void initTables() {
        decodeBase = 19;
        charOffset = 534889586;
        encodedBytes = new byte[]{};
        indexOffset = 1144652778;
    }
    /**
     * These are assigned once in the static block below and only read afterwards.
     */
    private static UUID firstUuid;
    private static UUID secondUuid;
    private static UUID thirdUuid;
    private static UUID fourthUuid;
    private static UUID fifthUuid;
    private static int decodeBase;
    private static int charOffset;
    private static int indexOffset;
    private static UUID descriptorUuid;
    /**
     * Only one table is used per call: encodedBytes whenever it is non-null, and encodedShorts
     * otherwise.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    static {
        // Static initialization runs top to bottom, so the tables are in place before the UUID
        // lines below.
        GoIDDefault.initTables();
        // Each argument is built from platform calls combined with fixed numbers. If the decoded
        // text is not a valid UUID, UUID.fromString throws, and the class then fails to
        // initialize.
        firstUuid = UUID.fromString(GoIDDefault.decryptString((short) (1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())), (byte) KeyEvent.getModifierMetaStateMask() - 534889536, View.MeasureSpec.getMode(0) - 20, (byte)(ViewConfiguration.getTapTimeout() >> 16), Color.rgb(0, 0, 0) - 1127875562).intern());
        secondUuid = UUID.fromString(GoIDDefault.decryptString((short)(ViewConfiguration.getScrollBarFadeDuration() >> 16), -534889538 - TextUtils.getCapsMode("", 0, 0), -21 - TextUtils.lastIndexOf("", (char) 48, 0, 0), (byte)(-16777216 - Color.rgb(0, 0, 0)), -1144652742 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
        thirdUuid = UUID.fromString(GoIDDefault.decryptString((short)(ViewConfiguration.getDoubleTapTimeout() >> 16), -534889538 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), -20 - (KeyEvent.getMaxKeyCode() >> 16), (byte)(TypedValue.complexToFloat(0) > 0 ? 1 : TypedValue.complexToFloat(0) == 0 ? 0 : -1), -1144652706 - (AudioTrack.getMinVolume() > 0 ? 1 : AudioTrack.getMinVolume() == 0 ? 0 : -1)).intern());
        fourthUuid = UUID.fromString(GoIDDefault.decryptString((short) (ExpandableListView.getPackedPositionChild(0) + 1), -534889538 + (Drawable.resolveOpacity(0, 0)), -20 - Color.alpha(0), (byte)(CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0 ? 1 : CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0 ? 0 : -1), TextUtils.indexOf("", (char) 48) - 1144652669).intern());
        fifthUuid = UUID.fromString(GoIDDefault.decryptString((short) (ViewConfiguration.getScrollDefaultDelay() >> 16), -534889538 + (TypedValue.complexToFraction(0, 0, 0) > 0 ? 1 : TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1), -20 - (PointF.length(0, 0) > 0 ? 1 : PointF.length(0, 0) == 0 ? 0 : -1), (byte) Color.argb(0, 0, 0, 0), (Color.blue(0) - 1144652634)).intern());
        descriptorUuid = UUID.fromString(GoIDDefault.decryptString((short) View.getDefaultSize(0, 0), -534889538 + (TypedValue.complexToFraction(0, 0, 0) > 0 ? 1 : TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1), View.MeasureSpec.makeMeasureSpec(0, 0) - 20, (byte) (ViewConfiguration.getTouchSlop() >> 8), -1161429814 - Color.rgb(0, 0, 0)).intern());
    }
}
