/*
 * Checks whether the backend answers a ping within a time limit. The constructor passes the
 * ConnectivityManager to InternetConnectionHelper, whose isConnected() gates values(). When
 * connected, values() runs the API's ping observable on the scheduler from verificationCode and
 * blocks on its future for a timeout read reflectively from receiver. It then reports success or
 * failure to VerificationLogger and TransferStatus, with message text built by buildString under a
 * lock on getAdvertisingPower.values.
 */
package com.fennevio.androidsdk.internal;

import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.utils.InternetConnectionHelper;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public final class MobileKeysApiWrapper extends InternetConnectionHelper {
	/**
	 * Fixed at 133 in this class and subtracted from every character in buildString, so the net
	 * shift per character is offset minus 133.
	 */
	private static int counter = 133;
	private final MobileSecurityObject api;
	private static int modIndex = 1;
	private static int state;
	/**
	 * Target of the reflective timeout getter; its result is cast to Float and read as seconds.
	 */
	private final Object receiver;
	/**
	 * Supplies the scheduler the ping request is subscribed on.
	 */
	private final getVerificationCode verificationCode;

	public MobileKeysApiWrapper(MobileSecurityObject api, ConnectivityManager manager, getVerificationCode verificationCode, Object receiver) {
		super(manager);
		this.api = api;
		this.verificationCode = verificationCode;
		this.receiver = receiver;
	}

	// Shifts each character by the offset, rotates and optionally reverses the result.
	private static String buildString(int length, boolean reverse, int offset, int rotation, String source) {
		// Each of the first length characters of source is read, so source must hold at least
		// length characters.
		char[] input = source != null ? source.toCharArray() : null;
		// The loop index and scratch character live in static fields of getAdvertisingPower, so
		// concurrent callers would overwrite each other's position without this lock.
		synchronized(getAdvertisingPower.values) {
			char[] output = new char[length];
			getAdvertisingPower.getServiceType = 0;
			while(true) {
				int index = getAdvertisingPower.getServiceType;
				if(index >= length) {
					break;
				}

				getAdvertisingPower.getServiceUUID = input[index];
				output[getAdvertisingPower.getServiceType] = (char)(getAdvertisingPower.getServiceUUID + offset);
				int current = getAdvertisingPower.getServiceType;
				// Example: with offset 230 a character of value 10 becomes 240, then 240 minus 133
				// gives 107, narrowed to char.
				output[current] -= MobileKeysApiWrapper.counter;
				getAdvertisingPower.getServiceType = current + 1;
			}

			// Left rotation: with length 5 and rotation 2, abcde becomes cdeab; rotation must not
			// exceed length or arraycopy throws.
			if(rotation > 0) {
				getAdvertisingPower.valueOf = rotation;
				char[] copy = new char[length];
				System.arraycopy(output, 0, copy, 0, length);
				int shift = getAdvertisingPower.valueOf;
				System.arraycopy(copy, 0, output, length - shift, shift);
				shift = getAdvertisingPower.valueOf;
				System.arraycopy(copy, shift, output, 0, length - shift);
			}

			if(reverse) {
				char[] reversed = new char[length];
				getAdvertisingPower.getServiceType = 0;
				while(true) {
					int index = getAdvertisingPower.getServiceType;
					if(index >= length) {
						break;
					}

					reversed[index] = output[length - index - 1];
					index++;
					getAdvertisingPower.getServiceType = index;
				}

				output = reversed;
			}

			return new String(output);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}

	public final boolean values() {
		try {
			int next = state + 41;
			modIndex = next % 128;
			if(next % 2 != 0) {
				if((!isConnected() ? 75 : 25) != 75) {
					VerificationLogger.values();
					// The request is subscribed on the supplied scheduler, and
					// toBlocking().toFuture() lets the current thread wait for the reply with a
					// bounded get.
					Future<Response<Void>> future = this.api.getServiceType().subscribeOn(this.verificationCode.getServiceType()).toBlocking().toFuture();
					try {
						float timeoutSeconds;
						try {
							timeoutSeconds = (Float)((Class)PickEntityException.AdvertisementParams((ViewConfiguration.getEdgeSlop() >> 16) + 47, 3523 - android.os.Process.getGidForName(""), (char)TextUtils.getCapsMode("", 0, 0))).getMethod("", null).invoke(this.receiver, null);
						}
						catch(Throwable e) {
							// Method.invoke wraps the getter's own exception, so its cause is
							// rethrown; when that is an Exception it reaches the catch below and
							// values() returns false.
							Throwable cause = e.getCause();
							if(cause != null) {
								throw cause;
							}

							throw e;
						}

						// Seconds become milliseconds, for example 2.5 gives 2500; a slower reply
						// raises TimeoutException, handled below.
						future.get((long)(timeoutSeconds * 1000.0F), TimeUnit.MILLISECONDS);
						VerificationLogger.AdvertisementParams();
						TransferStatus.setTimeout(MobileKeysApiWrapper.buildString(View.resolveSizeAndState(0, 0, 0) + 17, true, Color.blue(0) + 230, (KeyEvent.getMaxKeyCode() >> 16) + 4, "").intern());
						return true;
					}
					catch(Exception e) {
						// Cancelling the future ends the wait on a request that timed out or
						// failed before false is returned.
						future.cancel(true);
						VerificationLogger.getServiceUUID();
						String message = MobileKeysApiWrapper.buildString((ViewConfiguration.getPressedStateDuration() >> 16) + 4, false, 208 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 2 - (ViewConfiguration.getTouchSlop() >> 8), "").intern();
						long uptime = SystemClock.uptimeMillis();
						TransferStatus.valueOf(message, MobileKeysApiWrapper.buildString((uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 13, true, 230 - (ViewConfiguration.getJumpTapTimeout() >> 16), 12 - Color.red(0), "").intern());
						return false;
					}
				}

				// Reached only when not connected: no request is made and false is returned.
				int after = modIndex + 111;
				state = after % 128;
				int parity = after % 2;
				return false;
			}

			isConnected();
			try {
				throw null;
			}
			catch(Throwable e) {
				throw e;
			}
		}
		catch(Throwable thrown) {
			throw rethrow(thrown);
		}
	}
}
