/*
 * Runs the holder side of an NFC engagement by binding a message service and answering the
 * reader's APDUs. valueOf(callback) binds NFCIdentificationEngagementMessageService and stores the
 * callback, and values() undoes both. The ServiceConnection registers this object as the service's
 * message handler. Each incoming APDU reaches valueOf(byte[], j): a SELECT AID clears the current
 * verifier, a consent command picks a P2P session or BLE transport and stores a Verifier, and a
 * second recognised header passes that stored verifier to the callback. The verifier, service and
 * callback fields are shared between these paths, and the P2P reply arrives later on an Rx
 * subscriber.
 */
package com.fennevio.androidsdk.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.utils.InternetConnectionHelper;
import com.fennevio.androidsdk.goid.verification.ConnectionType;

import rx.Subscriber;

public class HolderEvent extends ReaderConsentListener {
    // Branch counters; the parity of their sums selects between the normal and the failing paths
    private static int counterA = 1;
    private static int counterB;
    // Key for the encoded string constants
    private static int[] cipherKey = {};

    private Context context;
    /**
     * Supplies the Rx stream whose digest items carry the P2P session string used in
     * requestP2pSession.
     */
    private final MobileSecurityObject securityObject;
    /**
     * Set and cleared only through assignNfcService by the ServiceConnection; null while unbound.
     */
    private com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService nfcService;
    private InternetConnectionHelper connectionHelper;
    /**
     * Provides the scheduler that the P2P session request is subscribed on.
     */
    private getVerificationCode verificationCodeSource;
    /**
     * Set once a consent command has been accepted, cleared on SELECT AID and on teardown; the
     * second APDU header is honoured only while it is non-null.
     */
    private com.fennevio.androidsdk.goid.models.Verifier verifier;
    /**
     * Stored by valueOf(callback) and nulled by values(); notifyEngagementDenial calls it without
     * a null check, so it must be set before the matching APDU arrives.
     */
    private onEngagementDenial engagementCallback;
    /**
     * Passed to VerificationLogger alongside the CITIZEN role on every consent command.
     */
    private connecting connecting;
    /**
     * Decides which transports handleConsent may use: ALL and P2P allow a P2P session, ALL and BLE
     * allow BLE.
     */
    private com.fennevio.androidsdk.goid.TransportType transportType;

    /**
     * Only stores its arguments; nothing is bound until valueOf(callback) runs.
     */
    HolderEvent(Context context, MobileSecurityObject securityObject,
                InternetConnectionHelper connectionHelper, getVerificationCode verificationCodeSource,
                connecting connecting, com.fennevio.androidsdk.goid.TransportType transportType) {
        this.context = context;
        this.securityObject = securityObject;
        this.connectionHelper = connectionHelper;
        this.verificationCodeSource = verificationCodeSource;
        this.connecting = connecting;
        this.transportType = transportType;
    }

    /**
     * Starts an engagement by logging, binding the NFC message service with BIND_AUTO_CREATE, and
     * then storing the callback; the handler is registered later, in onServiceConnected, once the
     * binder arrives.
     */
    @Override
    public final void valueOf(onEngagementDenial callback) {
        TransferStatus.AdvertisementParams(decrypt(new int[]{}, 13 - MotionEvent.axisFromString("")).intern(),
                decrypt(new int[]{}, 12 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
        context.bindService(new Intent(context,
                com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
        engagementCallback = callback;
        int i = counterB + 45;
        counterA = i % 128;
    }

    /**
     * Ends an engagement: the callback and verifier are cleared before unbinding, so a late APDU
     * finds no stale verifier to report.
     */
    @Override
    public final void values() {
        int i = counterA + 51;
        counterB = i % 128;
        TransferStatus.AdvertisementParams(decrypt(new int[]{}, 14 - View.MeasureSpec.getSize(0)).intern(),
                decrypt(new int[]{}, TextUtils.getTrimmedLength("") + 12).intern());
        engagementCallback = null;
        clearVerifier();
        this.context.unbindService(serviceConnection);
        int j = counterA + 99;
        counterB = j % 128;
    }

    /**
     * Connection to the NFCIdentificationEngagementMessageService, bound in
     * {@link #valueOf(onEngagementDenial)}
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        private static int connectionStateA;
        private static int connectionStateB = 1;
        // Key for the decoder below; unlike the outer decrypt it uses this array rather than
        // cipherKey.
        private static int[] connectionKey = {};

        // Decodes an encoded string constant
        private static String decrypt(int[] data, int length) {
            // The work state lives in static fields of setTransferProtocol, so every decode holds
            // that class's lock to keep concurrent calls from mixing blocks.
            synchronized (setTransferProtocol.getServiceType) {
                char[] block = new char[4];
                char[] out = new char[data.length << 1];
                int[] key = (int[]) connectionKey.clone();
                setTransferProtocol.values = 0;
                // Each pass consumes two ints, that is one 64-bit block, and emits four chars;
                // when the index passes the input, the first length chars are returned.
                while (true) {
                    int index = setTransferProtocol.values;
                    if (index >= data.length) {
                        return new String(out, 0, length);
                    }
                    // Splits the two input ints into four 16-bit chars, then rebuilds them as the
                    // left (valueOf_2) and right (AdvertisementParams) halves.
                    block[0] = (char) (data[index] >> 16);
                    block[1] = (char) data[index];
                    block[2] = (char) (data[index + 1] >> 16);
                    index++;
                    block[3] = (char) data[index];
                    setTransferProtocol.valueOf_2 = (block[0] << 16) + block[1];
                    setTransferProtocol.AdvertisementParams = (block[2] << 16) + block[3];
                    setTransferProtocol.valueOf(key);
                    // Sixteen Feistel rounds: the left half is XORed with a round key, passed
                    // through setTransferProtocol.valueOf, mixed into the right half, and the
                    // halves swap.
                    for (int round = 0; round < 16; round++) {
                        setTransferProtocol.AdvertisementParams = setTransferProtocol.valueOf(setTransferProtocol.valueOf_2 ^= key[round])
                                ^ setTransferProtocol.AdvertisementParams;
                        int left = setTransferProtocol.valueOf_2;
                        setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                        setTransferProtocol.AdvertisementParams = left;
                    }
                    // Undoes the last swap and whitens both halves with key[16] and key[17].
                    int left = setTransferProtocol.valueOf_2;
                    setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                    setTransferProtocol.AdvertisementParams = left;
                    setTransferProtocol.AdvertisementParams = left ^ key[16];
                    setTransferProtocol.valueOf_2 ^= key[17];
                    int high = setTransferProtocol.valueOf_2;
                    block[0] = (char) (high >>> 16);
                    block[1] = (char) high;
                    int low = setTransferProtocol.AdvertisementParams;
                    block[2] = (char) (low >>> 16);
                    block[3] = (char) low;
                    setTransferProtocol.valueOf(key);
                    int position = setTransferProtocol.values;
                    // Output position is twice the input index, so input ints 0 and 1 fill chars 0
                    // to 3 and ints 2 and 3 fill chars 4 to 7.
                    out[position << 1] = block[0];
                    out[(position << 1) + 1] = block[1];
                    out[(position << 1) + 2] = block[2];
                    out[(position << 1) + 3] = block[3];
                    setTransferProtocol.values = position + 2;
                }
            }
        }

        // Casts the binder to the service's own binder type to reach the service instance, stores
        // it, and registers this HolderEvent as its message handler so reader APDUs are routed
        // here.
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            int i = connectionStateA + 75;
            connectionStateB = i % 128;
            com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService.getServiceType binder = (com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService.getServiceType) iBinder;
            assignNfcService(HolderEvent.this, binder.AdvertisementParams());
            nfcServiceOf(HolderEvent.this).setNfcServiceMessageHandler(HolderEvent.this);
            TransferStatus.AdvertisementParams(decrypt(new int[]{},
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14).intern(),
                    decrypt(new int[]{}, 24 - TextUtils.lastIndexOf("", '0')).intern());
            int j = connectionStateB + 101;
            connectionStateA = j % 128;
            if (j % 2 == 0) {
                return;
            }
            int unused = 4 / 0;
        }

        // Unregisters the handler before dropping the stored service reference; nfcServiceOf must
        // still return the service at that point.
        @Override
        public final void onServiceDisconnected(ComponentName serviceName) {
            int i = connectionStateB + 13;
            connectionStateA = i % 128;
            if (i % 2 != 0) {
                nfcServiceOf(HolderEvent.this).setNfcServiceMessageHandler(null);
                assignNfcService(HolderEvent.this, null);
                int unused = 50 / 0;
            } else {
                nfcServiceOf(HolderEvent.this).setNfcServiceMessageHandler(null);
                assignNfcService(HolderEvent.this, null);
            }
            int j = connectionStateB + 33;
            connectionStateA = j % 128;
        }
    };

    /**
     * Static setter that lets the anonymous ServiceConnection write the outer nfcService field.
     */
    private static com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService assignNfcService(HolderEvent event,
            com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService service) {
        int i = counterB + 31;
        counterA = i % 128;
        event.nfcService = service;
        if (i % 2 != 0) {
            return service;
        }
        throw null;
    }

    /**
     * Static getter paired with assignNfcService; it reads the field without checks, so it returns
     * null when no service is connected.
     */
    private static com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService nfcServiceOf(HolderEvent event) {
        int counter = counterB;
        counterA = (counter + 23) % 128;
        com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService service = event.nfcService;
        counterA = (counter + 79) % 128;
        return service;
    }

    /**
     * Lets the P2P subscriber reach the private setVerifier, which logs the verifier and stores
     * it.
     */
    private static void applyVerifier(HolderEvent event, com.fennevio.androidsdk.goid.models.Verifier verifier) {
        int i = counterA + 33;
        counterB = i % 128;
        event.setVerifier(verifier);
        if (i % 2 != 0) {
            int unused = 74 / 0;
        }
    }

    /**
     * Answers one reader APDU. The return value is the immediate reply; null means the reply is
     * sent later through j. Each branch parses the APDU again with ApduCommand.parse.
     */
    @Override
    final byte[] valueOf(byte[] apdu, ReaderConsentListener.AdvertisementParams j) {
        float minVolume = AudioTrack.getMinVolume();
        TransferStatus.AdvertisementParams(decrypt(new int[]{}, 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                String.format(decrypt(new int[]{}, TextUtils.indexOf("", '0', 0) + 23).intern(), HexUtils.toHex(apdu)));
        // A new SELECT AID starts a fresh exchange, so any verifier from an earlier consent is
        // dropped.
        if (ApduCommand.parse(apdu).isSelectAid()) {
            int i = counterA + 13;
            counterB = i % 128;
            if (i % 2 == 0) {
                clearVerifier();
                return ReaderConsentListener.AdvertisementParams;
            }
            clearVerifier();
            throw null;
        }
        // HexUtils.toHex of a 4-byte header yields 8 hex chars; Color.green(0) is 0, so the
        // decoded header to compare against is also 8 chars long.
        if (HexUtils.toHex(ApduCommand.parse(apdu).getHeader()).equals(decrypt(new int[]{}, 8 - Color.green(0)).intern())) {
            // Consent handling may answer asynchronously through j, which is why this branch
            // returns null instead of a byte array.
            handleConsent(new onReaderDenial(ApduCommand.parse(apdu).getData()).values(), j);
            return null;
        }
        // Requires a stored verifier, so this command is acted on only after a consent command has
        // set one.
        if (HexUtils.toHex(ApduCommand.parse(apdu).getHeader())
                .equals(decrypt(new int[]{}, 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()) && verifier != null) {
            int i = counterB + 55;
            counterA = i % 128;
            if (i % 2 != 0) {
                notifyEngagementDenial();
                return ReaderConsentListener.AdvertisementParams;
            }
            notifyEngagementDenial();
            throw null;
        }
        // Fallback reply for any APDU that matches none of the branches above.
        return ReaderConsentListener.getServiceUUID;
    }

    /**
     * Chooses the transport for an accepted consent. With internet and the k.getServiceUUID()
     * flag, ALL or P2P leads to a P2P session; otherwise, with the k.values() flag, BLE or ALL
     * leads to BLE. Example: transportType ALL with no connection skips the first block and uses
     * BLE if k.values() holds.
     */
    private void handleConsent(onReaderConsent k, ReaderConsentListener.AdvertisementParams j) {
        int i = counterB + 43;
        counterA = i % 128;
        if (i % 2 != 0) {
            // Both log calls run before any transport decision, so a failed consent is still
            // logged with role and engagement type.
            VerificationLogger.values(VerificationLogger.VerificationRole.CITIZEN, this.connecting);
            VerificationLogger.values(VerificationLogger.EngagementType.NFC, k.AdvertisementParams());
            if (connectionHelper.isConnected() && k.getServiceUUID()) {
                int i3 = counterB + 33;
                counterA = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                com.fennevio.androidsdk.goid.TransportType transport = this.transportType;
                // ALL prefers P2P whenever the first block is entered, and it returns before the
                // BLE check is reached.
                if (transport == com.fennevio.androidsdk.goid.TransportType.ALL) {
                    requestP2pSession(j, k.AdvertisementParams());
                    return;
                }
                int i4 = counterA + 105;
                counterB = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                if (transport == com.fennevio.androidsdk.goid.TransportType.P2P) {
                    requestP2pSession(j, k.AdvertisementParams());
                    return;
                }
            }
            // Also reached when P2P was allowed by the flags but transportType is BLE, so BLE acts
            // as the fallback.
            if (k.values()) {
                int i3 = counterA + 93;
                counterB = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                com.fennevio.androidsdk.goid.TransportType transport = this.transportType;
                if (transport == com.fennevio.androidsdk.goid.TransportType.BLE
                        || transport == com.fennevio.androidsdk.goid.TransportType.ALL) {
                    sendBleConsent(j, k.AdvertisementParams());
                    return;
                }
            }
            // No usable transport: records a timeout status, logs it, and answers with the generic
            // getServiceUUID response.
            TransferStatus.setTimeout(decrypt(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 47).intern());
            VerificationLogger.getServiceType();
            j.sendApdu(ReaderConsentListener.getServiceUUID);
            return;
        }
        VerificationLogger.values(VerificationLogger.VerificationRole.CITIZEN, this.connecting);
        VerificationLogger.values(VerificationLogger.EngagementType.NFC, k.AdvertisementParams());
        connectionHelper.isConnected();
        throw null;
    }

    /**
     * Logs the stored verifier and hands it to the engagement callback; the caller has already
     * checked that verifier is non-null.
     */
    private void notifyEngagementDenial() {
        TransferStatus.AdvertisementParams(decrypt(new int[]{}, 14 - KeyEvent.getDeadChar(0, 0)).intern(),
                new StringBuilder()
                .append(decrypt(new int[]{}, Color.blue(0) + 26).intern()).append(verifier.toString()).toString());
        engagementCallback.values(verifier);
        int i = counterA + 47;
        counterB = i % 128;
    }

    /**
     * Asks for a P2P session and returns without waiting; the APDU reply goes out later through j,
     * from onNext or onError.
     */
    private void requestP2pSession(ReaderConsentListener.AdvertisementParams j, com.fennevio.androidsdk.goid.models.VerifierLicence.Role role) {
        VerificationLogger.getServiceType(ConnectionType.Type.P2P_SESSION);
        // A new toDataItem is passed to the security object, and the resulting stream runs on the
        // scheduler from verificationCodeSource.
        securityObject.getServiceType(new toDataItem()).subscribeOn(verificationCodeSource.getServiceType()).subscribe(new Subscriber() {
            private static short[] encodedShorts;
            private static int stateA = 1;
            private static int charOffset = -1655113219;
            private static int stateB;
            private static int lengthOffset = 42;
            private static byte[] encodedBytes = {};
            private static int indexOffset = -1553247279;

            // Turns the session string in the digest item into a p2pSession ConnectionType and a
            // Verifier holding the reader's role, sends the session APDU, and then stores the
            // verifier.
            private void processDigest(getDigestAlgorithm b) {
                String session = b.valueOf;
                VerificationLogger.getServiceType(session);
                ConnectionType p2pSession = ConnectionType.p2pSession(session);
                com.fennevio.androidsdk.goid.models.Verifier sessionVerifier = new com.fennevio.androidsdk.goid.models.Verifier(null,
                        new com.fennevio.androidsdk.goid.models.VerifierLicence(role), p2pSession);
                // The reply combines the encoded session from onReaderDenial.values with the
                // AdvertisementParams status bytes.
                j.sendApdu(ReaderConsentListener.valueOf(onReaderDenial.values(session),
                        new byte[][]{ReaderConsentListener.AdvertisementParams}));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                TransferStatus.AdvertisementParams(decode((short) ((elapsedCpuTime < 0L ? -1
                        : elapsedCpuTime == 0L ? 0 : 1) - 1), TextUtils.getOffsetBefore("", 0) + 1655113297,
                        -43 - Color.red(0), (byte) View.getDefaultSize(0, 0),
                        ImageFormat.getBitsPerPixel(0) + 1553247280).intern(),
                        new StringBuilder()
                        .append(decode((short) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 1655113318,
                        -43 - Gravity.getAbsoluteGravity(0, 0), (byte) (android.os.Process.getGidForName("") + 1),
                        1553247293 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())
                        .append(b.valueOf).toString());
                // The verifier is stored only after the reply has been sent, so a verifier is
                // present only for sessions whose response went out.
                applyVerifier(HolderEvent.this, sessionVerifier);
                int i = stateA + 109;
                stateB = i % 128;
                if (i % 2 == 0) {
                    return;
                }
                throw null;
            }

            // On a stream failure, logs the throwable's message and answers the reader with the
            // ReaderConsentListener.values response, so the reader still gets a reply.
            @Override
            public final void onError(Throwable throwable) {
                int i = stateA + 95;
                stateB = i % 128;
                TransferStatus.valueOf(decode((short) (ViewConfiguration.getEdgeSlop() >> 16),
                        1655113297 - View.resolveSize(0, 0), -43 - Color.argb(0, 0, 0, 0),
                        (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        1553247278 - ExpandableListView.getPackedPositionChild(0L)).intern(), throwable.getMessage());
                VerificationLogger.getServiceType();
                j.sendApdu(ReaderConsentListener.values);
                int i2 = stateB + 57;
                stateA = i2 % 128;
            }

            // Assumes every emitted item is a getDigestAlgorithm; any other type fails the cast.
            @Override
            public final void onNext(Object o) {
                int i = stateA + 43;
                stateB = i % 128;
                processDigest((getDigestAlgorithm) o);
                int i2 = stateB + 71;
                stateA = i2 % 128;
            }

            // Decodes an encoded string constant
            private static String decode(short shift, int firstChar, int length, byte mask, int startIndex) {
                String result;
                synchronized (getDeviceMode.AdvertisementParams) {
                    StringBuilder builder = new StringBuilder();
                    // The length argument is offset by lengthOffset: with length -43 and
                    // lengthOffset 42, count is -1, which means the real count is read from the
                    // table at indexOffset + startIndex.
                    int offset = lengthOffset;
                    int count = length + offset;
                    boolean lengthFromTable = count == -1;
                    if (lengthFromTable) {
                        byte[] bytes = encodedBytes;
                        if (bytes != null) {
                            count = (byte) (bytes[indexOffset + startIndex] + offset);
                        } else {
                            count = (short) (encodedShorts[indexOffset + startIndex] + offset);
                        }
                    }
                    if (count > 0) {
                        // The table is read backwards, starting at the last entry this string uses
                        // and moving one slot earlier for each char.
                        getDeviceMode.getServiceUUID = startIndex + count - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                        // The first char comes from firstChar plus charOffset; each later char is
                        // the previous char plus the table entry after adding shift and XORing
                        // with mask.
                        builder.append(getDeviceMode.values = (char) (firstChar + charOffset));
                        getDeviceMode.valueOf = getDeviceMode.values;
                        getDeviceMode.getServiceType = 1;
                        while (getDeviceMode.getServiceType < count) {
                            byte[] bytes = encodedBytes;
                            if (bytes != null) {
                                // encodedBytes is used when present; otherwise encodedShorts
                                // supplies 16-bit entries with the same delta rule.
                                byte value = bytes[getDeviceMode.getServiceUUID--];
                                getDeviceMode.values = (char) (getDeviceMode.valueOf + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = encodedShorts[getDeviceMode.getServiceUUID--];
                                getDeviceMode.values = (char) (getDeviceMode.valueOf + ((short) (value + shift) ^ mask));
                            }
                            builder.append(getDeviceMode.values);
                            getDeviceMode.valueOf = getDeviceMode.values;
                            getDeviceMode.getServiceType++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }

            // Does nothing beyond the counter update; the reply was already sent in onNext or
            // onError.
            @Override
            public final void onCompleted() {
                int i = stateB + 117;
                stateA = i % 128;
            }
        });
        int i = counterA + 29;
        counterB = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Records BLE as the connection type, stores a Verifier with the reader's role, and answers at
     * once with the BLE payload from onReaderDenial.valueOf() plus the AdvertisementParams status.
     */
    private void sendBleConsent(ReaderConsentListener.AdvertisementParams j, com.fennevio.androidsdk.goid.models.VerifierLicence.Role role) {
        VerificationLogger.getServiceType(ConnectionType.Type.BLE);
        setVerifier(new com.fennevio.androidsdk.goid.models.Verifier(null, new com.fennevio.androidsdk.goid.models.VerifierLicence(role), ConnectionType.ble()));
        j.sendApdu(ReaderConsentListener.valueOf(onReaderDenial.valueOf(), new byte[][]{ReaderConsentListener.AdvertisementParams}));
        int i = counterB + 93;
        counterA = i % 128;
    }

    /**
     * Calls toString on the argument for the log line, so a null verifier fails here; use
     * clearVerifier to reset.
     */
    private void setVerifier(com.fennevio.androidsdk.goid.models.Verifier verifier) {
        TransferStatus.AdvertisementParams(decrypt(new int[]{}, (android.os.Process.myPid() >> 22) + 14).intern(),
                new StringBuilder()
                .append(decrypt(new int[]{}, 25 - TextUtils.getTrimmedLength("")).intern()).append(verifier.toString()).toString());
        this.verifier = verifier;
        int i = counterB + 15;
        counterA = i % 128;
    }

    /**
     * The only path that nulls verifier; it is used on SELECT AID and in values().
     */
    private void clearVerifier() {
        int i = counterB + 111;
        counterA = i % 128;
        verifier = null;
        if (i % 2 == 0) {
            int unused = 52 / 0;
        }
    }

    // Decodes an encoded string constant
    private static String decrypt(int[] data, int length) {
        // Same cipher as the ServiceConnection decoder, but keyed from cipherKey; it shares the
        // setTransferProtocol state and lock with that decoder.
        synchronized (setTransferProtocol.getServiceType) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // The key is cloned because setTransferProtocol.valueOf(key) is handed the array
            // before and after each block, which keeps the shared cipherKey array itself out of
            // that call.
            int[] key = (int[]) cipherKey.clone();
            setTransferProtocol.values = 0;
            while (true) {
                // For a data array of 4 ints, the loop runs twice (index 0, then 2) and fills 8
                // chars, of which the first length are returned.
                int index = setTransferProtocol.values;
                if (index >= data.length) {
                    return new String(out, 0, length);
                }
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                index++;
                block[3] = (char) data[index];
                // Left and right 32-bit halves are rebuilt from the 16-bit chars just split out of
                // the two input ints.
                setTransferProtocol.valueOf_2 = (block[0] << 16) + block[1];
                setTransferProtocol.AdvertisementParams = (block[2] << 16) + block[3];
                setTransferProtocol.valueOf(key);
                // Sixteen rounds, each using key[0] to key[15] in order; key[16] and key[17] are
                // kept for the final whitening.
                for (int round = 0; round < 16; round++) {
                    setTransferProtocol.AdvertisementParams = setTransferProtocol.valueOf(setTransferProtocol.valueOf_2 ^= key[round])
                            ^ setTransferProtocol.AdvertisementParams;
                    int left = setTransferProtocol.valueOf_2;
                    setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                    setTransferProtocol.AdvertisementParams = left;
                }
                int left = setTransferProtocol.valueOf_2;
                setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                setTransferProtocol.AdvertisementParams = left;
                // Output whitening: the right half takes key[16] and the left half takes key[17],
                // after the last round's swap has been undone.
                setTransferProtocol.AdvertisementParams = left ^ key[16];
                setTransferProtocol.valueOf_2 ^= key[17];
                int high = setTransferProtocol.valueOf_2;
                block[0] = (char) (high >>> 16);
                block[1] = (char) high;
                int low = setTransferProtocol.AdvertisementParams;
                block[2] = (char) (low >>> 16);
                block[3] = (char) low;
                setTransferProtocol.valueOf(key);
                int position = setTransferProtocol.values;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                // Advances by two input ints, matching the two ints read at the top of the loop.
                setTransferProtocol.values = position + 2;
            }
        }
    }
}
