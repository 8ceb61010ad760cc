/*
 * Splits a byte payload into protocol fragments for transfer. chunk cuts the payload into pieces
 * of at most segmentSize bytes. valueOf then wraps each piece in a ProtocolV1Fragment tagged
 * stand-alone, initial, intermediate or final, together with a count of the fragments still to
 * follow. unscramble builds a string from an int array under a shared lock and supplies the
 * chunking error message.
 */
package com.fennevio.androidsdk.internal;

import android.text.TextUtils;

import com.fennevio.androidsdk.goid.verification.transaction.ProtocolV1Fragment;

import java.io.ByteArrayInputStream;
import java.util.LinkedList;
import java.util.List;

final class VerifierLicenceKeys$AuthType {

  /**
   * Splits an accessor payload into several protocol fragments
   *
   * @param payload payload of an ADPU for splitting
   * @param segmentSize max length (in bytes) of a single fragment
   * @return a list of {@link ProtocolV1Fragment fragments}
   */
  static List<ProtocolV1Fragment> valueOf(byte[] payload, int segmentSize) {
    List<ProtocolV1Fragment> fragments = new LinkedList<>();
    List<byte[]> bytePieces = chunk(payload, segmentSize);

    int fragmentCount = bytePieces.size();

    // One piece means the payload fits in a single segment, so the original payload array is
    // passed rather than the piece copy. An empty payload yields zero pieces and falls through to
    // a loop that never runs, giving an empty list.
    if (fragmentCount == 1) {
      // Single fragment - stand alone
      fragments.add(
          new ProtocolV1Fragment(
              segmentSize, ProtocolV1Fragment.Type.STAND_ALONE, 0, payload));
    } else {
      // Several fragments
      for (int i = 0; i < fragmentCount; i++) {
        // The third argument counts the fragments still to follow. For a 25-byte payload and
        // segmentSize 10, pieces of 10, 10 and 5 bytes become INITIAL with 2, INTERMEDIATE with 1
        // and FINAL with 0.
        if (i == 0) {
          // Initial fragment
          fragments.add(
              new ProtocolV1Fragment(
                  segmentSize, ProtocolV1Fragment.Type.INITIAL, fragmentCount - 1, bytePieces.get(i)));
        } else if (i == fragmentCount - 1) {
          // Final fragment
          fragments.add(
              new ProtocolV1Fragment(
                  segmentSize, ProtocolV1Fragment.Type.FINAL, 0, bytePieces.get(i)));
        } else {
          // Intermediate fragment
          fragments.add(
              new ProtocolV1Fragment(
                  segmentSize,
                  ProtocolV1Fragment.Type.INTERMEDIATE,
                  fragmentCount - 1 - i,
                  bytePieces.get(i)));
        }
      }
    }

    return fragments;
  }

  /**
   * Splits an array of bytes into pieces of at most the given length
   *
   * @param payload payload of an ADPU for splitting
   * @return the byte pieces
   */
  private static List<byte[]> chunk(byte[] payload, int length) {
    List<byte[]> pieces = new LinkedList<>();

    ByteArrayInputStream stream = new ByteArrayInputStream(payload);
    // Each pass takes min(length, bytes left), so only the last piece can be shorter. The length
    // must be positive: a zero length would consume nothing and the loop would not end.
    while (stream.available() > 0) {
      int currentChunkSize = Math.min(length, stream.available());
      byte[] chunkArray = new byte[currentChunkSize];
      // A short read would leave the piece partly unfilled, so it raises an IllegalStateException
      // instead of being added.
      if (stream.read(chunkArray, 0, currentChunkSize) == currentChunkSize) {
        pieces.add(chunkArray);
      } else {
        throw new IllegalStateException(unscramble(new int[]{}, 59 - TextUtils.indexOf("", "", 0, 0)).intern());
      }
    }
    return pieces;
  }

  private static int[] table = {};

  private static String unscramble(int[] encrypted, int pos0) {
    // The lock guards the shared static fields of setTransferProtocol that serve as the loop index
    // and the two working halves.
    synchronized (setTransferProtocol.getServiceType) {
      char[] tmp = new char[4];
      char[] res = new char[encrypted.length << 1];
      int[] t = new int[table.length];
      // Works on a copy of the table, so the static table itself is never passed to
      // setTransferProtocol.valueOf.
      System.arraycopy(table, 0, t, 0, t.length);
      // Each pass reads two ints and rebuilds them as two 32-bit halves from their 16-bit parts.
      // It runs 16 rounds that mix those halves with the table copy, swaps them, and writes four
      // chars.
      for (setTransferProtocol.values = 0; setTransferProtocol.values < encrypted.length; ) {
        tmp[0] = (char) (encrypted[setTransferProtocol.values] >> 16);
        tmp[1] = (char) encrypted[setTransferProtocol.values];
        tmp[2] = (char) (encrypted[setTransferProtocol.values + 1] >> 16);
        tmp[3] = (char) encrypted[setTransferProtocol.values + 1];
        setTransferProtocol.valueOf_2 = (tmp[0] << 16) + tmp[1];
        setTransferProtocol.AdvertisementParams = (tmp[2] << 16) + tmp[3];
        setTransferProtocol.valueOf(t);
        for (int r = 0; r < 16; r++) {
          setTransferProtocol.valueOf_2 ^= t[r];
          setTransferProtocol.AdvertisementParams =
              setTransferProtocol.valueOf(setTransferProtocol.valueOf_2)
                  ^ setTransferProtocol.AdvertisementParams;
          int tmp2 = setTransferProtocol.valueOf_2;
          setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
          setTransferProtocol.AdvertisementParams = tmp2;
        }
        int tmp2 = setTransferProtocol.valueOf_2;
        setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
        setTransferProtocol.AdvertisementParams = tmp2;
        setTransferProtocol.AdvertisementParams ^= t[16];
        setTransferProtocol.valueOf_2 ^= t[17];
        tmp[0] = (char) (setTransferProtocol.valueOf_2 >>> 16);
        tmp[1] = (char) setTransferProtocol.valueOf_2;
        tmp[2] = (char) (setTransferProtocol.AdvertisementParams >>> 16);
        tmp[3] = (char) setTransferProtocol.AdvertisementParams;
        setTransferProtocol.valueOf(t);
        res[setTransferProtocol.values << 1] = tmp[0];
        res[(setTransferProtocol.values << 1) + 1] = tmp[1];
        res[(setTransferProtocol.values << 1) + 2] = tmp[2];
        res[(setTransferProtocol.values << 1) + 3] = tmp[3];
        setTransferProtocol.values += 2;
      }
      return new String(res, 0, pos0);
    }
  }
}
