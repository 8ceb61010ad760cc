/*
 * Stops a running reader scan as a single reactive operation and signals completion to its
 * subscriber. setPingTimeout first registers itself with NFCIdentificationEngagementService. It
 * then takes the ReaderConnectionController from the wrapper and calls stopScanning only if a scan
 * is running. Both branches end in NFCIdentificationEngagementService.activate followed by one
 * onNext(null) and onCompleted. decode builds strings from the static table and mask, and its
 * results are interned and not kept.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysApiWrapper;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider;

import rx.Subscriber;

class InvalidAppIdException extends onCreate<Void> {
	private static char[] table = {};
	private static int counterA = 1;
	private static int counterB;
	/**
	 * Used by decode as a long, so each XOR is computed in 64 bits before being narrowed to int
	 * and then char.
	 */
	private static long mask = -1294607005215058947L;

	InvalidAppIdException(final MobileKeysProvider mobileKeysProvider) {
		super(mobileKeysProvider);
	}

	// Decodes an obfuscated string from the character table.
	private static String decode(final int start, final int length, final char key) {
		final int n = counterB + 99;
		int n2 = n % 128;
		counterA = n2;
		final char[] array;
		int index;
		if (n % 2 == 0) {
			array = new char[length];
			index = 1;
		}
		else {
			array = new char[length];
			index = 0;
		}
		n2 += 31;
		counterB = n2 % 128;
		final int n3 = n2 % 2;
		while (index < length) {
			final int n4 = counterA + 33;
			counterB = n4 % 128;
			if (n4 % 2 != 0) {
				array[index] = (char) (int) (table[start >> index] / (index & mask) % key);
				index += 94;
				continue;
			}
			// Each char is table[start + index] XOR index * mask XOR key, keeping the low 16 bits;
			// for index 0 the mask term is 0, so the char is table[start] ^ key.
			array[index] = (char) (int) (table[start + index] ^ index * mask ^ key);
			index++;
		}
		return new String(array);
	}

	@Override
	public final void setPingTimeout(final MobileKeysApiWrapper mobileKeysApiWrapper, final Subscriber<? super Void> subscriber) {
		final int state = counterB;
		// sum equals state + 49, since x ^ y plus twice x & y is x + y.
		final int sum = (state ^ 0x31) + ((state & 0x31) << 1);
		counterA = sum % 128;
		final int n = sum % 2;
		NFCIdentificationEngagementService.setPingTimeout(this);
		final ReaderConnectionController readerConnectionController = mobileKeysApiWrapper.values.getReaderConnectionController();
		// Calling stopScanning is skipped when no scan is running, so the operation still
		// completes without touching the controller.
		if (!readerConnectionController.isScanning()) {
			decode(38, 37, '\0').intern();
			NFCIdentificationEngagementService.activate();
			final int state2 = counterB;
			final int n2 = state2 & 0x7;
			final int n3 = n2 + (state2 ^ 0x7 | n2);
			counterA = n3 % 128;
			final int n4 = n3 % 2;
		}
		else {
			final int state2 = counterB;
			final int n2 = ((state2 | 0x14) << 1) - (state2 ^ 0x14);
			// n2 is state2 + 20 and this step subtracts 1, so n3 is state2 + 19; an even n3
			// decodes 83 chars, an odd one 38, and both branches stop the scan first.
			final int n3 = ((n2 | 0xFFFFFFFF) << 1) - ~n2;
			counterA = n3 % 128;
			String s;
			if (n3 % 2 == 0) {
				readerConnectionController.stopScanning();
				s = decode(0, 83, '\0');
			}
			else {
				readerConnectionController.stopScanning();
				s = decode(0, 38, '\0');
			}
			s.intern();
			NFCIdentificationEngagementService.activate();
		}
		// Both branches reach this point, so the subscriber always gets one null item and then
		// completion, null being the only value a Void item can hold.
		subscriber.onNext(null);
		subscriber.onCompleted();
		final int state2 = counterB;
		final int n2 = state2 & 0x7;
		final int n3 = (state2 | 0x7) & ~n2;
		final int n4 = -(-(n2 << 1));
		// n5 again reduces to state2 + 7, and its parity decides whether the method returns here.
		final int n5 = (n3 & n4) + (n3 | n4);
		counterA = n5 % 128;
		if (n5 % 2 == 0) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable t) {
				throw t;
			}
		}
	}
}
