/*
 * Tries a list of credential parsers on a Seos connection and returns the first entity that one of
 * them reads, or null when none does. For each parser, values opens a session through the card
 * type with that parser's target OID and times the open and the read through VerificationLogger.
 * Session, parser and mobile-keys errors are reported through TransferStatus, and the loop moves
 * on to the next parser. The session is always handed back to the card type in a finally block.
 * The API callback is shared state: it is cleared after the first session opens, so later attempts
 * pass null.
 */
package com.fennevio.androidsdk.internal;

import android.media.AudioTrack;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.seos.access.SeosConnection;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.models.GoIdEntity;
import com.fennevio.androidsdk.goid.parsers.SeosCredentialParser;
import com.fennevio.androidsdk.goid.readers.ParserException;

import java.util.Iterator;
import java.util.List;

public final class SendSessionIdBluetoothException<T extends GoIdEntity> implements ReleaseIdentityStatus {
    /**
     * Tried in list order; the first parser whose read succeeds supplies the result.
     */
    private final List<SeosCredentialParser<? extends T>> parsers;
    private static int counterA;
    private static int counterB = 1;

    private static int charBase;
    /**
     * Added to the length argument in decode, and to a table entry when the length is read from a
     * table.
     */
    private static int lengthOffset;
    private static int indexOffset;
    private static byte[] byteTable;
    private final Oid serviceUuid;
    /**
     * Passed to the card type when a session opens. clearCallback sets it to null, so only
     * attempts up to the first successful open receive it.
     */
    private onMobileKeysApiAvailable apiCallback;
    private static short[] shortTable;
    private final CardType cardType;

    static {
        charBase = -1454743228;
        counterA = 0;
        counterB = 1;
        lengthOffset = 121;
        indexOffset = -313710318;
        byteTable = new byte[]{};
    }

    public SendSessionIdBluetoothException(final List<SeosCredentialParser<? extends T>> parsers, final onMobileKeysApiAvailable apiCallback, final CardType cardType, final Oid serviceUuid) {
        this.parsers = parsers;
        this.apiCallback = apiCallback;
        this.cardType = cardType;
        this.serviceUuid = serviceUuid;
    }

    /**
     * Drops the API callback and requests a garbage collection. Called after each successful open
     * and once more when no parser succeeds.
     */
    private void clearCallback() {
        int counter = counterA + 31;
        counterB = counter % 128;
        boolean b = counter % 2 == 0;
        this.apiCallback = null;
        System.gc();
        counter = counterB + 41;
        counterA = counter % 128;
        b = counter % 2 == 0;
    }

    @Override
    public final T values(final SeosConnection seosConnection, final MobileKeys mobileKeys) {
        final int counter = counterB + 27;
        counterA = counter % 128;
        final boolean b = counter % 2 == 0;
        // The values below are decode arguments: n2 and cpuTimeSign are the signs (-1, 0 or 1) of
        // the minimum audio volume and of elapsed CPU time, and the packed-position calls on 0L
        // give the other offsets. The decoded text is interned and logged before any parser runs.
        final short n = (short)((ViewConfiguration.getFadingEdgeLength() >> 16) + 56);
        final float minVolume = AudioTrack.getMinVolume();
        int n2;
        if (minVolume > 0.0F) {
            n2 = 1;
        } else if (minVolume == 0.0F) {
            n2 = 0;
        } else {
            n2 = -1;
        }
        final int n3 = 1454743311 - n2;
        final int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int cpuTimeSign;
        if (elapsedCpuTime < 0L) {
            cpuTimeSign = -1;
        } else if (elapsedCpuTime == 0L) {
            cpuTimeSign = 0;
        } else {
            cpuTimeSign = 1;
        }
        VerificationLogger.getAdvertisingPower(decode(n, n3, packedPositionChild - 121, (byte)(cpuTimeSign + 46), ExpandableListView.getPackedPositionGroup(0L) + 313710318).intern());
        final Iterator<SeosCredentialParser<? extends T>> iterator = this.parsers.iterator();
        while (true) {
            boolean b2;
            if (iterator.hasNext() == true) {
                b2 = true;
            }
            else {
                b2 = false;
            }
            if (b2 != true) {
                break;
            }
            final SeosCredentialParser<? extends T> seosCredentialParser = iterator.next();
            // Starts as null so that the finally block still has a value to hand back when opening
            // throws.
            Session open = null;
            T read;
            try {
                VerificationLogger.EngagementParams();
                final long currentTimeMillis = System.currentTimeMillis();
                open = this.cardType.values(mobileKeys, seosConnection, seosCredentialParser.getTargetOid(), this.apiCallback, this.serviceUuid);
                VerificationLogger.AdvertisementParams(System.currentTimeMillis() - currentTimeMillis);
                // Cleared before the read, so if this parser then fails, the next parser opens its
                // session with a null callback.
                this.clearCallback();
                final long currentTimeMillis2 = System.currentTimeMillis();
                read = seosCredentialParser.read(open);
                VerificationLogger.values(System.currentTimeMillis() - currentTimeMillis2);
            }
            catch (SessionException | ParserException ex) {
                TransferStatus.getServiceType(ex);
                continue;
            }
            catch (MobileKeysException ex2) {
                TransferStatus.getServiceType((Throwable) ex2);
                continue;
            }
            finally {
                // Runs for every attempt, failed ones included, with the opened session or null.
                this.cardType.getServiceUUID(open);
                VerificationLogger.getMdlWifiAwareOptions();
            }
            final int next = counterB + 13;
            counterA = next % 128;
            if (next % 2 != 0) {
                final int n4 = 13 / 0;
            }
            return read;
        }
        // Reached only when the list is empty or every parser failed.
        this.clearCallback();
        return null;
    }

    // Decodes an obfuscated string from the static byte or short table.
    private static String decode(short n, int value, int n2, byte b, int n3) {
        // The running character and the indices are static fields of getDeviceMode, so the whole
        // decode holds a shared lock.
        synchronized (getDeviceMode.AdvertisementParams) {
            final StringBuilder sb = new StringBuilder();
            // If the result is -1, the real length is instead read from the table at indexOffset +
            // n3, using byteTable when it is non-null and shortTable otherwise.
            int length = n2 + SendSessionIdBluetoothException.lengthOffset;
            boolean b2;
            if (length == -1) {
                b2 = true;
            }
            else {
                b2 = false;
            }
            if (b2) {
                if (SendSessionIdBluetoothException.byteTable != null) {
                    length = (byte)(SendSessionIdBluetoothException.byteTable[SendSessionIdBluetoothException.indexOffset + n3] + SendSessionIdBluetoothException.lengthOffset);
                }
                else {
                    length = (short)(SendSessionIdBluetoothException.shortTable[SendSessionIdBluetoothException.indexOffset + n3] + SendSessionIdBluetoothException.lengthOffset);
                }
            }
            if (length > 0) {
                // Table reads move downward from this index, which is one higher when the length
                // came from the table.
                getDeviceMode.getServiceUUID = n3 + length - 2 + SendSessionIdBluetoothException.indexOffset + (b2 ? 1 : 0);
                // The first character is value + charBase, and each later one is the previous
                // character plus ((entry + n) XOR b). For example, a length of 3 reads two
                // entries: the start index, then the one below it.
                sb.append(getDeviceMode.values = (char)(value + SendSessionIdBluetoothException.charBase));
                getDeviceMode.valueOf = getDeviceMode.values;
                getDeviceMode.getServiceType = 1;
                while (getDeviceMode.getServiceType < length) {
                    if (SendSessionIdBluetoothException.byteTable != null) {
                        getDeviceMode.values = (char)(getDeviceMode.valueOf + ((byte)(SendSessionIdBluetoothException.byteTable[getDeviceMode.getServiceUUID--] + n) ^ b));
                    }
                    else {
                        getDeviceMode.values = (char)(getDeviceMode.valueOf + ((short)(SendSessionIdBluetoothException.shortTable[getDeviceMode.getServiceUUID--] + n) ^ b));
                    }
                    sb.append(getDeviceMode.values);
                    getDeviceMode.valueOf = getDeviceMode.values;
                    getDeviceMode.getServiceType++;
                }
            }
            return sb.toString();
        }
    }
}
