/*
 * A generic interface over TUserEntity that declares no members yet.
 */
package com.soltario.mobile.arch.app.protocol

interface AuthenticationCallBack<TUserEntity> {}
