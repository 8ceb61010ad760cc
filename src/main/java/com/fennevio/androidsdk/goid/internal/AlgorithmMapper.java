/*
 * Kotlin function object that casts its argument to JWSAlgorithm and converts it with
 * SigningAlgorithms.fromJwsAlgorithm; INSTANCE is a shared, stateless instance.
 */
package com.fennevio.androidsdk.goid.internal;

import com.nimbusds.jose.JWSAlgorithm;

import kotlin.jvm.functions.Function1;

final class AlgorithmMapper implements Function1 {
    public static final AlgorithmMapper INSTANCE = new AlgorithmMapper();

    public AlgorithmMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SigningAlgorithms.fromJwsAlgorithm((JWSAlgorithm) obj);
    }
}
