/*
 * Supplies the no-payments charge details state: the flow starts as Loading, and init replaces it
 * with Success built from the use case's result for the injected program id.
 */
package com.soltario.mobile.feature.charges

import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesPaymentNoPaymentsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam

@KoinViewModel
class ChargesDetailsNoPaymentsViewModel(
    @InjectedParam programId: String,
    chargesPaymentNoPaymentsUseCase: ChargesPaymentNoPaymentsUseCase,
) : BaseViewModel() {

    private val chargesDetailNoPaymentState = MutableStateFlow<ChargeDetailNoPaymentStateView>(ChargeDetailNoPaymentStateView.Loading)
    val chargesDetailNoPaymentStateView: MutableStateFlow<ChargeDetailNoPaymentStateView> = chargesDetailNoPaymentState

    init {
        // This runs synchronously in the constructor, so any collector receives Success as its
        // first value.
        chargesDetailNoPaymentState.value = ChargeDetailNoPaymentStateView.Success(
            chargesPaymentNoPaymentsUseCase.invoke(
                programId,
            )
        )
    }
}
