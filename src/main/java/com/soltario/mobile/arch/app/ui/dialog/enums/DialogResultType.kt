/*
 * Names three result states: success, failure and still in progress.
 */
package com.soltario.mobile.arch.app.ui.dialog.enums

enum class DialogResultType{
    SUCCESS, FAILED, IN_PROGRESS
}
