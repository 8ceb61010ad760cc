package com.fennevio.androidsdk.goid.pin;

import android.text.TextUtils;

import com.fennevio.androidsdk.internal.setVerificationConfiguration;

public class MissingPinException extends Exception {
  private static char[] grid = {};
  private static char gridSize = '\u0005';

  public MissingPinException() {
    super(decode(30 - TextUtils.indexOf("", '0'), (byte) (TextUtils.indexOf("", '0') + 46), "")
        .intern());
  }

  // Reverses a pairwise substitution over the character grid, then removes the XOR mask.
  private static String decode(int length, byte offset, String encoded) {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    String result;
    synchronized (setVerificationConfiguration.getTimeout) {
      char[] grid = MissingPinException.grid;
      char size = MissingPinException.gridSize;
      char[] decoded = new char[length];
      int pairedLength;
      if (length % 2 != 0) {
        pairedLength = length - 1;
        decoded[pairedLength] = (char) (source[pairedLength] - offset);
      } else {
        pairedLength = length;
      }
      if (pairedLength > 1) {
        setVerificationConfiguration.getServiceType = 0;
        while (true) {
          int index = setVerificationConfiguration.getServiceType;
          if (index >= pairedLength) {
            break;
          }
          setVerificationConfiguration.valueOf = source[index];
          setVerificationConfiguration.getServiceUUID = source[setVerificationConfiguration.getServiceType + 1];
          if (setVerificationConfiguration.valueOf == setVerificationConfiguration.getServiceUUID) {
            decoded[setVerificationConfiguration.getServiceType] =
                (char) (setVerificationConfiguration.valueOf - offset);
            decoded[setVerificationConfiguration.getServiceType + 1] =
                (char) (setVerificationConfiguration.getServiceUUID - offset);
          } else {
            setVerificationConfiguration.values = setVerificationConfiguration.valueOf / size;
            setVerificationConfiguration.getAdvertisingMode = setVerificationConfiguration.valueOf % size;
            setVerificationConfiguration.AdvertisementParams = setVerificationConfiguration.getServiceUUID / size;
            setVerificationConfiguration.getRange = setVerificationConfiguration.getServiceUUID % size;
            if (setVerificationConfiguration.getAdvertisingMode == setVerificationConfiguration.getRange) {
              setVerificationConfiguration.values = (setVerificationConfiguration.values + size - 1) % size;
              setVerificationConfiguration.AdvertisementParams =
                  (setVerificationConfiguration.AdvertisementParams + size - 1) % size;
              int first = setVerificationConfiguration.values * size
                  + setVerificationConfiguration.getAdvertisingMode;
              int second = setVerificationConfiguration.AdvertisementParams * size
                  + setVerificationConfiguration.getRange;
              int position = setVerificationConfiguration.getServiceType;
              decoded[position] = grid[first];
              decoded[position + 1] = grid[second];
            } else if (setVerificationConfiguration.values
                == setVerificationConfiguration.AdvertisementParams) {
              setVerificationConfiguration.getAdvertisingMode =
                  (setVerificationConfiguration.getAdvertisingMode + size - 1) % size;
              setVerificationConfiguration.getRange = (setVerificationConfiguration.getRange + size - 1) % size;
              int first = setVerificationConfiguration.values * size
                  + setVerificationConfiguration.getAdvertisingMode;
              int second = setVerificationConfiguration.AdvertisementParams * size
                  + setVerificationConfiguration.getRange;
              int position = setVerificationConfiguration.getServiceType;
              decoded[position] = grid[first];
              decoded[position + 1] = grid[second];
            } else {
              int first = setVerificationConfiguration.values * size
                  + setVerificationConfiguration.getRange;
              int second = setVerificationConfiguration.AdvertisementParams * size
                  + setVerificationConfiguration.getAdvertisingMode;
              int position = setVerificationConfiguration.getServiceType;
              decoded[position] = grid[first];
              decoded[position + 1] = grid[second];
            }
          }
          setVerificationConfiguration.getServiceType += 2;
        }
      }
      for (int i = 0; i < length; i++) {
        decoded[i] ^= 0x359a;
      }
      result = new String(decoded);
    }
    return result;
  }
}
