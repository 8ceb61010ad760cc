/*
 * Empty base type for use cases such as DownloadFileUseCase.
 */
package com.soltario.mobile.arch.app.commons

abstract class UseCase {
}
