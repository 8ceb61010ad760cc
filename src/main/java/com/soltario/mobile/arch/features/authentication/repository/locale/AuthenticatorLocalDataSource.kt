/*
 * Declares a local data source that adds nothing to BaseDataSource.
 */
package com.soltario.mobile.arch.features.authentication.repository.locale

import com.soltario.mobile.arch.app.commons.BaseDataSource

internal class AuthenticatorLocalDataSource() : BaseDataSource()
