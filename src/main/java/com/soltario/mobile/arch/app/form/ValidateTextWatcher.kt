/*
 * Adapts a no-argument form callback to Android's TextWatcher. The callback runs once after every
 * edit, never receives the edited text, and the before-change and during-change hooks do nothing.
 */
package com.soltario.mobile.arch.app.form

import android.text.Editable
import android.text.TextWatcher
import com.soltario.mobile.feature.vehicles.ui.enableDriver.VehicleEnableDriverFormCallback

class ValidateTextWatcher(afterTextChanged: VehicleEnableDriverFormCallback) : TextWatcher {

    private val onTextChangedAction: () -> Unit = { afterTextChanged() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        onTextChangedAction.invoke()
    }
}
