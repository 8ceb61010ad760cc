package com.soltario.mobile.arch.features.credential

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2

/**
 * Forwards the argument with a fixed true flag; nothing here depends on CredentialsRepository.
 */
internal suspend fun getCUDSon5(o: Any?) = a_2.n(o, true)
