/*
 * Answers smart-card commands that an NFC reader sends to this device, acting as the citizen side
 * of an identity engagement. valueOf binds to the NFC engagement message service and stores the
 * listener. The service connection then registers this object as the service's message handler.
 * stop parses each command: a SELECT AID resets state; one header carries an invitation code that
 * starts either a P2P session request or a BLE engagement; a second header hands the stored
 * Verifier to the listener. GoID clears the listener and verifier and unbinds, so it must follow a
 * valueOf.
 */
package com.fennevio.androidsdk.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.fennevio.androidsdk.goid.TransportType;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.models.Verifier;
import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.goid.utils.InternetConnectionHelper;
import com.fennevio.androidsdk.goid.verification.ConnectionType;

import rx.Subscriber;

public class GoIDEnvironments extends environmentFromCode {
    static int stateIndex = 1;
    static int nextStateIndex;
    private static long decodeKey = 5774085083378497529L;

    // Decodes an obfuscated string literal; the first char is the per-string seed.
    private static String decodeString(String string) {
        Object source = string;
        stateIndex = (nextStateIndex + 15) % 128;
        if (stateIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (string != null) {
            source = string.toCharArray();
            nextStateIndex = (stateIndex + 29) % 128;
        }
        char[] chars = (char[]) source;
        char seed = chars[0];
        char[] decodeChars = new char[chars.length - 1];
        for (int charIndex = 1; charIndex < chars.length; charIndex++) {
            // The multiply binds tighter than the XORs, and the whole int/long result is narrowed
            // by the char cast, so only the low 16 bits of decodeKey affect each output char. The
            // output is one char shorter than the input.
            decodeChars[charIndex - 1] = (char) (chars[charIndex] ^ charIndex * seed ^ decodeKey);
        }
        return new String(decodeChars);
    }

    private Context context;
    private final fromId activationClient;
    private InternetConnectionHelper connectionHelper;
    private getType schedulerProvider;
    private NFCIdentificationEngagementMessageService engagementMessageService;
    private TransportType transportType;
    com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService nfcService;
    /**
     * Stored by valueOf and cleared by GoID; stop reads it when the handover command arrives.
     */
    private SelectEnvironmentException verifierListener;
    /**
     * Written in three places: cleared on SELECT AID, set directly on the BLE path, and set
     * through setVerifier when a P2P session arrives. The handover branch of stop reads it.
     */
    Verifier verifier;

    /**
     * One connection object is kept per instance because unbindService must receive the same
     * ServiceConnection that was passed to bindService.
     */
    private ServiceConnection serviceConnection = new NfcServiceConnection(this);

    /**
     * Only stores collaborators; nothing is bound until valueOf runs.
     */
    GoIDEnvironments(Context context,
                     fromId activationClient,
                     InternetConnectionHelper connectionHelper,
                     getType schedulerProvider,
                     NFCIdentificationEngagementMessageService engagementMessageService,
                     TransportType transportType) {
        this.context = context;
        this.activationClient = activationClient;
        this.connectionHelper = connectionHelper;
        this.schedulerProvider = schedulerProvider;
        this.engagementMessageService = engagementMessageService;
        this.transportType = transportType;
    }

    /**
     * Lets NfcServiceConnection write the nfcService field from its callbacks.
     */
    private static void setNfcService(GoIDEnvironments environments,
            com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService service) {
        nextStateIndex = (stateIndex + 113) % 128;
        environments.nfcService = service;
        stateIndex = (nextStateIndex + 65) % 128;
    }

    /**
     * Read by NfcServiceConnection to register or unregister the message handler on the bound
     * service.
     */
    private static com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService getNfcService(
            GoIDEnvironments environments) {
        stateIndex = (nextStateIndex + 55) % 128;
        com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService service = environments.nfcService;
        nextStateIndex = (stateIndex + 59) % 128;
        if (nextStateIndex % 2 != 0) {
            ((GoIDEnvironments) null).hashCode();
        }
        return service;
    }

    /**
     * Called from VidSubscriber.onNext once a P2P session id has arrived, so the handover command
     * can later find the verifier. Both branches assign the same value.
     */
    private static void setVerifier(GoIDEnvironments environments, Verifier verifier) {
        nextStateIndex = (stateIndex + 79) % 128;
        if (nextStateIndex % 2 != 0) {
            decodeString("").intern();
            decodeString("").intern();
            NFCIdentificationEngagementService.activate();
            environments.verifier = verifier;
            int length = ((Object[]) null).length;
        } else {
            decodeString("").intern();
            decodeString("").intern();
            NFCIdentificationEngagementService.activate();
            environments.verifier = verifier;
        }
        nextStateIndex = (stateIndex + 81) % 128;
    }

    @Override
    public final void valueOf(SelectEnvironmentException verifierListener) {
        decodeString("").intern();
        decodeString("").intern();
        NFCIdentificationEngagementService.activate();
        // BIND_AUTO_CREATE starts the service if needed. nfcService stays null until
        // onServiceConnected runs later, so binding is asynchronous.
        context.bindService(new Intent(context,
                com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService.class),
                this.serviceConnection, Context.BIND_AUTO_CREATE);
        this.verifierListener = verifierListener;
        stateIndex = (nextStateIndex + 119) % 128;
        if (stateIndex % 2 != 0) {
            return;
        }
        ((GoIDEnvironments) null).hashCode();
    }

    @Override
    public final void GoID() {
        nextStateIndex = (stateIndex + 33) % 128;
        if (nextStateIndex % 2 == 0) {
            decodeString("").intern();
            decodeString("").intern();
            NFCIdentificationEngagementService.activate();
            // The listener and verifier are cleared before unbinding. unbindService throws
            // IllegalArgumentException if this connection is not bound, which is why GoID must be
            // preceded by valueOf.
            this.verifierListener = null;
            this.verifier = null;
            this.context.unbindService(this.serviceConnection);
        } else {
            decodeString("").intern();
            decodeString("").intern();
            NFCIdentificationEngagementService.activate();
            this.verifierListener = null;
            this.verifier = null;
            this.context.unbindService(this.serviceConnection);
            ((GoIDEnvironments) null).hashCode();
        }
        stateIndex = (nextStateIndex + 3) % 128;
        if (stateIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    final byte[] stop(byte[] apdu, environmentFromCode.stop apduCallback) {
        stateIndex = (nextStateIndex + 33) % 128;
        if (stateIndex % 2 == 0) {
            Object[] logArgs = new Object[1];

            decodeString("").intern();
            decodeString("").intern();
            logArgs[1] = HexUtils.toHex(apdu);
            NFCIdentificationEngagementService.activate();
        } else {
            decodeString("").intern();
            decodeString("").intern();
            HexUtils.toHex(apdu);
            NFCIdentificationEngagementService.activate();
        }
        // A fresh SELECT AID drops any verifier from an earlier exchange and answers with the
        // setPingTimeout constant, the same bytes used as the positive reply elsewhere.
        if (ApduCommand.parse(apdu).isSelectAid()) {
            this.verifier = null;
            byte[] okResponse = environmentFromCode.setPingTimeout;
            stateIndex = (nextStateIndex + 45) % 128;
            return okResponse;
        }
        // The command header is compared as a hex string, so letter case and byte order must match
        // the decoded constant exactly.
        if (HexUtils.toHex(ApduCommand.parse(apdu).getHeader())
                .equals(decodeString("").intern())) {
            // The command data is parsed into validateCodeFormat, and three of its fields build
            // the InvitationCode that decides which transport path is tried.
            validateCodeFormat codeFormat = new validateCodeFormat(ApduCommand.parse(apdu).getData());
            InvitationCode invitationCode = new InvitationCode(codeFormat.setPingTimeout, codeFormat.values, codeFormat.stop);
            VerificationLogger.valueOf(VerificationLogger.VerificationRole.CITIZEN, this.engagementMessageService);
            VerificationLogger.valueOf(VerificationLogger.EngagementType.NFC, invitationCode.GoID);
            boolean handled = false;
            // The P2P path needs both a network connection and invitationCode.valueOf() returning
            // true; if either fails, control falls through to the BLE check.
            if (this.connectionHelper.isConnected()) {
                nextStateIndex = (stateIndex + 25) % 128;
                boolean valid = invitationCode.valueOf();
                if (nextStateIndex % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (valid) {
                    stateIndex = (nextStateIndex + 59) % 128;
                    if (stateIndex % 2 == 0) {
                        int trap = 23 / 0;
                    }
                    boolean p2pAllowed;
                    // The P2P path is taken when transportType is ALL or P2P; BLE alone does not
                    // permit it.
                    if (this.transportType == TransportType.ALL) {
                        p2pAllowed = true;
                    } else {
                        nextStateIndex = (stateIndex + 45) % 128;
                        if (nextStateIndex % 2 != 0) {
                            ((GoIDEnvironments) null).hashCode();
                        }
                        p2pAllowed = this.transportType == TransportType.P2P;
                    }
                    if (p2pAllowed) {
                        VerifierLicence.Role role = invitationCode.GoID;
                        VerificationLogger.stop(ConnectionType.Type.P2P_SESSION);
                        // The session request runs on the scheduler from schedulerProvider.stop().
                        // VidSubscriber sends the reader's reply asynchronously, which is why this
                        // branch returns null.
                        this.activationClient.stop(new getVid()).subscribeOn(this.schedulerProvider.stop())
                                .subscribe(new VidSubscriber(this, apduCallback, role));
                        stateIndex = (nextStateIndex + 87) % 128;
                        handled = true;
                    }
                }
            }
            // BLE is tried only when P2P was not taken. Example: transport P2P while offline skips
            // P2P, then P2P is neither BLE nor ALL, so bleAllowed is false and the failure reply
            // is sent.
            if (!handled && invitationCode.setPingTimeout()) {
                stateIndex = (nextStateIndex + 63) % 128;
                TransportType transport = this.transportType;
                boolean bleAllowed = true;
                if (transport != TransportType.BLE) {
                    nextStateIndex = (stateIndex + 71) % 128;
                    bleAllowed = transport == TransportType.ALL;
                }
                if (bleAllowed) {
                    VerifierLicence.Role role = invitationCode.GoID;
                    VerificationLogger.stop(ConnectionType.Type.BLE);
                    // A BLE verifier carries no session id; only the role from the invitation code
                    // and a BLE connection type.
                    Verifier bleVerifier = new Verifier(null, new VerifierLicence(role), ConnectionType.ble());
                    decodeString("").intern();
                    decodeString("").intern();
                    NFCIdentificationEngagementService.activate();
                    this.verifier = bleVerifier;
                    // The reply is the validateCodeFormat.values() payload followed by the
                    // setPingTimeout constant, combined by environmentFromCode.values.
                    apduCallback.sendApdu(environmentFromCode.values(validateCodeFormat.values(),
                            new byte[][]{environmentFromCode.setPingTimeout}));
                    stateIndex = (nextStateIndex + 117) % 128;
                    handled = true;
                }
            }
            // Reached when neither transport path applied. The reader gets the GoID failure bytes
            // through the callback rather than as a return value.
            if (!handled) {
                NFCIdentificationEngagementService.getInfo(decodeString("").intern());
                VerificationLogger.values();
                apduCallback.sendApdu(environmentFromCode.GoID);
                nextStateIndex = (stateIndex + 31) % 128;
            }
            nextStateIndex = (stateIndex + 25) % 128;
            // Every outcome of the invitation branch has already replied through apduCallback or
            // will reply from VidSubscriber.
            return null;
        }
        // The handover command succeeds only if an earlier invitation set a verifier; otherwise it
        // drops to the failure reply below.
        if (HexUtils.toHex(ApduCommand.parse(apdu).getHeader())
                .equals(decodeString("").intern())) {
            stateIndex = (nextStateIndex + 35) % 128;
            if (this.verifier != null) {
                nextStateIndex = (stateIndex + 45) % 128;
                byte[] okResponse;
                if (nextStateIndex % 2 == 0) {
                    decodeString("").intern();
                    decodeString("").intern();
                    NFCIdentificationEngagementService.activate();
                    // The listener receives the stored verifier, and the reader gets the
                    // setPingTimeout bytes as acknowledgement.
                    this.verifierListener.setPingTimeout(this.verifier);
                    okResponse = environmentFromCode.setPingTimeout;
                } else {
                    decodeString("").intern();
                    decodeString("").intern();
                    NFCIdentificationEngagementService.activate();
                    this.verifierListener.setPingTimeout(this.verifier);
                    okResponse = environmentFromCode.setPingTimeout;
                    ((GoIDEnvironments) null).hashCode();
                }
                return okResponse;
            }
        }

        // Any other command, or a handover with no verifier, gets the GoID failure bytes.
        byte[] failResponse = environmentFromCode.GoID;
        stateIndex = (nextStateIndex + 109) % 128;
        if (stateIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return failResponse;
    }

    /**
     * Bridges Android's bind callbacks back to the owning GoIDEnvironments through the stored
     * back-reference.
     */
    private static final class NfcServiceConnection implements ServiceConnection {
        private static int callIndex;
        private static int callCounter = 1;
        private static char[] encodedChars = {};
        private static long decodeSeed = -1307019206215016290L;
        private GoIDEnvironments environments;

        NfcServiceConnection(GoIDEnvironments environments) {
            this.environments = environments;
        }

        // Decodes a slice of the encoded char table.
        private static String decodeString(int length, char key, int offset) {
            char[] chars = new char[length];
            // The conditional is 8 while index is below length and 72 afterwards, so the loop is
            // an ordinary index < length loop over the slice starting at offset.
            for (int index = 0; (index < length ? 8 : 72) != 72; index++) {
                callCounter = (callIndex + 49) % 128;
                // Each table char is XORed with index times decodeSeed and with key, then narrowed
                // to 16 bits by the cast.
                chars[index] = (char) (encodedChars[offset + index] ^ index * decodeSeed ^ key);
            }
            String result = new String(chars);
            callCounter = (callIndex + 119) % 128;
            return result;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            callIndex = (callCounter + 109) % 128;
            // The cast assumes the service returns its own binder type. Its this$0 field holds the
            // service instance itself, which is stored and given this GoIDEnvironments as its
            // message handler.
            com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService.setPingTimeout serviceBinder =
                    (com.fennevio.androidsdk.goid.identification.nfc.NFCIdentificationEngagementMessageService.setPingTimeout) iBinder;
            setNfcService(environments, serviceBinder.this$0);
            getNfcService(environments).setNfcServiceMessageHandler(environments);

            decodeString(14, (char) 0, 0).intern();
            decodeString(25, (char) 0, 14).intern();
            NFCIdentificationEngagementService.activate();
            callCounter = (callIndex + 95) % 128;
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            callCounter = (callIndex + 51) % 128;
            if (callCounter % 2 != 0) {
                // The handler is unregistered before the reference is cleared, because
                // getNfcService must still return the service for the call to reach it.
                getNfcService(environments).setNfcServiceMessageHandler(null);
                setNfcService(environments, null);
            } else {
                getNfcService(environments).setNfcServiceMessageHandler(null);
                setNfcService(environments, null);
                ((NfcServiceConnection) null).hashCode();
            }
            callCounter = (callIndex + 83) % 128;
            if (callCounter % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    /**
     * Receives the result of the P2P session request started in stop and sends the reader its
     * delayed reply.
     */
    private static final class VidSubscriber extends Subscriber {
        private static int callCounter = 1;
        private static long decodeKey = 7350138544216189341L;
        private static int callIndex;
        private GoIDEnvironments environments;
        private environmentFromCode.stop apduCallback;
        private VerifierLicence.Role role;

        VidSubscriber(GoIDEnvironments environments, environmentFromCode.stop apduCallback, VerifierLicence.Role role) {
            this.environments = environments;
            this.apduCallback = apduCallback;
            this.role = role;
        }

        // Decodes an obfuscated string literal; the first char is the per-string seed.
        private static String decodeString(String string) {
            Object source = string;
            if (string != null) {
                callIndex = (callCounter + 105) % 128;
                source = string.toCharArray();
                callIndex = (callCounter + 67) % 128;
            }
            char[] chars = (char[]) source;
            char seed = chars[0];
            char[] decodeChars = new char[chars.length - 1];
            for (int charIndex = 1; charIndex < chars.length; charIndex++) {
                decodeChars[charIndex - 1] = (char) (chars[charIndex] ^ charIndex * seed ^ decodeKey);
            }
            String result = new String(decodeChars);
            callIndex = (callCounter + 117) % 128;
            if (callIndex % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }

        /**
         * Nothing to do on completion; onNext or onError has already replied to the reader.
         */
        @Override
        public final void onCompleted() {
            callCounter = (callIndex + 41) % 128;
        }

        @Override
        public final void onError(Throwable throwable) {
            // On a failed session request, the error is logged and the reader still gets the
            // environmentFromCode.values bytes, so the exchange does not hang waiting for a reply.
            callCounter = (callIndex + 101) % 128;
            decodeString("").intern();
            throwable.getMessage();
            NFCIdentificationEngagementService.isActivated();
            VerificationLogger.values();
            apduCallback.sendApdu(environmentFromCode.values);
            callIndex = (callCounter + 63) % 128;
        }

        @Override
        public final void onNext(Object sessionInfo) {
            // The emitted item is cast to getProfilePicture, and its values field is used as the
            // session id for logging, the connection type and the reply.
            String sessionId = ((getProfilePicture) sessionInfo).values;
            VerificationLogger.GoID(sessionId);
            ConnectionType connectionType = ConnectionType.p2pSession(sessionId);
            Verifier sessionVerifier = new Verifier(null, new VerifierLicence(role), connectionType);
            // The reply encodes the session id through validateCodeFormat.stop and appends the
            // setPingTimeout constant, mirroring the BLE reply in stop.
            apduCallback.sendApdu(environmentFromCode.values(validateCodeFormat.stop(sessionId),
                    new byte[][]{environmentFromCode.setPingTimeout}));
            decodeString("").intern();
            decodeString("").intern();
            NFCIdentificationEngagementService.activate();
            // The verifier is stored only after the reply is sent, and later handover commands
            // read it from the outer instance.
            setVerifier(environments, sessionVerifier);
            callCounter = (callIndex + 29) % 128;
        }
    }
}
