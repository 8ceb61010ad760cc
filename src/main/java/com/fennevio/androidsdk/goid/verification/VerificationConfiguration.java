/*
 * Holds one verifier session's settings: the licence, a GoID and the Activity, plus an RSSI value,
 * a release mode and the chosen transports. The static factories build every instance. otp() sets
 * up a peer-to-peer OTP connection and marks the configuration activated. create() reads a
 * transport bit mask and builds a BLE connection type only when the BLE bit is set. The GoID and
 * the BLE parameters come from static accessors that are looked up by name at runtime. A role
 * configuration index must be set before getRoleConfiguration() is called.
 */
package com.fennevio.androidsdk.goid.verification;

import android.app.Activity;

import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.internal.getDocumentNumber;
import com.fennevio.androidsdk.internal.getNationality;
import com.fennevio.androidsdk.internal.listIdentities;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class VerificationConfiguration {
    /**
     * SYSTEM_BLE and SYSTEM_NFC are bit flags that create() tests separately, so a transport of 17
     * engages both and 0 engages neither.
     */
    public static final int SYSTEM_BLE = 1;
    public static final int SYSTEM_NFC = 16;
    public final VerifierLicence verifierLicence;
    public final long GoID;
    private final Activity activity;
    private int verifierRssi;
    private int releaseMode;
    private boolean nfcEngaged;
    private boolean bleEngaged;
    private boolean activated;
    private ConnectionType otpConnectionType;
    private ConnectionType bleConnectionType;
    /**
     * This starts at -1 from the constructor, so getRoleConfiguration() throws
     * ArrayIndexOutOfBoundsException until setRoleConfigurationIndex() stores a valid index.
     */
    int roleConfigurationIndex;
    /**
     * decode() reads these static fields on every call, so changing them changes the output of all
     * later decodes.
     */
    private static char[] alphabet = new char[]{};
    private static boolean systemStatusFlag = true;
    private static int keyOffset = 65;
    private static boolean bytesMode = true;

    // Decodes an encoded string by looking up each character, read back to front, in the alphabet table.
    private static String decode(int[] ch, String str, int mask, String enc) {
        int len;
        char[] chars;
        byte[] buffer = enc != null ? enc.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] strChars = str != null ? str.toCharArray() : null;
        char[] table = alphabet;
        int offset = keyOffset;
        // bytesMode picks the source: the ISO-8859-1 bytes of enc, offset upward by mask. The
        // other branches subtract mask instead. In every branch the output is reversed, so with a
        // length of 3, chars[0] comes from the last input element.
        if (bytesMode) {
            len = buffer.length;
            chars = new char[len];

            for(int i = 0; i < len; ++i) {
                chars[i] = (char)(table[buffer[len - 1 - i] + mask] - offset);
            }

            return new String(chars);
        } else if (!systemStatusFlag) {
            len = ch.length;
            chars = new char[len];

            for(int i = 0; i < len; ++i) {
                chars[i] = (char)(table[ch[len - 1 - i] - mask] - offset);
            }

            return new String(chars);
        } else {
            len = strChars.length;
            chars = new char[len];

            for(int i = 0; i < len; ++i) {
                chars[i] = (char)(table[strChars[len - 1 - i] - mask] - offset);
            }

            return new String(chars);
        }
    }

    private VerificationConfiguration(VerifierLicence verifierLicence, long GoID, Activity activity, int rssi, int releaseMode) {
        // A value of -1 means no role configuration has been chosen yet.
        this.roleConfigurationIndex = -1;
        this.verifierLicence = verifierLicence;
        this.GoID = GoID;
        this.activity = activity;
        this.verifierRssi = rssi;
        this.releaseMode = releaseMode;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public int getVerifierRssi() {
        return this.verifierRssi;
    }

    public void setVerifierRssi(int rssi) {
        this.verifierRssi = rssi;
    }

    public int getPreferredReleaseMode() {
        return this.releaseMode;
    }

    public void setPreferredReleaseMode(int mode) {
        this.releaseMode = mode;
    }

    public boolean hasNfcEngagement() {
        return this.nfcEngaged;
    }

    public boolean hasBleEngagement() {
        return this.bleEngaged;
    }

    public ConnectionType getBleConnectionType() {
        ConnectionType cType = this.bleConnectionType;
        return cType;
    }

    public ConnectionType getOtpConnectionType() {
        ConnectionType cType = this.otpConnectionType;
        return cType;
    }

    public static VerificationConfiguration otp(VerifierLicence verifierLicence, Activity activity, String pi, long ui) {
        // This delegates to the five-argument overload, with getDocumentNumber.getInfo as the RSSI
        // value.
        VerificationConfiguration verificationConfiguration = otp(verifierLicence, activity, pi, ui, getDocumentNumber.getInfo);
        return verificationConfiguration;
    }

    public static VerificationConfiguration otp(VerifierLicence verifierLicence, Activity activity, String pi, long ui, int rssi) {
        // The GoID comes from a reflective accessor call and is unboxed from Long.
        long goID = (Long) invokeLicenceAccessor("setPingTimeout", verifierLicence);
        // OTP configurations always pass 8 as the release mode, while create() lets the caller
        // choose it.
        VerificationConfiguration verificationConfiguration = new VerificationConfiguration(verifierLicence, goID, activity, rssi, 8);
        // pi is lowercased with the default locale before the OTP connection type is built.
        ConnectionType connectionType = ConnectionType.p2pOTP(pi.toLowerCase(), ui);
        verificationConfiguration.otpConnectionType = connectionType;
        // Only otp() sets activated, so stop() returns false for configurations built by create().
        verificationConfiguration.activated = true;
        return verificationConfiguration;
    }

    public static VerificationConfiguration create(VerifierLicence verifierLicence, Activity activity, int transport) {
        int rssi = getDocumentNumber.getInfo;
        return create(verifierLicence, activity, transport, rssi, 8);
    }

    public static VerificationConfiguration create(VerifierLicence verifierLicence, Activity activity, int transport, int rssi, int releaseMode) {
        long goID = (Long) invokeLicenceAccessor("setPingTimeout", verifierLicence);
        VerificationConfiguration verificationConfiguration = new VerificationConfiguration(verifierLicence, goID, activity, rssi, releaseMode);
        // Each bit is tested on its own. For transport 16, only NFC is engaged and
        // bleConnectionType stays null.
        boolean shouldEngageNfc = (transport & 16) == 16;
        if (shouldEngageNfc) {
            verificationConfiguration.nfcEngaged = true;
        }

        boolean bleService = (transport & 1) == 1;
        if (bleService) {
            verificationConfiguration.bleEngaged = true;
            // Each BLE parameter comes from a separate accessor call, chosen by the method name
            // string.
            String deviceName = (String) invokeLicenceAccessor("values", verifierLicence);
            Range rssiRange = (Range) invokeLicenceAccessor("", verifierLicence);
            AdvertisingMode mode = (AdvertisingMode) invokeLicenceAccessor("valueOf", verifierLicence);
            AdvertisingPower tx = (AdvertisingPower) invokeLicenceAccessor("stop", verifierLicence);
            int nationality = getNationality.stop();
            ConnectionType connectionType = ConnectionType.ble(deviceName, rssiRange, nationality, mode, tx);
            verificationConfiguration.bleConnectionType = connectionType;
        }

        return verificationConfiguration;
    }

    // Reflectively calls a static licence accessor; failures surface as the underlying cause.
    private static Object invokeLicenceAccessor(String methodName, VerifierLicence verifierLicence) {
        // The target class comes from listIdentities.values(). The method must take a single
        // VerifierLicence and is invoked with a null receiver.
        try {
            return ((Class<?>) listIdentities.values(55, (char) 0, 4600))
                    .getMethod(methodName, VerifierLicence.class).invoke(null, verifierLicence);
        } catch (Throwable e) {
            // Reflection wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown when present, and otherwise the reflection error itself.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void setRoleConfigurationIndex(int index) {
        this.roleConfigurationIndex = index;
    }

    public Object getRoleConfiguration() {
        // The index must be between 0 and the array length minus 1.
        Object roleConfiguration = this.verifierLicence.getRoleConfigurations()[this.roleConfigurationIndex];
        return roleConfiguration;
    }

    public final boolean stop() {
        // This only reads the activated flag and does not change any state.
        boolean isActivated = this.activated;
        return isActivated;
    }

    @Override
    public String toString() {
        // The string is built from decode() labels, each interned, joined with the NFC, BLE and
        // activated flags, then the presence of each connection type, the role configurations and
        // the index.
        String separator = decode(null, null, 127, "").intern();
        boolean flag = this.nfcEngaged;
        String text = "" + separator + flag + decode(null, null, 127, "").intern() + this.bleEngaged
                + decode(null, null, 127, "").intern() + this.activated
                + decode(null, null, 127, "").intern() + decode(null, null, 127, "").intern();
        // flag is reused here to record whether a BLE connection type exists.
        if (this.getBleConnectionType() != null) {
            flag = true;
        } else {
            flag = false;
        }

        text = text + flag + decode(null, null, 127, "").intern();
        if (this.getOtpConnectionType() != null) {
            flag = true;
        } else {
            flag = false;
        }

        text = text + flag;
        separator = decode(null, null, 127, "").intern();
        Object[] roleConfigurations = this.verifierLicence.getRoleConfigurations();
        // Arrays.toString prints "null" for a null array and lists the elements otherwise.
        String result = text + separator + decode(null, null, 127, "").intern() + Arrays.toString(roleConfigurations);
        separator = decode(null, null, 127, "").intern();
        int index = this.roleConfigurationIndex;
        result = result + separator + index;
        return result;
    }
}
