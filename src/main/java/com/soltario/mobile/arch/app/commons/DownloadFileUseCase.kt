/*
 * Template for downloading a document and saving it as a PDF in the app's private "documents"
 * directory. download calls the subclass's download function and passes the successful data
 * through getApiService, which must yield Base64 text. It then decodes that text and writes it to
 * <fileName>.pdf, returning the File. Every outcome logs a crash-analytics breadcrumb. Upstream
 * errors are also recorded and passed on with their HTTP code, while null data or a failed write
 * becomes a 500 error.
 */
package com.soltario.mobile.arch.app.commons

import android.content.Context
import android.util.Base64
import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

abstract class DownloadFileUseCase<Params : DownloadFileUseCase.IParams, In>(
    private val fileWriter: FileWriter,
    private val crashAnalyticsManager: CrashAnalyticsManager
) : UseCase() {

    suspend fun download(request: Params): Resource<File> {

        // getDownloadFunction is called on every download, and the function it returns is invoked
        // with the request.
        val getCertificateResource = getDownloadFunction()(request)

        return when (getCertificateResource) {
            is Resource.Success -> {
                val data = getCertificateResource.data
                if (data != null) {

                    crashAnalyticsManager.logBreadcrumb(
                        TAG,
                        mapOf(
                            Pair("message", "Download success"),
                            Pair("fileName", request.fileName)
                        )
                    )

                    return try {
                        // The cast throws unless getApiService returns a String. That failure,
                        // invalid Base64 and I/O errors are all caught below and returned as 500.
                        val certificateFile =
                            writeToFile(getApiService()(data) as String, request.fileName)

                        crashAnalyticsManager.logBreadcrumb(
                            TAG,
                            mapOf(
                                Pair("message", "write to file success"),
                                Pair("fileName", request.fileName)
                            )
                        )

                        Resource.success(certificateFile)


                    } catch (e: Exception) {

                        crashAnalyticsManager.logBreadcrumb(
                            TAG,
                            mapOf(
                                Pair("message", "Fail write file, exception writeToFile"),
                                Pair("fileName", request.fileName)
                            )
                        )

                        Resource.error(500, e)
                    }
                } else {
                    crashAnalyticsManager.logBreadcrumb(
                        TAG,
                        mapOf(
                            Pair("message", "Fail download file, data is null"),
                            Pair("fileName", request.fileName)
                        )
                    )
                    return Resource.error(500, Exception("File download certificate"))
                }
            }

            is Resource.Error -> {

                crashAnalyticsManager.logBreadcrumb(
                    TAG,
                    mapOf(
                        Pair("message", "Fail download file"),
                        Pair("fileName", request.fileName),
                        Pair("httpCode", getCertificateResource.httpCode)
                    )
                )

                // This path records the upstream exception, while the other failure paths only
                // leave breadcrumbs.
                crashAnalyticsManager.recordException(getCertificateResource.exception)

                return Resource.error(getCertificateResource.httpCode, getCertificateResource.exception)
            }

        }
    }

    abstract fun getDownloadFunction(): suspend (Params) -> Resource<In>

    /**
     * Must produce the Base64 text to decode, because download casts the result to String.
     */
    abstract fun getApiService(): (In) -> Any?

    interface IParams {
        val fileName: String
    }

    /**
     * Decodes document with Base64 DEFAULT flags and writes the bytes under getDir("documents",
     * MODE_PRIVATE). For example, fileName "policy" gives policy.pdf there.
     */
    private fun writeToFile(document : String, fileName: String) : File {

        val certificateFileName = "$fileName.pdf"

        val storage: File = File(
            fileWriter.fileManager.context.getDir(
                "documents",
                Context.MODE_PRIVATE
            ), certificateFileName
        )
        // Deleting first replaces any earlier download, so createNewFile always starts from an
        // empty file. The second File below points to the same path.
        if (storage.exists()) {
            storage.delete()
        }

        val certificateFile: File = java.io.File(
            fileWriter.fileManager.context.getDir(
                "documents",
                Context.MODE_PRIVATE
            ), certificateFileName
        )

        certificateFile.createNewFile()
        val outputStream = FileOutputStream(certificateFile)
        val bufferedOutputStream = BufferedOutputStream(outputStream)
        // use closes the buffered stream, which flushes it and closes the FileOutputStream, even
        // when write throws.
        bufferedOutputStream.use {
            it.write(android.util.Base64.decode(document, android.util.Base64.DEFAULT))
        }

        return certificateFile
    }

    companion object {
        /**
         * Tag for every breadcrumb this class logs.
         */
        const val TAG = "DOWNLOAD_FILE"
    }

}
