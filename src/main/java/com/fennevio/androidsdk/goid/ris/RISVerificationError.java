/*
 * Builds a Throwable that carries an integer error code and a message chosen by that code, with
 * the message text decoded from a static byte table. create passes the code to messageFor, whose
 * switch case assembles the arguments for decode. decode rebuilds the string one character at a
 * time while holding a lock on shared state in getDeviceMode. Static counters advance on each
 * call, and a wrong parity ends in throw null. Codes outside the public constants fall to the
 * default message.
 */
package com.fennevio.androidsdk.goid.ris;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fennevio.androidsdk.internal.getDeviceMode;

public class RISVerificationError extends Throwable {
  // Integrity counters; an unexpected state makes the methods throw.
  private static int counterA = 1;
  private static int counterB;
  /**
   * Added to charOffset in decode to give a message's first character; the sum is cast to char, so
   * it wraps modulo 65536.
   */
  private static int charBase = -559120217;
  // Encoded message table.
  private static byte[] encoded = {-86, 13, 7, 17, 22, 41, 52, -64, 13, 20, 3, 33, -3, 27, 5, 23, 44, 53, -55,
          16, 3, 13, 47, -83, 57, 45, 67, 51, 50, 109, 95, -24, 61, -119, -10, 48, 51, 64, 99, 96, -26, 63, 59, -120,
          -11, 60, 47, 57, 91, -85, -101, -95, -119, -93, -117, -89, -108, -115, -106, -107, -94, -39, 66, -91, -115,
          -110, -93, -121, -100, -101, -33, 71, -73, -70, -122, -119, 120, 120, -110, 116, -117, -60, 59, 125, 116,
          -44, 50, -123, -55, 60, 118, 121, -122, -119, -58, 44, -123, -127, -50, 45, -92, -117, -92, 60, 127, 113,
          -127, -114, 112, -124, -116, -109, -68, 88, 91, 74, 74, 100, 70, 93, -106, 13, 79, 70, -90, 11, 75, 87, 73,
          99, 75, 71, -91, 13, 75, 85, 83, 67, -87, 14, 81, 69, 82, 79, 100, 82, 70, -95, 0, 85, 79, 82, 127, -58,
          -73, -61, -75, -49, -73, -77, 17, 106, -60, -57, -74, -74, -48, -78, -55, 2, 121, -69, -78, 18, 119, -73,
          -61, -71, -61, -69, -57, -68, -65, 2, 121, -73, -63, -65, -81, 21, 122, -67, -79, -66, -69, -48, -66, -78,
          13, 108, -63, -69, -66, -21, -76, 70, 82, 68, 94, 70, 66, -96, -7, 83, 86, 69, 69, 95, 65, 88, -111, 26, 87,
          68, 127, 9, 76, 62, 79, 80, 90, 78, -114, -5, 90, 63, 107, -52, -79, -67, -81, -55, -79, -83, 11, 100, -66,
          -63, -80, -80, -54, -84, -61, -4, -123, -62, -81, -22, 113, -79, -67, -81, -75, -55, -4, 116, -73, -85, -72,
          -75, -54, -72, -84, 7, 101, -54, -79, 0, 102, -69, -75, -72, -59, -3, 106, -81, -64, -71, -69, -75, -79, 13,
          106, -27};
  /**
   * Added to every index passed to decode, and each call site's index subtracts close to this
   * amount, so the sum is a small table position: 43841225 plus -43841225 gives 0.
   */
  private static int dataOffset = 43841225;
  /**
   * Read by decode only when encoded is null; no code here assigns it.
   */
  private static short[] encodedShorts;
  /**
   * Added to lengthOffset in decode, where a sum of -1 means the length is read from the table; in
   * that case it is added to the table entry as well.
   */
  private static int lengthBase = 109;
  public static final int NONCE_GEN_FAILED = 101;
  public static final int NONCE_EXPIRED_NOT_FOUND = 102;
  public static final int NO_CONNECTIVITY = 103;
  public static final int DO_LIST_NOT_FOUND = 104;
  public static final int ERROR_SENDING_IDENTITY = 105;
  public static final int ERROR_USER_DECLINED = 106;
  public static final int ABORTED_BY_USER = 107;
  public static final int RIS_NOT_INITIALIZED = 108;
  public static final int ERROR_UNKOWN = 111;
  /**
   * Set once in the constructor and returned by getCode.
   */
  private int code;

  /**
   * Private, so instances come only from create, which supplies the decoded message.
   */
  private RISVerificationError(int errorCode, String message) {
    super(message);

    code = errorCode;
  }

  public static RISVerificationError create(int errorCode) {
    // The message is decoded before the counter update below, so counterB ends at counterA plus 95
    // no matter what messageFor wrote.
    RISVerificationError riSVerificationError = new RISVerificationError(errorCode, messageFor(errorCode));

    counterB = ((counterA + 95) % 128);

    int parity = counterB % 2;

    return riSVerificationError;
  }

  private static String messageFor(int errorCode) {
    // With counterA at its initial 1, next is 8, which is even, so the switch runs; an odd sum
    // skips it and reaches the final throw null.
    int next = counterA + 7;
    counterB = next % 128;
    if (next % 2 == 0) {
      switch (errorCode) {
        case NONCE_GEN_FAILED: {
          // Each case builds decode's five arguments from constants, platform calls on empty or
          // zero inputs, and signs of clock readings. Here a thread time above -1 gives
          // lengthOffset 1 minus 111, which is -110; adding lengthBase 109 gives -1, so the length
          // comes from the table.
          short delta = (short) (-14 - Color.blue(0));
          int charOffset = 559120295 - TextUtils.getOffsetAfter("", 0);
          long threadTime = SystemClock.currentThreadTimeMillis();
          int lengthOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 111;
          byte mask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          float complexToFloat = TypedValue.complexToFloat(0);
          return decode(delta, charOffset, lengthOffset, mask,
                  -43841225 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        }
        case NONCE_EXPIRED_NOT_FOUND: {
          short delta = (short) (-58 - (ViewConfiguration.getWindowTouchSlop() >> 8));
          float length = PointF.length(0.0F, 0.0F);
          int charOffset = 559120295 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
          int lengthOffset = ExpandableListView.getPackedPositionGroup(0L) - 110;
          long threadTime = SystemClock.currentThreadTimeMillis();
          return decode(delta, charOffset, lengthOffset,
                  (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                  (ViewConfiguration.getScrollBarSize() >> 8) - 43841202).intern();
        }
        case NO_CONNECTIVITY: {
          short delta = (short) (Gravity.getAbsoluteGravity(0, 0) + 106);
          int charOffset = TextUtils.lastIndexOf("", '0') + 559120296;
          int lengthOffset = -110 - (ViewConfiguration.getTapTimeout() >> 16);
          long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
          return decode(delta, charOffset, lengthOffset,
                  (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                  Drawable.resolveOpacity(0, 0) - 43841176).intern();
        }
        case DO_LIST_NOT_FOUND: {
          short delta = (short) (-128 - Drawable.resolveOpacity(0, 0));
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          int charOffset = 559120300 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
          int lengthOffset = (ViewConfiguration.getTouchSlop() >> 8) - 110;
          long uptimeMillis = SystemClock.uptimeMillis();
          long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
          return decode(delta, charOffset, lengthOffset,
                  (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                  -43841152 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        }
        case ERROR_SENDING_IDENTITY:
          return decode((short) (-83 - ExpandableListView.getPackedPositionChild(0L)),
                  (byte) KeyEvent.getModifierMetaStateMask() + 559120287,
                  -111 - android.os.Process.getGidForName(""),
                  (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                  -43841113 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        case ERROR_USER_DECLINED: {
          String message = decode((short) (TextUtils.getOffsetAfter("", 0) + 66),
                  559120286 - TextUtils.getCapsMode("", 0, 0), -110 - Drawable.resolveOpacity(0, 0),
                  (byte) TextUtils.indexOf("", "", 0, 0), Gravity.getAbsoluteGravity(0, 0) - 43841072).intern();
          // This case also sets counterB to counterA plus 111, modulo 128, before returning.
          int following = counterA + 111;
          counterB = following % 128;
          int parity = following % 2;
          return message;
        }
        case ABORTED_BY_USER: {
          long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
          float maxVolume = AudioTrack.getMaxVolume();
          short delta = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 76);
          int charOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 559120301;
          int lengthOffset = -110 - Color.argb(0, 0, 0, 0);
          byte mask = (byte) Color.argb(0, 0, 0, 0);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          String message = decode(delta, charOffset, lengthOffset, mask,
                  -43841020 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
          // This is the only case in messageFor that writes counterA; an even sum reaches throw
          // null instead of returning the message.
          int following = counterB + 97;
          counterA = following % 128;
          if (following % 2 != 0) {
            return message;
          }
          throw null;
        }
        default: {
          short delta = (short) (72 - (android.os.Process.myPid() >> 22));
          int charOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 559120282;
          int lengthOffset = View.MeasureSpec.makeMeasureSpec(0, 0) - 110;
          byte mask = (byte) (android.os.Process.myPid() >> 22);
          long uptimeMillis = SystemClock.uptimeMillis();
          return decode(delta, charOffset, lengthOffset, mask,
                  (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 43840989).intern();
        }
      }
    }
    // Reached only when counterA plus 7 is odd.
    throw null;
  }

  public int getCode() {
    // getCode only reads counterA, and the later write replaces this one, so counterB ends at
    // counterA plus 65, modulo 128.
    counterB = ((counterA + 29) % 128);
    int parity = counterB % 2;

    int result = code;
    counterB = ((counterA + 65) % 128);
    int followingParity = counterB % 2;
    return result;
  }

  // Decodes a message from the encoded table, sharing state in getDeviceMode.
  private static String decode(short delta, int charOffset, int lengthOffset, byte mask, int index) {
    String result;
    // The lock serializes use of getDeviceMode's static fields, which serve as the read cursor,
    // the previous character and the loop count; two decodes running at once would otherwise
    // overwrite each other's progress.
    synchronized (getDeviceMode.AdvertisementParams) {
      StringBuilder builder = new StringBuilder();

      int base = lengthBase;
      // A computed length of -1 signals that the real length is stored in the table at dataOffset
      // plus index, and fromTable records that.
      int length = lengthOffset + base;
      int fromTable;
      if (length == -1) {
        fromTable = 1;
      } else {
        fromTable = 0;
      }

      if (fromTable != 0) {
        byte[] data = encoded;
        if (data != null) {
          // The cast to byte wraps the sum into -128 to 127, so a result of zero or below produces
          // an empty string.
          length = (byte) (data[dataOffset + index] + base);
        } else {
          length = (short) (encodedShorts[dataOffset + index] + base);
        }
      }

      // A length of zero or less skips all appends and returns an empty string.
      if (length > 0) {
        // The cursor starts at the message's last entry and moves down. fromTable adds one so that
        // the length entry is skipped: at position p with length 5, it reads p+4 down to p+1, and
        // without the table it reads p+3 down to p.
        getDeviceMode.getServiceUUID = index + length - 2 + dataOffset + fromTable;
        // The first character comes from charOffset and charBase alone and reads no table entry.
        builder.append(getDeviceMode.values = (char) (charOffset + charBase));
        getDeviceMode.valueOf = getDeviceMode.values;
        getDeviceMode.getServiceType = 1;
        while (getDeviceMode.getServiceType < length) {
          byte[] data = encoded;
          if (data != null) {
            byte current = data[getDeviceMode.getServiceUUID--];
            // Each following character is the previous one plus the entry shifted by delta,
            // truncated to a byte and XORed with mask; the char cast wraps the sum modulo 65536.
            getDeviceMode.values = (char) (getDeviceMode.valueOf + ((byte) (current + delta) ^ mask));
          } else {
            short current = encodedShorts[getDeviceMode.getServiceUUID--];
            getDeviceMode.values = (char) (getDeviceMode.valueOf + ((short) (current + delta) ^ mask));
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
}
