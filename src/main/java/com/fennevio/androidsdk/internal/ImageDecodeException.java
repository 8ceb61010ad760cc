package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothDevice;

import java.util.concurrent.LinkedBlockingQueue;

final class ImageDecodeException {
	private static int counterA = 1;
	private static int counterB;
	private static char[] table = {};
	private static char key = '\u0005';
	LinkedBlockingQueue<values> queue;

	public ImageDecodeException() {
		this.queue = new LinkedBlockingQueue<values>();
	}

	// Decodes an obfuscated string pairwise against the character table.
	private static String decode(final byte shift, int length, final String source) {
		Object chars = source;
		if (source != null) {
			chars = source.toCharArray();
			final int n = counterA + 13;
			counterB = n % 128;
			final int n1 = n % 2;
		}
		final char[] input = (char[]) chars;
		final char[] table = ImageDecodeException.table;
		final char key = ImageDecodeException.key;
		final char[] array = new char[length];
		if (length % 2 != 0) {
			length--;
			array[length] = (char) (input[length] - shift);
		}
		if (length > 1) {
			int index = 0;
			while (index < length) {
				final int n2 = counterA + 107;
				int n3 = n2 % 128;
				counterB = n3;
				final char first;
				final char second;
				if (n2 % 2 != 0) {
					first = input[index];
					second = input[index * 1];
				} else {
					first = input[index];
					second = input[index + 1];
				}
				if (first == second) {
					n3 += 41;
					counterA = n3 % 128;
					final int n4 = n3 % 2;
					array[index] = (char) (first - shift);
					array[index + 1] = (char) (second - shift);
				} else {
					final int row1 = listVerifierLicences.values(first, key);
					final int col1 = listVerifierLicences.valueOf(first, key);
					final int row2 = listVerifierLicences.values(second, key);
					final int col2 = listVerifierLicences.valueOf(second, key);
					if (col1 == col2) {
						final int next1 = listVerifierLicences.stop(row1, key);
						final int next2 = listVerifierLicences.stop(row2, key);
						final int pos1 = listVerifierLicences.stop(next1, col1, key);
						final int pos2 = listVerifierLicences.stop(next2, col2, key);
						array[index] = table[pos1];
						array[index + 1] = table[pos2];
					} else if (row1 != row2) {
						final int pos1 = listVerifierLicences.stop(row1, col2, key);
						final int pos2 = listVerifierLicences.stop(row2, col1, key);
						array[index] = table[pos1];
						array[index + 1] = table[pos2];
						final int n4 = counterB + 17;
						counterA = n4 % 128;
						final int n5 = n4 % 2;
					} else {
						final int next1 = listVerifierLicences.stop(col1, key);
						final int next2 = listVerifierLicences.stop(col2, key);
						final int pos1 = listVerifierLicences.stop(row1, next1, key);
						final int pos2 = listVerifierLicences.stop(row2, next2, key);
						array[index] = table[pos1];
						array[index + 1] = table[pos2];
					}
				}
				index += 2;
				final int n4 = counterB + 83;
				counterA = n4 % 128;
				final int n5 = n4 % 2;
			}
		}
		return new String(array);
	}

	final void checkHead() {
		final int state = counterB;
		final int sum = (state & 0x30) + (state | 0x30) - 1;
		counterA = sum % 128;
		final int n = sum % 2 == 0 ? 16 : 87;
		final int zero = 0;
		head: {
			if (n != 87) {
				final boolean empty = this.queue.isEmpty();
				final int next;
				try {
					final int n1 = 74 / 0;
					next = !empty ? 26 : 74;
				} catch (Throwable t) {
					throw t;
				}
				if (next != 26) {
					break head;
				}
			} else if (this.queue.isEmpty()) {
				break head;
			}
			final values entry = this.queue.peek();
			if (!entry.checker.stop()) {
				final int current = counterA;
				final int n2 = (current ^ 0x4D) + ((current & 0x4D) << 1);
				counterB = n2 % 128;
				final int n3 = n2 % 2;
				NFCIdentificationEngagementService.listVerifierLicences(decode((byte) 28, 38,
						"")
						.intern());
				entry.connector.stop(entry.device);
				final int state2 = counterB;
				final int n4 = state2 & 0x71;
				final int n5 = n4 - ~-(-(state2 ^ 0x71 | n4)) - 1;
				counterA = n5 % 128;
				final int n6 = n5 % 2;
			}
		}
		final int state2 = counterB;
		final int n2 = state2 & 0xD;
		final int n3 = n2 + (state2 ^ 0xD | n2);
		counterA = n3 % 128;
		if ((n3 % 2 != 0 ? 1 : zero) != 1) {
			try {
				final int length = ((Object[]) null).length;
				return;
			} catch (Throwable t) {
				throw t;
			}
		}
	}

	public interface GoID {
		boolean stop();
	}

	public interface valueOf {
		void stop(final BluetoothDevice device);
	}

	public final class values {
		final GoID checker;
		final int index;
		final BluetoothDevice device;
		final valueOf connector;

		values(final GoID checker, final int index, final BluetoothDevice device, final valueOf connector) {
			this.checker = checker;
			this.index = index;
			this.device = device;
			this.connector = connector;
		}
	}
}
