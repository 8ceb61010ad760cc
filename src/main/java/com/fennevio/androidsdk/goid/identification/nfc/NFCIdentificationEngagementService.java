/*
 * Runs as an NFC host card emulation endpoint that hands each incoming command APDU to
 * NFCIdentificationEngagementMessageService and returns that service's reply. onCreate binds to
 * the message service. The ServiceConnection stores the bound instance in messageService once
 * Android delivers it and clears it on disconnect. While it is null, processCommandApdu answers
 * with the static environmentFromCode.stop bytes. The service passes itself to the message handler
 * as an environmentFromCode.stop callback, whose sendApdu pushes bytes out through
 * sendResponseApdu, and onDestroy unbinds the same connection.
 */
package com.fennevio.androidsdk.goid.identification.nfc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.os.IBinder;

import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.fennevio.androidsdk.internal.activationChanged;
import com.fennevio.androidsdk.internal.environmentFromCode;
import com.fennevio.androidsdk.internal.getFacialImage;

public class NFCIdentificationEngagementService extends HostApduService
    implements environmentFromCode.stop {
  /* Opaque state used by the obfuscated control flow */
  private static int counterA = 0;

  /**
   * Paired with counterA: most updates read one counter, add a constant and store the sum modulo
   * 128 in the other, keeping both in 0..127.
   */
  private static int counterB = 1;

  /**
   * Zero-length table that decode clones, so each decode call passes its own copy to
   * activationChanged.stop.
   */
  private static int[] emptyKeys = new int[] {};

  /* GoID Engagement communication handler */
  NFCIdentificationEngagementMessageService messageService;

  /* Service connection */
  private ServiceConnection connection =
      new ServiceConnection() {

        // Counters private to the connection callback, advanced independently of the outer
        // counterA and counterB.
        private static int counterC = 0;

        private static int counterD = 1;

        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
          int state = counterC;
          int temp1 = state ^ 0x6d;
          int temp2 = (state & 0x6d | temp1) << 1;
          int temp3 = -temp1;
          // temp2 is 2*(state|0x6d) and temp3 is -(state^0x6d), so temp4 equals state + 0x6d; from
          // state 0 this gives 109, stored in counterD.
          int temp4 = ((temp2 | temp3) << 1) - (temp2 ^ temp3);
          int next = temp4 % 128;
          counterD = next;
          int i = temp4 % 2;
          NFCIdentificationEngagementMessageService.LocalBinder binder =
              (NFCIdentificationEngagementMessageService.LocalBinder) service;
          // From here on processCommandApdu delegates to the message handler instead of returning
          // the default bytes.
          messageService = binder.getService();
          int temp5 = ((next | 2) << 1) - (next ^ 2);
          // temp5 is next + 2 and temp6 is temp5 - 1, so counterC becomes (next + 1) mod 128; from
          // state 0 that is 110.
          int temp6 = ((temp5 | 0xffffffff) << 1) - ~temp5;
          counterC = temp6 % 128;
          int i2 = temp6 % 2;
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
          int temp = counterC + 11;
          int next = counterD = temp % 128;
          int i = temp % 2;
          // Dropping the reference sends later APDUs to the default-response path rather than to a
          // disconnected service.
          messageService = null;
          int temp2 = next + 64;
          // temp2 + (temp2 | -1) is temp2 - 1, so counterC becomes (counterD + 63) mod 128.
          int temp3 = (temp2 & ~0) + (temp2 | 0xffffffff);
          counterC = temp3 % 128;
          int i2 = temp3 % 2;
        }
      };

  /* Decodes an obfuscated string literal */
  private static String decode(int[] key, int length) {
    int state = counterA + 119;
    counterB = state % 128;
    char[] cArr;
    char[] charArr;
    Object keysCopy;
    if (state % 2 != 0) {
      cArr = new char[4];
      charArr = new char[key.length << 1];
      keysCopy = emptyKeys.clone();
    } else {
      cArr = new char[4];
      charArr = new char[key.length * 0];
      keysCopy = emptyKeys.clone();
    }
    int[] keys = (int[]) keysCopy;
    // Each pair of ints unpacks into four chars from their high and low 16-bit halves, e.g.
    // 0x00410042 yields 0x0041 and 0x0042; cArr goes to activationChanged.stop with the key table
    // and is then copied to positions 2i..2i+3.
    for (int i = 0; i < key.length; i += 2) {
      int next = counterA + 45;
      counterB = next % 128;
      int i2 = next % 2;
      cArr[0] = (char) (key[i] >> 16);
      cArr[1] = (char) key[i];
      int i3 = i + 1;
      cArr[2] = (char) (key[i3] >> 16);
      cArr[3] = (char) key[i3];
      activationChanged.stop(cArr, keys, false);
      charArr[i << 1] = cArr[0];
      charArr[(i << 1) + 1] = cArr[1];
      charArr[(i << 1) + 2] = cArr[2];
      charArr[(i << 1) + 3] = cArr[3];
    }
    // Only the first length chars form the result, so any padding from the last pair is dropped.
    return new String(charArr, 0, length);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    /* Bind to service to obtain instance of NFCIdentificationEngagementMessageService */
    Intent intent = new Intent(this, NFCIdentificationEngagementMessageService.class);
    // The bound instance arrives later in onServiceConnected, not on return from this call, so
    // APDUs that come earlier take the default path.
    bindService(intent, connection, Context.BIND_AUTO_CREATE);
    int state = counterB;
    // xor plus the shifted and-bits is ordinary addition: counterB 3 gives 18 + 2 = 20, i.e. 3 +
    // 0x11.
    int next = (state ^ 0x11) + ((state & 0x11) << 1);
    counterA = next % 128;
    if (next % 2 == 0) {
      return;
    }
    try {
      int length = ((Object[]) null).length;
      return;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public void onDeactivated(int reason) {
    int state = counterA;
    int next = (state & 0x63) + (state | 0x63);
    counterB = next % 128;
    int i = next % 2;
    decode(new int[] {}, 14).intern();
    decode(new int[] {}, 26).intern();
    // Reason 0 is HostApduService.DEACTIVATION_LINK_LOSS; any other value, such as
    // DEACTIVATION_DESELECTED, takes the else branch.
    if (reason == 0) {
      int state2 = counterA;
      int temp = (state2 ^ 0x40) + ((state2 & 0x40) << 1);
      // ~temp + 2*temp is temp - 1, so next2 is counterA + 0x3f, and its parity picks which
      // decoded length is built.
      int next2 = ~temp + ((temp & ~0) << 1);
      counterB = next2 % 128;
      int[] empty = {};
      (next2 % 2 != 0 ? decode(empty, 9) : decode(empty, 23)).intern();
      int state3 = counterB;
      int next3 = (state3 & 0x1b) - ~-(-(state3 | 0x1b)) - 1;
      counterA = next3 % 128;
      int i2 = next3 % 2;
    } else {
      decode(new int[] {}, 23).intern();
      int state2 = counterA;
      int next2 = (state2 & ~0x79 | ~state2 & 0x79) + ((state2 & 0x79) << 1);
      counterB = next2 % 128;
      int i2 = next2 % 2;
    }
    com.fennevio.androidsdk.internal.NFCIdentificationEngagementService.activate();
    int state4 = counterA;
    int temp = (state4 ^ 0x54) + ((state4 & 0x54) << 1);
    int next4 = (temp & ~0) + (temp | 0xffffffff);
    counterB = next4 % 128;
    int i3 = next4 % 2;
  }

  @Override
  public void onDestroy() {
    int state = counterA;
    int temp1 = state ^ 0x27;
    int temp2 = -(-((state & 0x27) << 1));
    // (temp1 & temp2) + (temp1 | temp2) is temp1 + temp2, which equals state + 0x27.
    int next = (temp1 & temp2) + (temp2 | temp1);
    counterB = next % 128;
    int i = next % 2;
    super.onDestroy();
    /* Unbind from service */
    unbindService(connection);
    int state2 = counterB;
    int next2 = (state2 ^ 5) + ((state2 & 5) << 1);
    counterA = next2 % 128;
    if (next2 % 2 != 0) {
      try {
        int i2 = 40 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
  }

  @Override
  public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
    int next = counterB + 82 - 1;
    counterA = next % 128;
    int i = next % 2;
    decode(new int[] {}, 14).intern();
    decode(new int[] {}, 19).intern();
    getFacialImage.setPingTimeout(apdu);
    decode(new int[] {}, 1).intern();
    com.fennevio.androidsdk.internal.NFCIdentificationEngagementService.activate();
    // Read once into a local so that the null check and the call use the same reference even if
    // the connection callback clears the field in between.
    NFCIdentificationEngagementMessageService service = messageService;
    if (service != null) {
      int next2 = counterA + 106 - 1;
      counterB = next2 % 128;
      int i2 = next2 % 2;
      // The handler receives this service as its callback, so besides returning this reply it can
      // send later APDUs through sendApdu.
      byte[] response = service.getNfcMessageHandler().stop(apdu, this);
      int state = counterA;
      int temp = ((state | 0x46) << 1) - (state ^ 0x46);
      int next3 = ~temp + ((temp & ~0) << 1);
      counterB = next3 % 128;
      if (next3 % 2 == 0) {
        try {
          ((NFCIdentificationEngagementService) null).baseHashCode();
          return response;
        } catch (Throwable th) {
          throw th;
        }
      }
      return response;
    }
    // With no bound message service, a decoded string is passed to isActivated and the static
    // fallback bytes are returned.
    com.fennevio.androidsdk.internal.NFCIdentificationEngagementService
        .isActivated(decode(new int[] {}, 19).intern());
    byte[] defaultResponse = environmentFromCode.stop;
    int state = counterB;
    int temp1 = (state ^ 0x71 | state & 0x71) << 1;
    int temp2 = -(~state & 0x71 | state & ~0x71);
    int next2 = (temp1 & temp2) + (temp2 | temp1);
    counterA = next2 % 128;
    int i2 = next2 % 2;
    return defaultResponse;
  }

  @Override
  public void sendApdu(byte[] apdu) {
    int state = counterB;
    int temp1 = state & 0x1b;
    int temp2 = (state | 0x1b) & ~temp1;
    int temp3 = -(-(temp1 << 1));
    // temp2 is state^0x1b and temp3 is twice state&0x1b, so next is state + 0x1b; its parity only
    // chooses which decoded strings are built.
    int next = ((temp2 | temp3) << 1) - (temp2 ^ temp3);
    counterA = next % 128;
    String join;
    if (next % 2 != 0) {
      decode(new int[] {}, 56).intern();
      decode(new int[] {}, 7).intern();
      HexUtils.toHex(apdu);
      join = decode(new int[] {}, 0);
    } else {
      decode(new int[] {}, 14).intern();
      decode(new int[] {}, 9).intern();
      HexUtils.toHex(apdu);
      join = decode(new int[] {}, 1);
    }
    join.intern();
    com.fennevio.androidsdk.internal.NFCIdentificationEngagementService.activate();
    // sendResponseApdu is the HostApduService call that transmits bytes to the reader outside a
    // processCommandApdu return value.
    sendResponseApdu(apdu);
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
