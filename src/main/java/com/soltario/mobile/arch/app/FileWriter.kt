package com.soltario.mobile.arch.app

import android.app.Application
import com.soltario.mobile.arch.app.file.FileManager

/**
 * Gives the download use cases the FileManager whose context they write documents under.
 */
class FileWriter(application: Application) {
    /**
     * Built from the application, not an activity, so it can outlive any screen.
     */
    val fileManager: FileManager = FileManager(application)
}
