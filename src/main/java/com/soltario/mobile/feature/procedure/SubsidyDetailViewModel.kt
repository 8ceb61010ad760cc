/*
 * Holds the subsidy detail screen state and fills it by asking the factory to build rows from
 * three reason arrays. The state starts as Loading, so a collector has a value before load is ever
 * called.
 */
package com.soltario.mobile.feature.procedure

import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SubsidyDetailViewModel(
    private val factory: SubsidyDetailFactory,
) : BaseViewModel() {

    private val _detailState = MutableStateFlow<SubsidyDetailStateView>(SubsidyDetailStateView.Loading)
    val detailState: StateFlow<SubsidyDetailStateView> = _detailState.asStateFlow()

    fun load(
        luzReasons: Array<String>?,
        gasReasons: Array<String>?,
        garrafaReasons: Array<String>?,
    ) {
        try {
            // Resets to Loading, so a repeated load shows the placeholder again.
            _detailState.value = SubsidyDetailStateView.Loading
            val details =
                factory.buildRows(
                    luzReasons = luzReasons?.toList().orEmpty(),
                    gasReasons = gasReasons?.toList().orEmpty(),
                    garrafaReasons = garrafaReasons?.toList().orEmpty(),
                )
            _detailState.value = SubsidyDetailStateView.Success(details)
        } catch (e: Exception) {
            // Any Exception from buildRows ends as Error, and the exception itself is dropped.
            _detailState.value = SubsidyDetailStateView.Error
        }
    }
}
