/*
 * Abstract base for advertisementData implementations, plus shared byte constants and helpers. The
 * static initializer first sets seed, then decodes four byte arrays through decrypt and
 * getCertificate.valueOf. The factory method builds a HolderEvent, and valueOf joins byte arrays.
 * Subclasses map an input byte array to an output array and may send APDUs through the
 * AdvertisementParams callback.
 */
package com.fennevio.androidsdk.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fennevio.androidsdk.goid.utils.InternetConnectionHelper;

import java.util.Arrays;

public abstract class ReaderConsentListener implements advertisementData {
	public interface AdvertisementParams {
		void sendApdu(byte[] arg1);
	}

	private static int modCounter = 1;
	private static long seed;
	private static int modIndex;
	static final byte[] AdvertisementParams;
	static final byte[] getServiceUUID;
	public static final byte[] getServiceType;
	static final byte[] values;

	static {
		// This must run before any decrypt call, because decrypt reads seed and seed would
		// otherwise still be 0.
		getServiceUUID();
		ViewConfiguration.getTouchSlop();
		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		// Each constant is decrypted to a string, then turned into bytes by
		// getCertificate.valueOf; the final fields are assigned only here.
		AdvertisementParams = getCertificate.valueOf(decrypt("", packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)).intern());
		getServiceUUID = getCertificate.valueOf(decrypt("", ViewConfiguration.getFadingEdgeLength() >> 16).intern());
		getServiceType = getCertificate.valueOf(decrypt("", android.os.Process.myTid() >> 22).intern());
		values = getCertificate.valueOf(decrypt("", View.resolveSize(0, 0)).intern());
		int next = modCounter + 53;
		modIndex = next % 128;
		if(next % 2 != 0) {
			int[] missing = null;
			int length = missing.length;
		}
	}

	/**
	 * Returns the HolderEvent through the advertisementData interface, so callers depend only on
	 * that contract.
	 */
	public static advertisementData AdvertisementParams(Context context, MobileSecurityObject api, InternetConnectionHelper helper, getVerificationCode verificationCode, connecting connecting, com.fennevio.androidsdk.goid.TransportType transportType) {
		HolderEvent event = new HolderEvent(context, api, helper, verificationCode, connecting, transportType);
		int next = modCounter + 113;
		modIndex = next % 128;
		int parity = next % 2;
		return event;
	}

	// XORs each character after the 4-char header with the header and the seed.
	private static String decrypt(String source, int key) {
		char[] input = source != null ? source.toCharArray() : null;
		// The loop position lives in static fields of getVerificationParams, so this lock keeps
		// concurrent calls from sharing it.
		synchronized(getVerificationParams.valueOf) {
			char[] chars = getVerificationParams.values(seed, input, key);
			getVerificationParams.values = 4;
			while(true) {
				int index = getVerificationParams.values;
				if(index >= chars.length) {
					return new String(chars, 4, chars.length - 4);
				}

				getVerificationParams.getServiceType = index - 4;
				int current = getVerificationParams.values;
				// Example: at index 6 the character is XORed with chars[2] and with 2 times seed,
				// and only the low 16 bits are kept.
				chars[current] = (char)(int)(chars[current] ^ chars[current % 4] ^ getVerificationParams.getServiceType * seed);
				getVerificationParams.values++;
			}
		}
	}

	/**
	 * Only rest[0] is appended, so at least one extra array is required; for example, 3 bytes plus
	 * 2 bytes give a 5-byte array, with first followed by rest[0].
	 */
	static byte[] valueOf(byte[] first, byte[]... rest) {
		int length = first.length;
		for(int i = 0; i <= 0; ++i) {
			int next = modCounter + 65;
			modIndex = next % 128;
			int parity = next % 2;
			length += rest[0].length;
		}

		byte[] joined = Arrays.copyOf(first, length);
		int offset = first.length;
		int i = 0;
		while(i <= 0) {
			byte[] part = rest[0];
			System.arraycopy(part, 0, joined, offset, part.length);
			++i;
			int next = modCounter + 77;
			modIndex = next % 128;
			int parity = next % 2;
		}

		return joined;
	}

	public abstract byte[] valueOf(byte[] arg1, AdvertisementParams arg2);

	static void getServiceUUID() {
		ReaderConsentListener.seed = 8406574872227495432L;
	}
}
