/*
 * Declares three Observable-returning operations, which take an int, a C2C and an AgeCheck.
 */
package com.fennevio.androidsdk.internal;

import rx.Observable;

interface ICAOC2CParser {
    Observable<isOverLimit> setPingTimeout(int i);

    Observable<Void> setPingTimeout(C2C c2c);

    Observable<Void> valueOf(AgeCheck ageCheck);
}
