package com.fennevio.androidsdk.internal;

import android.content.Context;

final class PickIdentity {
    private static int state = 1;
    private static char[] alphabet = {};
    private static char key = '\u0005';
    private static int savedState;
    final Context valueOf;

    PickIdentity(Context context2) {
        this.valueOf = context2;
    }

    // Decodes the string two characters at a time against the static alphabet.
    static String stop(byte shift, int length, String str) {
        char[] cArr3 = (char[]) (str != null ? str.toCharArray() : str);
        char[] cArr4 = alphabet;
        char c2 = key;
        char[] cArr5 = new char[length];
        if (length % 2 != 0) {
            length--;
            cArr5[length] = (char) (cArr3[length] - shift);
        }
        if (length > 1) {
            for (int position = 0; (position < length ? 97 : 70) != 70; position += 2) {
                int current = state;
                int next = current + 123;
                savedState = next % 128;
                char first;
                char second;
                pair: {
                    if (next % 2 != 0) {
                        first = cArr3[position];
                        second = cArr3[position % 0];
                        if (first != second) {
                            break pair;
                        }
                    } else {
                        first = cArr3[position];
                        second = cArr3[position + 1];
                        if ((first == second ? 0 : 1) == 1) {
                            break pair;
                        }
                    }
                    current += 17;
                    savedState = current % 128;
                    int parity = current % 2;
                    cArr5[position] = (char) (first - shift);
                    cArr5[position + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = listVerifierLicences.values(first, c2);
                int firstColumn = listVerifierLicences.valueOf(first, c2);
                int secondRow = listVerifierLicences.values(second, c2);
                int secondColumn = listVerifierLicences.valueOf(second, c2);
                if (firstColumn == secondColumn) {
                    int step = state + 53;
                    savedState = step % 128;
                    int stepParity = step % 2;
                    int shiftedFirst = listVerifierLicences.stop(firstRow, c2);
                    int shiftedSecond = listVerifierLicences.stop(secondRow, c2);
                    int stop = listVerifierLicences.stop(shiftedFirst, firstColumn, c2);
                    int stop2 = listVerifierLicences.stop(shiftedSecond, secondColumn, c2);
                    cArr5[position] = cArr4[stop];
                    cArr5[position + 1] = cArr4[stop2];
                } else if ((firstRow == secondRow ? 1 : 0) != 1) {
                    int stop3 = listVerifierLicences.stop(firstRow, secondColumn, c2);
                    int stop4 = listVerifierLicences.stop(secondRow, firstColumn, c2);
                    cArr5[position] = cArr4[stop3];
                    cArr5[position + 1] = cArr4[stop4];
                } else {
                    int stop5 = listVerifierLicences.stop(firstColumn, c2);
                    int stop6 = listVerifierLicences.stop(secondColumn, c2);
                    int stop7 = listVerifierLicences.stop(firstRow, stop5, c2);
                    int stop8 = listVerifierLicences.stop(secondRow, stop6, c2);
                    cArr5[position] = cArr4[stop7];
                    cArr5[position + 1] = cArr4[stop8];
                }
            }
        }
        return new String(cArr5);
    }
}
