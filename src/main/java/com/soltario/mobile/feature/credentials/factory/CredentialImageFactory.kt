/*
 * Base for mappers that turn an input model into Bitmap images.
 */
package com.soltario.mobile.feature.credentials.factory

import android.graphics.Bitmap
import com.soltario.mobile.arch.app.commons.Mapper

abstract class CredentialImageFactory<In>: Mapper<In, List<Bitmap>>()
